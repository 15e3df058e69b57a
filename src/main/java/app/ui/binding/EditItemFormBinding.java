/*
 * Binds the f_edit_item form, a FrameLayout root holding an app bar, toolbar, text inputs,
 * buttons, a list, a scroll view, progress views and two included sections, so callers reach each
 * view as a typed field. inflate builds the view tree and hands its root to bind. bind looks up
 * every required view in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding only exists with all fields set. The two included sections are wrapped
 * by ListDialogBinding and ActionButtonsBinding, whose own bind methods check the views inside
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.CustomControls.CurrencyEditText;
import com.drasalor.myasebp.model.Models.CustomControls.CustomHintTextInputLayout;
import com.drasalor.myasebp.model.Models.CustomControls.MultiLineEditTextWithDone;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class EditItemFormBinding {
  /**
   * The FrameLayout passed to bind, returned by getRoot and the same object as amountFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomHintTextInputLayout titleInput;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final CustomHintTextInputLayout secondInput;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final TextView headerLabel;

  /**
   * Filled from the view with id primaryButton, so the field name and the layout id differ.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CurrencyEditText amountInput;

  /**
   * Not looked up by id: it is the root FrameLayout, so changing it, for example its visibility,
   * changes the whole form.
   */
  @NonNull
  public final FrameLayout amountFrame;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final CustomHintTextInputLayout noteInput;

  /**
   * Wraps the include with id attachmentsBinding. The inner views are reached through this
   * binding's own fields, not as direct fields here.
   */
  @NonNull
  public final ListDialogBinding eobSection;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout summaryRow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView receiptFocusView;

  /**
   * Wraps the include with id buttonsBinding. Its buttons are reached as
   * answerSection.cancelButton and answerSection.confirmButton.
   */
  @NonNull
  public final ActionButtonsBinding answerSection;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the view with id descriptionEditText.
   */
  @NonNull
  public final TextInputEditText serviceDateField;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText quantityEditText;

  @NonNull
  public final CustomHintTextInputLayout quantityInput;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  /**
   * Typed as plain View, so any view class under id divider is accepted. Typed fields such as
   * TextView would fail with ClassCastException if the layout used an unrelated class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MultiLineEditTextWithDone memoEditText;

  @NonNull
  public final MultiLineEditTextWithDone extraMemoEditText;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final CustomHintTextInputLayout input3;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView flipperLabel;

  @NonNull
  public final CustomHintTextInputLayout emailInput;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView rowLabel;

  /**
   * Filled from the view with id footerButton.
   */
  @NonNull
  public final Button addReceiptButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Private, so instances only come from bind, which checks every argument for null first. The
   * argument order here must match the call at the end of bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private EditItemFormBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomHintTextInputLayout titleInput, @NonNull TextInputEditText titleEditText,
      @NonNull FrameLayout firstContainer, @NonNull CustomHintTextInputLayout secondInput,
      @NonNull LinearLayout firstRow, @NonNull FrameLayout thirdContainer,
      @NonNull TextView headerLabel, @NonNull Button submitButton,
      @NonNull Button secondaryButton, @NonNull CurrencyEditText amountInput,
      @NonNull FrameLayout amountFrame, @NonNull TextInputEditText noteEditText,
      @NonNull CustomHintTextInputLayout noteInput, @NonNull ListDialogBinding eobSection,
      @NonNull LinearLayout optionsRow, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull LinearLayout summaryRow, @NonNull ListView listView,
      @NonNull TextView receiptFocusView,
      @NonNull ActionButtonsBinding answerSection, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText serviceDateField, @NonNull TextView statusText,
      @NonNull ImageView iconImage, @NonNull CardView cardView, @NonNull TextView hintText,
      @NonNull TextInputEditText quantityEditText, @NonNull CustomHintTextInputLayout quantityInput,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull View divider,
      @NonNull MultiLineEditTextWithDone memoEditText,
      @NonNull MultiLineEditTextWithDone extraMemoEditText, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull CustomHintTextInputLayout input3,
      @NonNull TextInputEditText nameEditText, @NonNull ViewFlipper viewFlipper,
      @NonNull TextView flipperLabel, @NonNull CustomHintTextInputLayout emailInput,
      @NonNull LinearLayout rowThree, @NonNull TextView rowLabel, @NonNull Button addReceiptButton,
      @NonNull Toolbar toolbar, @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleInput = titleInput;
    this.titleEditText = titleEditText;
    this.firstContainer = firstContainer;
    this.secondInput = secondInput;
    this.firstRow = firstRow;
    this.thirdContainer = thirdContainer;
    this.headerLabel = headerLabel;
    this.submitButton = submitButton;
    this.secondaryButton = secondaryButton;
    this.amountInput = amountInput;
    this.amountFrame = amountFrame;
    this.noteEditText = noteEditText;
    this.noteInput = noteInput;
    this.eobSection = eobSection;
    this.optionsRow = optionsRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.summaryRow = summaryRow;
    this.listView = listView;
    this.receiptFocusView = receiptFocusView;
    this.answerSection = answerSection;
    this.scrollView = scrollView;
    this.serviceDateField = serviceDateField;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.hintText = hintText;
    this.quantityEditText = quantityEditText;
    this.quantityInput = quantityInput;
    this.loadingIndicator = loadingIndicator;
    this.divider = divider;
    this.memoEditText = memoEditText;
    this.extraMemoEditText = extraMemoEditText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.input3 = input3;
    this.nameEditText = nameEditText;
    this.viewFlipper = viewFlipper;
    this.flipperLabel = flipperLabel;
    this.emailInput = emailInput;
    this.rowThree = rowThree;
    this.rowLabel = rowLabel;
    this.addReceiptButton = addReceiptButton;
    this.toolbar = toolbar;
    this.progressSpinner = progressSpinner;
  }

  /**
   * Returns a binding only when every required view exists. The first missing one, in the order
   * below, stops the lookup and becomes the exception message.
   */
  public static EditItemFormBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block lands on the error path after it. id keeps the id tried
    // last, which is why it is declared outside the block and reassigned before each lookup.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // That is why root-level fields such as amountFrame are taken by casting instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.titleInput;
      CustomHintTextInputLayout titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondInput;
      CustomHintTextInputLayout secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.amountInput;
      CurrencyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The cast runs only after the first eleven views were found. A wrongly typed root is
      // therefore reported as a missing view if one of those is absent, and as ClassCastException
      // otherwise.
      FrameLayout amountFrame = (FrameLayout) rootView;

      id = R.id.noteEditText;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteInput;
      CustomHintTextInputLayout noteInput =
          ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // The include root is fetched as a plain View, because ListDialogBinding.bind decides the
      // types of the views inside it.
      id = R.id.attachmentsBinding;
      View eobSection = ViewBindings.findChildViewById(rootView, id);
      if (eobSection == null) {
        break missingId;
      }
      // If a view inside this include is missing, ListDialogBinding.bind throws its own exception
      // naming the inner id. That happens before optionsRow and the later views here are checked.
      ListDialogBinding binding_eobSection = ListDialogBinding.bind(eobSection);

      id = R.id.optionsRow;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.summaryRow;
      LinearLayout summaryRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.receiptFocusView;
      TextView receiptFocusView = ViewBindings.findChildViewById(rootView, id);
      if (receiptFocusView == null) {
        break missingId;
      }

      id = R.id.buttonsBinding;
      View answerSection = ViewBindings.findChildViewById(rootView, id);
      if (answerSection == null) {
        break missingId;
      }
      // Same as eobSection: a view missing inside this include fails in
      // ActionButtonsBinding.bind, before the views below are checked.
      ActionButtonsBinding binding_answerSection = ActionButtonsBinding.bind(answerSection);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      TextInputEditText serviceDateField = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateField == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      TextInputEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      CustomHintTextInputLayout quantityInput =
          ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.memoEditText;
      MultiLineEditTextWithDone memoEditText = ViewBindings.findChildViewById(rootView, id);
      if (memoEditText == null) {
        break missingId;
      }

      id = R.id.extraMemoEditText;
      MultiLineEditTextWithDone extraMemoEditText = ViewBindings.findChildViewById(rootView, id);
      if (extraMemoEditText == null) {
        break missingId;
      }

      id = R.id.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.input3;
      CustomHintTextInputLayout input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.flipperLabel;
      TextView flipperLabel = ViewBindings.findChildViewById(rootView, id);
      if (flipperLabel == null) {
        break missingId;
      }

      id = R.id.emailInput;
      CustomHintTextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      TextView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.footerButton;
      Button addReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already stored as amountFrame, so
      // rootView and amountFrame are one view.
      return new EditItemFormBinding((FrameLayout) rootView, appBar, titleInput, titleEditText,
          firstContainer, secondInput, firstRow, thirdContainer, headerLabel, submitButton,
          secondaryButton, amountInput, amountFrame, noteEditText, noteInput,
          binding_eobSection, optionsRow, labelOne, labelTwo, summaryRow, listView,
          receiptFocusView,
          binding_answerSection, scrollView, serviceDateField, statusText, iconImage, cardView,
          hintText, quantityEditText, quantityInput, loadingIndicator, divider, memoEditText,
          extraMemoEditText, rowOne, rowTwo, input3, nameEditText, viewFlipper, flipperLabel,
          emailInput, rowThree, rowLabel, addReceiptButton, toolbar, progressSpinner);
    }
    // getResourceName turns the numeric id left in id into its full resource name. If toolbar is
    // the first missing view, the message ends with the entry name toolbar under type id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers that must
    // tolerate an incomplete layout have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.f_edit_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
