/*
 * Binds the constraint_item layout, which offers no child views, only its ConstraintLayout root.
 * inflate creates it from the resource and bind wraps it after a null check and a cast.
 */
package app.ui.binding;

import android.view.View;

/**
 * View 绑定类：约束布局项布局
 */
public final class ConstraintItemBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private ConstraintItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root) {
        this.root = root;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ConstraintItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes the addView call below fail.
        View root = inflater.inflate(R.layout.constraint_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ConstraintItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Rejects a null root up front with a message naming the parameter, rather than failing
        // later inside the cast or constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new ConstraintItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
}
