/*
 * Binds the linear_dual_text_item layout. Its LinearLayout root carries two text views, and the
 * root is also exposed as containerLayout. inflate creates the tree and hands it to bind. bind
 * casts the root before searching for the dualFirstText and dualSecondText children. It throws
 * with the resource name of the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：线性双文本项布局
 */
public final class LinearDualTextBinding {

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    /**
     * Refers to the same LinearLayout as root; bind passes one cast view into both slots.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout containerLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    private LinearDualTextBinding(@androidx.annotation.NonNull android.widget.LinearLayout root,
            @androidx.annotation.NonNull android.widget.LinearLayout containerLayout,
            @androidx.annotation.NonNull android.widget.TextView firstText,
            @androidx.annotation.NonNull android.widget.TextView secondText) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LinearDualTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params; the addView below does
        // the attaching and fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.linear_dual_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinearDualTextBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // This early cast means a root of the wrong type throws ClassCastException before any
        // child lookup.
        android.widget.LinearLayout containerLayout = (android.widget.LinearLayout) rootView;

        int id;
        // Each lookup first records its id, so the failure path below knows which one broke out of
        // the block.
        missingId: {
            id = R.id.dualFirstText;
            android.widget.TextView firstText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.dualSecondText;
            android.widget.TextView secondText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Casts rootView a second time; it is the same object already held in containerLayout,
            // so root and containerLayout end up identical.
            return new LinearDualTextBinding((android.widget.LinearLayout) rootView, containerLayout,
                    firstText, secondText);
        }
        // Converts the id that triggered the break into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
