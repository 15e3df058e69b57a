/*
 * Binds the constraint_image_item layout, whose root is a ConstraintLayout holding an image view
 * and a text view. inflate produces the tree and hands it to bind. bind casts the root first, then
 * finds the two children by id. It throws naming the first id it could not resolve. The root is
 * exposed twice, through getRoot and the public container field, both holding the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：约束图片项布局
 */
public final class ConstraintImageItemBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Same instance as root: bind passes the cast root view for both, so changes made through
     * either reference affect one view.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView;

    private ConstraintImageItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull android.widget.ImageView imageView, @androidx.annotation.NonNull android.widget.TextView textView) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ConstraintImageItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params; adding to it is done by the addView call below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ConstraintImageItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when both children are present.
        androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        int id;
        // Lookups go image first, then text; id is set before each so a break leaves it on the
        // missing one.
        missingId: {
            id = R.id.itemImage;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView;
            android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root view fills both the root and container slots.
            return new ConstraintImageItemBinding(container, container, imageView, textView);
        }
        // Only reached after a break, with id naming the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
