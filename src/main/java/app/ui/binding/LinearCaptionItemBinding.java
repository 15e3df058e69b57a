/*
 * Binds the linear_caption_item layout: a LinearLayout root with two text views found by the
 * caption-prefixed ids. inflate builds the tree and passes it to bind. bind resolves firstText and
 * then secondText, and returns a binding only if both exist. Otherwise it throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：线性标题项布局
 */
public final class LinearCaptionItemBinding {

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    private LinearCaptionItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull android.widget.TextView firstText, @androidx.annotation.NonNull android.widget.TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LinearCaptionItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the explicit addView below attaches it, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.linear_caption_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinearCaptionItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup so a break leaves it on the missing view; firstText is
        // checked before secondText, so if both are absent only captionFirstText is reported.
        missingId: {
            id = R.id.captionFirstText;
            android.widget.TextView firstText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.captionSecondText;
            android.widget.TextView secondText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Casting after the lookups means a non-LinearLayout root is reported as
            // ClassCastException only when both children were found.
            return new LinearCaptionItemBinding((android.widget.LinearLayout) rootView, firstText,
                    secondText);
        }
        // Reached only via a break; converts the stored id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
