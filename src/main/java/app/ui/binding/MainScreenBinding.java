/*
 * Binds the main_screen layout, a RelativeLayout root holding twenty-one required child views.
 * inflate and inflateAndAttach produce the tree from the resource and hand it to bind. bind looks
 * each child up by id in a fixed order and returns a binding only when all are present. The first
 * missing child ends the search with a NullPointerException naming its resource id. The
 * constructor's positional parameter order links bind's call to the public fields, so the three
 * must be changed together.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：主屏幕布局
 */
public final class MainScreenBinding {

    /**
     * The RelativeLayout at the top of the screen, exposed through getRoot; all public fields are
     * views found beneath it.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout root;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Filled from R.id.topBar rather than an id matching the field name, so a failure for it is
     * reported as topBar.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final android.widget.Button button;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @androidx.annotation.NonNull
    public final android.widget.TextView textA;

    @androidx.annotation.NonNull
    public final android.widget.TextView textB;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relativeContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView textC;

    @androidx.annotation.NonNull
    public final android.widget.TextView textD;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearB;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearC;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearD;

    @androidx.annotation.NonNull
    public final android.widget.TextView textE;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearE;

    @androidx.annotation.NonNull
    public final android.widget.TextView textF;

    @androidx.annotation.NonNull
    public final android.widget.TextView textG;

    /**
     * Looked up near the end of bind's sequence, so with several children missing an earlier one
     * is reported instead of this one.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * The parameter order here differs from the field declaration order, for example textC comes
     * after linearB and linearC and cardView precedes textE; bind's constructor call relies on
     * this exact sequence, so adding a view means inserting it in the same position in both
     * places.
     */
    private MainScreenBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root, @androidx.annotation.NonNull android.widget.TextView titleText, @androidx.annotation.NonNull android.widget.LinearLayout linearContainer, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar, @androidx.annotation.NonNull android.widget.TextView textA, @androidx.annotation.NonNull android.widget.TextView textB, @androidx.annotation.NonNull android.widget.ImageView imageView, @androidx.annotation.NonNull android.widget.RelativeLayout relativeContainer, @androidx.annotation.NonNull android.widget.LinearLayout linearB, @androidx.annotation.NonNull android.widget.LinearLayout linearC, @androidx.annotation.NonNull android.widget.TextView textC, @androidx.annotation.NonNull android.widget.TextView textD, @androidx.annotation.NonNull android.widget.LinearLayout linearD, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView2, @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView, @androidx.annotation.NonNull android.widget.TextView textE, @androidx.annotation.NonNull android.widget.LinearLayout linearE, @androidx.annotation.NonNull android.widget.Button button, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar, @androidx.annotation.NonNull android.widget.TextView textF, @androidx.annotation.NonNull android.widget.TextView textG) {
        this.root = root;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.button = button;
        this.toolbar = toolbar;
        this.textA = textA;
        this.textB = textB;
        this.imageView = imageView;
        this.relativeContainer = relativeContainer;
        this.textC = textC;
        this.textD = textD;
        this.linearB = linearB;
        this.linearC = linearC;
        this.recyclerView2 = recyclerView2;
        this.linearD = linearD;
        this.textE = textE;
        this.linearE = linearE;
        this.textF = textF;
        this.textG = textG;
        this.cardView = cardView;
    }

    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no layout params from a parent;
     * suited to a screen whose root is installed later as a whole.
     */
    @androidx.annotation.NonNull
    public static MainScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainScreenBinding inflateAndAttach(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With a parent, the inflater uses it only for layout params since attachToRoot is false;
        // the real attachment is the addView below.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        // Requires a non-null parent when attachToParent is true; inflate avoids this by always
        // passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainScreenBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Every lookup first writes its id, so a break leaves id on the view that was not found.
        // The order is titleText, linearContainer, recyclerView, topBar and so on down to textG;
        // if both linearB and textF are absent, only linearB is reported because it comes first.
        missingId: {
            id = R.id.titleText;
            android.widget.TextView titleText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.linearContainer;
            android.widget.LinearLayout linearContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The AppBarLayout is found under the topBar id; the cast fails with
            // ClassCastException if the view with that id is of another type.
            id = R.id.topBar;
            com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.textA;
            android.widget.TextView textA = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.textB;
            android.widget.TextView textB = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textB == null) {
                break missingId;
            }
            id = R.id.imageView;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.relativeContainer;
            android.widget.RelativeLayout relativeContainer = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }
            id = R.id.linearB;
            android.widget.LinearLayout linearB = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearB == null) {
                break missingId;
            }
            id = R.id.linearC;
            android.widget.LinearLayout linearC = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearC == null) {
                break missingId;
            }
            id = R.id.textC;
            android.widget.TextView textC = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textC == null) {
                break missingId;
            }
            id = R.id.textD;
            android.widget.TextView textD = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textD == null) {
                break missingId;
            }
            id = R.id.linearD;
            android.widget.LinearLayout linearD = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearD == null) {
                break missingId;
            }
            // Two RecyclerViews are bound, this one by R.id.recyclerView2; each cast expects
            // exactly that widget type under its id.
            id = R.id.recyclerView2;
            androidx.recyclerview.widget.RecyclerView recyclerView2 = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.cardView;
            androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.textE;
            android.widget.TextView textE = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textE == null) {
                break missingId;
            }
            id = R.id.linearE;
            android.widget.LinearLayout linearE = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearE == null) {
                break missingId;
            }
            // A plain Button is expected here; any view under this id that is not a Button fails
            // the cast.
            id = R.id.button;
            android.widget.Button button = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.textF;
            android.widget.TextView textF = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textF == null) {
                break missingId;
            }
            id = R.id.textG;
            android.widget.TextView textG = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (textG == null) {
                break missingId;
            }

            // The root cast runs after all twenty-one children were found, so a non-RelativeLayout
            // root only surfaces once the child lookups succeed; the arguments follow the
            // constructor's parameter order, not the field order.
            return new MainScreenBinding((android.widget.RelativeLayout) rootView, titleText,
                    linearContainer, recyclerView, appBar, textA, textB, imageView,
                    relativeContainer, linearB, linearC, textC, textD, linearD, recyclerView2,
                    cardView, textE, linearE, button, toolbar, textF, textG);
        }
        // Reached only through a break; getResourceName supplies the full name of the id left in
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
