/*
 * Binds an expandable help section: the expand button toggles the expandable layout and its
 * indicator through the ExpandableViewHolder base, and the help button opens the help_link string
 * in an external browser.
 */
package app.benefits;

import app.ui.binding.EfapSectionBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasalor.myasebp.R;

public class ContactViewHolder extends ExpandableViewHolder {
    private final EfapSectionBinding binding;

    public ContactViewHolder(EfapSectionBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;

        binding.expandButton.setOnClickListener(this::onToggleClicked);
        binding.helpButton.setOnClickListener(v -> openHelpPage(context, v));
    }

    private void onToggleClicked(View v) {
        super.toggle(binding.expandableLayout, binding.expandIndicator);
    }

    private static void openHelpPage(Context context, View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_link)));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context given to the constructor
        // is not an Activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }
}
