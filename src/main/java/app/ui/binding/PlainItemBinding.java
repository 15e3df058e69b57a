/*
 * Binds the plain_item layout, whose root may be any view type and has no child fields. inflate
 * builds it, and bind wraps the root after a null check, with no cast.
 */
package app.ui.binding;

import android.view.View;

/**
 * View 绑定类：简单项布局
 */
public final class PlainItemBinding {

    @androidx.annotation.NonNull
    private final android.view.View root;

    private PlainItemBinding(@androidx.annotation.NonNull android.view.View root) {
        this.root = root;
    }

    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PlainItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.plain_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PlainItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Fails immediately on a null root with a message naming the parameter; since there is no
        // cast, this is the only check bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlainItemBinding(rootView);
    }
}
