/*
 * Holds typed references to the views of the currency form layout so callers reach them through
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind resolves each child id in a fixed order and stops at the first one it cannot find
 * by throwing the NullPointerException built by missingId. It calls the private constructor only
 * after every lookup succeeds, so every field of a returned instance is non-null. The root
 * FrameLayout also serves as footerFrame, so both names refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.CustomControls.CurrencyEditText;
import com.drasalor.myasebp.model.Models.CustomControls.CustomHintTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final and set once in the constructor. Nothing here re-binds or clears
 * them, so they keep pointing at the tree given to bind even if that tree is later detached.
 */
public final class CurrencyFormBinding {
    /**
     * Kept private and exposed through getRootView. bind always sets it to the same object as
     * footerFrame.
     */
    private final FrameLayout rootView;

    public final AppBarLayout appBar;
    public final Button actionButton;
    public final FrameLayout contentFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout secondFrame;
    public final LinearLayout firstRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final Button leftButton;
    public final Button rightButton;
    public final ScrollView scrollView;
    public final ContentLoadingProgressBar progressBar;
    public final Toolbar toolbar;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView noteView;

    public final CustomHintTextInputLayout amountLayout;
    public final CustomHintTextInputLayout priceLayout;
    public final CustomHintTextInputLayout totalLayout;

    public final TextInputEditText amountInput;
    /**
     * priceInput and totalInput are CurrencyEditText, while amountInput is a plain
     * TextInputEditText. If the layout declares a different view class for any of them, bind's
     * cast fails with ClassCastException.
     */
    public final CurrencyEditText priceInput;
    public final CurrencyEditText totalInput;

    public final TextView priceLabel;

    /**
     * The parameters follow the order of bind's call, not the field order above. Many of them
     * share a type: four FrameLayouts, four TextViews, three LinearLayouts, three Buttons, three
     * CustomHintTextInputLayouts and two CurrencyEditTexts. Swapping two arguments of the same
     * type still compiles but wires fields to the wrong views.
     */
    private CurrencyFormBinding(FrameLayout rootView, AppBarLayout appBar, TextView titleView, TextInputEditText amountInput,
            FrameLayout contentFrame, CustomHintTextInputLayout amountLayout, LinearLayout firstRow,
            FrameLayout secondFrame, LinearLayout thirdRow, LinearLayout fourthRow, Button leftButton,
            Button rightButton, ContentLoadingProgressBar progressBar, Button actionButton, Toolbar toolbar,
            CurrencyEditText priceInput, TextView priceLabel, CustomHintTextInputLayout priceLayout,
            FrameLayout footerFrame, CurrencyEditText totalInput, CustomHintTextInputLayout totalLayout,
            TextView summaryView, TextView noteView, ScrollView scrollView, ConstraintLayout container) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.secondFrame = secondFrame;
        this.firstRow = firstRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.container = container;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.noteView = noteView;
        this.amountLayout = amountLayout;
        this.priceLayout = priceLayout;
        this.totalLayout = totalLayout;
        this.amountInput = amountInput;
        this.priceInput = priceInput;
        this.totalInput = totalInput;
        this.priceLabel = priceLabel;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller has to add it itself.
     */
    public static CurrencyFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView. Passing parent with attachToRoot false still lets the inflater build the
     * root's layout params from parent. Adding the view here rather than inside inflate keeps the
     * returned View the layout root instead of parent, and bind needs that root to cast it to
     * FrameLayout.
     */
    public static CurrencyFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.currency_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView for an id and casts the result to the
     * field's type. A missing id throws at once, so only the first absent view in this order is
     * reported. A view of the wrong class throws ClassCastException instead. rootView itself must
     * be a FrameLayout.
     */
    public static CurrencyFormBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw missingId(rootView, R.id.appBar);
        }

        // Several ids differ from the field names. formTitle fills titleView; formFirstRow,
        // formThirdRow and formFourthRow fill the row fields; loadingProgress fills progressBar;
        // formActionButton fills actionButton. Search by id when matching fields to the layout
        // file.
        id = R.id.formTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missingId(rootView, R.id.formTitle);
        }

        id = R.id.amountInput;
        TextInputEditText amountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (amountInput == null) {
            throw missingId(rootView, R.id.amountInput);
        }

        id = R.id.contentFrame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw missingId(rootView, R.id.contentFrame);
        }

        id = R.id.amountLayout;
        CustomHintTextInputLayout amountLayout = (CustomHintTextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (amountLayout == null) {
            throw missingId(rootView, R.id.amountLayout);
        }

        id = R.id.formFirstRow;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
            throw missingId(rootView, R.id.formFirstRow);
        }

        id = R.id.secondFrame;
        FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondFrame == null) {
            throw missingId(rootView, R.id.secondFrame);
        }

        id = R.id.formThirdRow;
        LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdRow == null) {
            throw missingId(rootView, R.id.formThirdRow);
        }

        id = R.id.formFourthRow;
        LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthRow == null) {
            throw missingId(rootView, R.id.formFourthRow);
        }

        id = R.id.leftButton;
        Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (leftButton == null) {
            throw missingId(rootView, R.id.leftButton);
        }

        id = R.id.rightButton;
        Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (rightButton == null) {
            throw missingId(rootView, R.id.rightButton);
        }

        id = R.id.loadingProgress;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, R.id.loadingProgress);
        }

        id = R.id.formActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingId(rootView, R.id.formActionButton);
        }

        // The toolbar and appBar ids are also read by other bindings in this package. Each lookup
        // is limited to the descendants of the rootView passed in here.
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        id = R.id.priceInput;
        CurrencyEditText priceInput = (CurrencyEditText) ViewBindings.findChildViewById(rootView, id);
        if (priceInput == null) {
            throw missingId(rootView, R.id.priceInput);
        }

        id = R.id.priceLabel;
        TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceLabel == null) {
            throw missingId(rootView, R.id.priceLabel);
        }

        id = R.id.priceLayout;
        CustomHintTextInputLayout priceLayout = (CustomHintTextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (priceLayout == null) {
            throw missingId(rootView, R.id.priceLayout);
        }

        // The root view itself serves as this frame.
        FrameLayout footerFrame = (FrameLayout) rootView;

        // The FrameLayout cast of rootView above runs before the remaining lookups. A root of
        // another type therefore fails with ClassCastException even when a later id is also
        // missing.
        id = R.id.totalInput;
        CurrencyEditText totalInput = (CurrencyEditText) ViewBindings.findChildViewById(rootView, id);
        if (totalInput == null) {
            throw missingId(rootView, R.id.totalInput);
        }

        id = R.id.totalLayout;
        CustomHintTextInputLayout totalLayout = (CustomHintTextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (totalLayout == null) {
            throw missingId(rootView, R.id.totalLayout);
        }

        id = R.id.summaryView;
        TextView summaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (summaryView == null) {
            throw missingId(rootView, R.id.summaryView);
        }

        id = R.id.noteView;
        TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noteView == null) {
            throw missingId(rootView, R.id.noteView);
        }

        id = R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, R.id.scrollView);
        }

        id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missingId(rootView, R.id.container);
        }

        // The cast root is passed twice, once as the private rootView and once as footerFrame.
        // Arguments must stay in the constructor's parameter order.
        return new CurrencyFormBinding(footerFrame, appBar, titleView, amountInput,
                contentFrame, amountLayout, firstRow, secondFrame, thirdRow, fourthRow,
                leftButton, rightButton, progressBar, actionButton,toolbar, priceInput,
                priceLabel, priceLayout, footerFrame, totalInput, totalLayout, summaryView,
                noteView, scrollView,container);
    }

    /**
     * Builds the exception rather than throwing it, so each call site can write throw and the
     * compiler treats the branch as ending. getResourceName turns the int id into its full
     * resource name for the message. It throws Resources.NotFoundException itself if rootView's
     * resources do not know the id.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
