/*
 * Gives typed access to eight views under a LinearLayout root: an image, a frame, a row, a
 * RelativeLayout, a progress bar, two buttons and a toolbar. It has only bind, so callers inflate
 * the layout elsewhere and pass the root in. bind looks up the children in a fixed order and
 * throws the NullPointerException built by missingId at the first one it cannot find. It builds
 * the binding only after all eight are found, so every field of a returned instance is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;
    public final FrameLayout frameContainer;
    public final LinearLayout row;
    public final RelativeLayout progressContainer;
    public final ProgressBar progressBar;
    /**
     * firstButton and secondButton are filled from the primaryButton and secondaryButton ids. The
     * field names do not follow the ids.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Toolbar toolbar;

    private ImageProgressBinding(LinearLayout rootView, ImageView imageView,
            FrameLayout frameContainer, LinearLayout row, RelativeLayout progressContainer,
            ProgressBar progressBar, Button firstButton, Button secondButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameContainer = frameContainer;
        this.row = row;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * A child of the wrong class raises ClassCastException at its cast instead of the missing-id
     * error. rootView must be a LinearLayout for the final cast, which runs after every lookup.
     */
    public static ImageProgressBinding bind(View rootView) {
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw missingId(rootView, R.id.imageView);
        }

        id = R.id.frameContainer;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            throw missingId(rootView, R.id.frameContainer);
        }

        // The row id is the same id TabbedListBinding reads for its firstRow. Lookups are limited
        // to the descendants of the rootView passed in, so each binding searches only its own
        // tree.
        id = R.id.row;
        LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (row == null) {
            throw missingId(rootView, R.id.row);
        }

        id = R.id.progressContainer;
        RelativeLayout progressContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressContainer == null) {
            throw missingId(rootView, R.id.progressContainer);
        }

        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, R.id.progressBar);
        }

        id = R.id.primaryButton;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            throw missingId(rootView, R.id.primaryButton);
        }

        id = R.id.secondaryButton;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            throw missingId(rootView, R.id.secondaryButton);
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        return new ImageProgressBinding((LinearLayout) rootView, imageView, frameContainer, row,
                progressContainer, progressBar, firstButton, secondButton, toolbar);
    }

    /**
     * Returns rather than throws, so the caller's throw statement ends the branch. getResourceName
     * supplies the full resource name for the message and throws Resources.NotFoundException for
     * an unknown id.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
