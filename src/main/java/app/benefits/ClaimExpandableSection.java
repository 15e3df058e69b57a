/*
 * Drives one expandable detail block inside a larger claim panel through a ContentDetailBinding.
 * The constructor wires the details row to toggle, which slides bottomRow open or shut and turns
 * the icon. The show and bind methods only reveal rows and buttons, and hideDetails is the only
 * method that hides anything. Callers pick which parts appear by calling these methods after
 * construction. playerSection stays null until showPlayer runs.
 */
package app.benefits;

import android.animation.ObjectAnimator;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ContentDetailBinding;
import app.util.ViewAnimations;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.claims.NorveRoWarningModel;

public class ClaimExpandableSection {
    private final ContentDetailBinding binding;
    /**
     * Starts true, and toggle expands while it is true, so the first tap opens bottomRow and later
     * taps alternate between collapsing and expanding.
     */
    private boolean expanded = true;
    public PlayerSection playerSection;

    public ClaimExpandableSection(ContentDetailBinding binding) {
        this.binding = binding;
        binding.detailsRow.setOnClickListener(this::onToggleClick);
    }

    private void collapse(LinearLayout layout, ImageView icon, TextView text, int label) {
        ViewAnimations.collapse(layout);
        // Rotating back to 0 degrees undoes the 180 degree turn made by expand; both animations
        // run for 300 ms.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0f);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
        text.setText(label);
    }
    private void expand(LinearLayout layout, ImageView icon, TextView text, int label) {
        ViewAnimations.expand(layout);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 180f);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
        text.setText(label);
    }

    private void onToggleClick(View v){
        toggle();
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public ContentDetailBinding getBinding() {
        return binding;
    }

    public void hideDetails() {
        binding.primaryButton.setVisibility(View.GONE);
    }

    void toggle()  {
        if(expanded) {
            expand(binding.bottomRow, binding.icon, binding.detailsText, R.string.collapse_item);
            expanded = false;
        } else {
            collapse(binding.bottomRow, binding.icon, binding.detailsText, R.string.collapse_item);
            expanded = true;
        }
    }

    public void showPlayer() {
        binding.header.playerContainer.setVisibility(View.VISIBLE);

        // Each call builds a new PlayerSection over the header, replacing any earlier one.
        playerSection = new PlayerSection(binding.header);
    }

    public void showDetails() {
        binding.actionsRow.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.VISIBLE);
    }

    public void showActions() {
        binding.actionsRow.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.VISIBLE);
    }

    public void showPhone() {
        binding.actionsRow.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.VISIBLE);
        // Turns phone numbers already present in countText into tel: links, using Linkify's
        // standard phone match and transform filters. It works on the current text, so the number
        // must be set before this call.
        Linkify.addLinks(binding.countText, Patterns.PHONE, "tel:",
                Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter);

    }

    public void bindWarning(NorveRoWarningModel model) {
        // A null model leaves the footer as it was, but the actions row and cancel button are
        // shown either way.
        if(model != null){
            binding.footer.layout.setVisibility(View.VISIBLE);
            binding.footer.firstText.setText(model.getTitle());
            binding.footer.secondText.setText(model.getMessage());
        }

        binding.actionsRow.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    public void showToggle() {
        binding.detailsRow.setVisibility(View.VISIBLE);
    }


}
