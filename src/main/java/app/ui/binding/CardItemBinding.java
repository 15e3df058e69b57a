/*
 * Wraps the card_item view tree: a CardView root holding seven text views plus a ConstraintLayout
 * and a LinearLayout container, exposed as typed fields. inflate creates the tree from the layout
 * and passes it to bind. bind resolves the nine children by id in a fixed order, then casts the
 * root. The first child it cannot find ends the search with a NullPointerException that names the
 * missing resource id, so a binding is returned only when every view exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View 绑定类：卡片项布局
 */
public final class CardItemBinding {

    /**
     * The card at the top of the layout, returned by getRoot; the nine public fields are all found
     * beneath it.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView root;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;

    /**
     * Looked up with R.id.cardLinearContainer, not an id named after the field, so a failure
     * message for it names cardLinearContainer.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    @androidx.annotation.NonNull
    public final android.widget.TextView thirdText;

    @androidx.annotation.NonNull
    public final android.widget.TextView fourthText;

    @androidx.annotation.NonNull
    public final android.widget.TextView fifthText;

    @androidx.annotation.NonNull
    public final android.widget.TextView sixthText;

    @androidx.annotation.NonNull
    public final android.widget.TextView seventhText;

    /**
     * The two containers sit between the fourth and fifth text views in this parameter list,
     * unlike the field order; bind's call must keep exactly this positional order or views land in
     * the wrong fields.
     */
    private CardItemBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView root, @androidx.annotation.NonNull android.widget.TextView firstText, @androidx.annotation.NonNull android.widget.TextView secondText, @androidx.annotation.NonNull android.widget.TextView thirdText, @androidx.annotation.NonNull android.widget.TextView fourthText, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintContainer, @androidx.annotation.NonNull android.widget.LinearLayout linearContainer, @androidx.annotation.NonNull android.widget.TextView fifthText, @androidx.annotation.NonNull android.widget.TextView sixthText, @androidx.annotation.NonNull android.widget.TextView seventhText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.constraintContainer = constraintContainer;
        this.linearContainer = linearContainer;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static CardItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; attaching is
        // left to the explicit addView below.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        // A true attachToParent with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CardItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was
        // missing. Example: if firstText through constraintContainer exist but cardLinearContainer
        // does not, the break happens with id equal to R.id.cardLinearContainer and the three
        // later text views are never searched.
        missingId: {
            id = R.id.firstText;
            android.widget.TextView firstText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            android.widget.TextView secondText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            android.widget.TextView thirdText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.fourthText;
            android.widget.TextView fourthText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            // The two container lookups are required like the text views; a layout lacking either
            // one cannot be bound.
            id = R.id.constraintContainer;
            androidx.constraintlayout.widget.ConstraintLayout constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }
            id = R.id.cardLinearContainer;
            android.widget.LinearLayout linearContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.fifthText;
            android.widget.TextView fifthText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.sixthText;
            android.widget.TextView sixthText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }
            id = R.id.seventhText;
            android.widget.TextView seventhText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // Casting after the lookups means a wrong root type surfaces as ClassCastException
            // only when all nine children were present.
            return new CardItemBinding((androidx.cardview.widget.CardView) rootView, firstText,
                    secondText, thirdText, fourthText, constraintContainer, linearContainer,
                    fifthText, sixthText, seventhText);
        }
        // Converts the remembered id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
