/*
 * Binds the text_item layout, whose root is itself a TextView and has no children to look up.
 * inflate builds the view and passes it to bind. bind checks for null, casts the root to TextView
 * and stores it both as root and as the public textView field.
 */
package app.ui.binding;

import android.view.View;

/**
 * View 绑定类：文本项布局
 */
public final class TextItemBinding {

    @androidx.annotation.NonNull
    private final android.widget.TextView root;

    /**
     * Same object as root; bind passes the one cast view into both parameters.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;

    private TextItemBinding(@androidx.annotation.NonNull android.widget.TextView root, @androidx.annotation.NonNull android.widget.TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @androidx.annotation.NonNull
    public android.widget.TextView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the addView below attaches the view and fails
        // on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TextItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Rejects null with a message naming the parameter before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        android.widget.TextView textView = (android.widget.TextView) rootView;

        return new TextItemBinding(textView, textView);
    }
}
