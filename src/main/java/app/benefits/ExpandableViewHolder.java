package app.benefits;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewAnimations;

/**
 * View holder with expand and collapse section functionality.
 */
public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder {

    /** The animation duration in milliseconds. */
    private final int animationDuration = 300;

    /** Whether the section is expanded. */
    private boolean expanded;

    /** Constructor that passes the view to the super. */
    public ExpandableViewHolder(View view) {
        super(view);
    }

    /**
     * Collapse a view.
     *
     * @param view to collapse
     * @param icon to rotate back to 0 degrees
     */
    public void collapse(ViewGroup view, ImageView icon) {
        ViewAnimations.collapse(view);
        // Rotation targets are absolute: 0 when collapsed and 180 when expanded, so repeated calls
        // don't add up.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(icon, "rotation", 0f);
        rotate.setDuration(animationDuration);
        rotate.start();
        // The flag changes immediately, before the 300 ms rotation finishes.
        expanded = false;
    }

    /**
     * Expand a view.
     *
     * @param view to expand
     * @param icon to rotate to 180 degrees
     */
    public void expand(ViewGroup view, ImageView icon) {
        ViewAnimations.expand(view);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(icon, "rotation", 180f);
        rotate.setDuration(animationDuration);
        rotate.start();
        expanded = true;
    }

    /**
     * Toggle a view open or closed.
     *
     * @param view to expand or collapse
     * @param icon to rotate
     */
    void toggle(ViewGroup view, ImageView icon) {
        // The direction comes from the expanded flag, not from the view's state. A reused holder
        // keeps the flag from its previous item.
        if (expanded) {
            collapse(view, icon);
        } else {
            expand(view, icon);
        }
    }
}
