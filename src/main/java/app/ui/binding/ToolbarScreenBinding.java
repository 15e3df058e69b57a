/*
 * Binds the toolbar_screen layout, a RelativeLayout root with seven required children. Several
 * public field names differ from the ids used to find them. inflate and inflateAndAttach build the
 * tree and pass it to bind. bind resolves the children in a fixed order and throws naming the
 * first missing id. Since error messages use id names, a failure for linearA reports linearC, for
 * example.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：带工具栏的屏幕布局
 */
public final class ToolbarScreenBinding {

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout root;

    /**
     * Found under R.id.topBar and cast to CardView, so the view carrying that id in this layout
     * must be a CardView.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Filled from R.id.linearC; a missing view here is reported under that id name, not linearA.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearA;

    /**
     * Filled from R.id.textC, so failure messages name textC.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;

    /**
     * Filled from R.id.linearE rather than an id named linearB.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearB;

    @androidx.annotation.NonNull
    public final android.widget.Button button;

    /**
     * Filled from R.id.toolbarRecyclerView.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Constructor parameters run cardView, linearA, textView, linearB, button, recyclerView,
     * toolbar; bind must pass views in exactly this order.
     */
    private ToolbarScreenBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root, @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView, @androidx.annotation.NonNull android.widget.LinearLayout linearA, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull android.widget.LinearLayout linearB, @androidx.annotation.NonNull android.widget.Button button, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.root = root;
        this.button = button;
        this.linearA = linearA;
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.linearB = linearB;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attaching, so the root receives no layout params from a
     * parent.
     */
    @androidx.annotation.NonNull
    public static ToolbarScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ToolbarScreenBinding inflateAndAttach(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so any parent only supplies layout params; the addView below
        // attaches, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ToolbarScreenBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is recorded before each lookup; the search order is topBar, linearC, textC, linearE,
        // button, toolbarRecyclerView, toolbar, so with several missing only the earliest of these
        // is reported.
        missingId: {
            id = R.id.topBar;
            androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.linearC;
            android.widget.LinearLayout linearA = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearA == null) {
                break missingId;
            }
            id = R.id.textC;
            android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.linearE;
            android.widget.LinearLayout linearB = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearB == null) {
                break missingId;
            }
            id = R.id.button;
            android.widget.Button button = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.toolbarRecyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all seven children were found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ToolbarScreenBinding((android.widget.RelativeLayout) rootView, cardView,
                    linearA, textView, linearB, button, recyclerView, toolbar);
        }
        // Converts the id left by the break into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
