/*
 * Wraps the card_button_item view tree so callers get its button, divider and two text views as
 * typed fields. inflate builds the tree and hands it to bind. bind looks each child up by id and
 * casts the root to CardView. If any child is absent, bind throws with that id's resource name
 * instead of returning a partly filled binding. getRoot then gives back the card itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：卡片按钮项布局
 */
public final class CardButtonItemBinding {

    /**
     * Top of the layout, reachable through getRoot; every public field below is a descendant that
     * bind found under it.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView root;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton button;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    /**
     * Parameters come in a different order than the fields are declared, and bind passes views by
     * position, so any change here must be mirrored in bind's constructor call.
     */
    private CardButtonItemBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView root, @androidx.annotation.NonNull android.widget.TextView firstText, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton button, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.TextView secondText) {
        this.root = root;
        this.divider = divider;
        this.secondText = secondText;
        this.firstText = firstText;
        this.button = button;
    }

    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static CardButtonItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; the add happens separately below, so the view is added
        // at most once.
        View root = inflater.inflate(R.layout.card_button_item, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is invoked on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CardButtonItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each step stores its id before looking it up, so a break leaves id holding the id that
        // was not found; lookups run top to bottom, so with several missing only the first in this
        // order is reported.
        missingId: {
            id = R.id.cardButtonFirstText;
            android.widget.TextView firstText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton button = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.cardButtonSecondText;
            android.widget.TextView secondText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Assumes the layout's root is a CardView; any other root type throws
            // ClassCastException here, after all four children were found.
            return new CardButtonItemBinding((androidx.cardview.widget.CardView) rootView, firstText,
                    button, divider, secondText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing divider yields a message ending in id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
