/*
 * Shows one link's caption and opens its URL in an external browser when the row's content layout
 * is tapped. bind() stores the URL in a field that the click handler reads later, so a recycled
 * row opens the URL of the link it currently shows.
 */
package app.benefits;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding2;

import com.drasalor.myasebp.model.Models.Link;

public class LinkViewHolder extends RecyclerView.ViewHolder {

    private final ListItemBinding2 binding;

    private final Context context;

    private String url;

    public LinkViewHolder(
            ListItemBinding2 binding,
            Context context) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;

        this.binding.contentLayout.setOnClickListener(this::onLinkClicked);
    }

    private void onLinkClicked(View v) {
        openUrl();
    }

    public void bind(Link link) {
        this.binding.captionText.setText(link.getText());
        this.url = link.getUrl();
    }

    void openUrl() {
        // Open in external browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        // NEW_TASK lets startActivity work when the stored Context is not an Activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(browserIntent);
    }
}
