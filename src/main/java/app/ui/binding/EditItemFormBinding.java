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

/**
 * Holds typed references to the required views of f_edit_item. Instances come only from bind or
 * inflate, so every field is non-null once an instance exists.
 */
public final class EditItemFormBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomHintTextInputLayout categoryLayout;

  @NonNull
  public final TextInputEditText categoryField;

  @NonNull
  public final FrameLayout selectedLineOfBenefitContainer;

  @NonNull
  public final CustomHintTextInputLayout secondInput;

  @NonNull
  public final LinearLayout lineOfBenefitPicker;

  @NonNull
  public final FrameLayout lineOfBenefitButton;

  @NonNull
  public final TextView lineOfBenefitHeader;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button addMoreReceiptButton;

  @NonNull
  public final CurrencyEditText amountInput;

  @NonNull
  public final FrameLayout amountFrame;

  @NonNull
  public final TextInputEditText serviceDescriptionInput;

  @NonNull
  public final CustomHintTextInputLayout serviceDescriptionLayout;

  @NonNull
  public final ListDialogBinding eobSection;

  @NonNull
  public final LinearLayout selectedLineOfBenefitLayout;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final ListView receiptList;

  @NonNull
  public final TextView receiptFocusView;

  @NonNull
  public final ActionButtonsBinding answerSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText serviceDateField;

  @NonNull
  public final TextView coverageTitle;

  @NonNull
  public final ImageView coverageIcon;

  @NonNull
  public final CardView coverageWarning;

  @NonNull
  public final TextView coverageMessage;

  @NonNull
  public final TextInputEditText expenseDescriptionInput;

  @NonNull
  public final CustomHintTextInputLayout expenseDescriptionLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final View attachmentsFooter;

  @NonNull
  public final MultiLineEditTextWithDone memoEditText;

  @NonNull
  public final MultiLineEditTextWithDone extraMemoEditText;

  @NonNull
  public final LinearLayout serviceTypeRow;

  @NonNull
  public final LinearLayout lineOfBenefitLayout;

  @NonNull
  public final CustomHintTextInputLayout input3;

  @NonNull
  public final TextInputEditText recipientField;

  @NonNull
  public final ViewFlipper serviceTypeSwitcher;

  @NonNull
  public final TextView serviceTypeField;

  @NonNull
  public final CustomHintTextInputLayout emailInput;

  @NonNull
  public final LinearLayout hsaNotice;

  @NonNull
  public final TextView attachmentsHeader;

  @NonNull
  public final Button addReceiptButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Private so that only bind can build an instance, and only after every required view was found.
   * Arguments are stored as given, so amountFrame and rootView end up as the same object.
   */
  private EditItemFormBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomHintTextInputLayout categoryLayout, @NonNull TextInputEditText categoryField,
      @NonNull FrameLayout selectedLineOfBenefitContainer,
      @NonNull CustomHintTextInputLayout secondInput, @NonNull LinearLayout lineOfBenefitPicker,
      @NonNull FrameLayout lineOfBenefitButton, @NonNull TextView lineOfBenefitHeader,
      @NonNull Button submitButton, @NonNull Button addMoreReceiptButton,
      @NonNull CurrencyEditText amountInput, @NonNull FrameLayout amountFrame,
      @NonNull TextInputEditText serviceDescriptionInput,
      @NonNull CustomHintTextInputLayout serviceDescriptionLayout,
      @NonNull ListDialogBinding eobSection, @NonNull LinearLayout selectedLineOfBenefitLayout,
      @NonNull TextView amountLabel, @NonNull TextView disclaimerText,
      @NonNull LinearLayout attachmentsLayout, @NonNull ListView receiptList,
      @NonNull TextView receiptFocusView, @NonNull ActionButtonsBinding answerSection,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText serviceDateField,
      @NonNull TextView coverageTitle, @NonNull ImageView coverageIcon,
      @NonNull CardView coverageWarning, @NonNull TextView coverageMessage,
      @NonNull TextInputEditText expenseDescriptionInput,
      @NonNull CustomHintTextInputLayout expenseDescriptionLayout,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull View attachmentsFooter,
      @NonNull MultiLineEditTextWithDone memoEditText,
      @NonNull MultiLineEditTextWithDone extraMemoEditText, @NonNull LinearLayout serviceTypeRow,
      @NonNull LinearLayout lineOfBenefitLayout, @NonNull CustomHintTextInputLayout input3,
      @NonNull TextInputEditText recipientField, @NonNull ViewFlipper serviceTypeSwitcher,
      @NonNull TextView serviceTypeField, @NonNull CustomHintTextInputLayout emailInput,
      @NonNull LinearLayout hsaNotice, @NonNull TextView attachmentsHeader,
      @NonNull Button addReceiptButton, @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.categoryLayout = categoryLayout;
    this.categoryField = categoryField;
    this.selectedLineOfBenefitContainer = selectedLineOfBenefitContainer;
    this.secondInput = secondInput;
    this.lineOfBenefitPicker = lineOfBenefitPicker;
    this.lineOfBenefitButton = lineOfBenefitButton;
    this.lineOfBenefitHeader = lineOfBenefitHeader;
    this.submitButton = submitButton;
    this.addMoreReceiptButton = addMoreReceiptButton;
    this.amountInput = amountInput;
    this.amountFrame = amountFrame;
    this.serviceDescriptionInput = serviceDescriptionInput;
    this.serviceDescriptionLayout = serviceDescriptionLayout;
    this.eobSection = eobSection;
    this.selectedLineOfBenefitLayout = selectedLineOfBenefitLayout;
    this.amountLabel = amountLabel;
    this.disclaimerText = disclaimerText;
    this.attachmentsLayout = attachmentsLayout;
    this.receiptList = receiptList;
    this.receiptFocusView = receiptFocusView;
    this.answerSection = answerSection;
    this.scrollView = scrollView;
    this.serviceDateField = serviceDateField;
    this.coverageTitle = coverageTitle;
    this.coverageIcon = coverageIcon;
    this.coverageWarning = coverageWarning;
    this.coverageMessage = coverageMessage;
    this.expenseDescriptionInput = expenseDescriptionInput;
    this.expenseDescriptionLayout = expenseDescriptionLayout;
    this.loadingView = loadingView;
    this.attachmentsFooter = attachmentsFooter;
    this.memoEditText = memoEditText;
    this.extraMemoEditText = extraMemoEditText;
    this.serviceTypeRow = serviceTypeRow;
    this.lineOfBenefitLayout = lineOfBenefitLayout;
    this.input3 = input3;
    this.recipientField = recipientField;
    this.serviceTypeSwitcher = serviceTypeSwitcher;
    this.serviceTypeField = serviceTypeField;
    this.emailInput = emailInput;
    this.hsaNotice = hsaNotice;
    this.attachmentsHeader = attachmentsHeader;
    this.addReceiptButton = addReceiptButton;
    this.toolbar = toolbar;
    this.progressSpinner = progressSpinner;
  }

  /**
   * Looks up every required view under rootView and wraps them in a binding. The first view that
   * is absent makes it throw NullPointerException naming that view's id.
   */
  public static EditItemFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before searching, so a break leaves id holding the first view
    // not found. When several are absent, the check order decides which id the error names.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null for every id when rootView is not a ViewGroup. The result is cast
      // on assignment, so a view of another type throws ClassCastException here rather than
      // breaking.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.titleInput;
      CustomHintTextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      TextInputEditText categoryField = ViewBindings.findChildViewById(rootView, id);
      if (categoryField == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      FrameLayout selectedLineOfBenefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedLineOfBenefitContainer == null) {
        break missingId;
      }

      id = R.id.secondInput;
      CustomHintTextInputLayout secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout lineOfBenefitPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineOfBenefitPicker == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FrameLayout lineOfBenefitButton = ViewBindings.findChildViewById(rootView, id);
      if (lineOfBenefitButton == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView lineOfBenefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineOfBenefitHeader == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button addMoreReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreReceiptButton == null) {
        break missingId;
      }

      id = R.id.amountInput;
      CurrencyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // Not looked up: the root itself is exposed as amountFrame. This cast throws
      // ClassCastException when the layout root is not a FrameLayout, before any later view is
      // checked.
      FrameLayout amountFrame = (FrameLayout) rootView;

      id = R.id.noteEditText;
      TextInputEditText serviceDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionInput == null) {
        break missingId;
      }

      id = R.id.noteInput;
      CustomHintTextInputLayout serviceDescriptionLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.attachmentsBinding;
      // An included layout is found as a plain View and passed to ListDialogBinding.bind. That
      // call checks the include's own views and can throw naming an id from that layout rather
      // than from f_edit_item.
      View eobSection = ViewBindings.findChildViewById(rootView, id);
      if (eobSection == null) {
        break missingId;
      }
      ListDialogBinding binding_eobSection = ListDialogBinding.bind(eobSection);

      id = R.id.optionsRow;
      LinearLayout selectedLineOfBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLineOfBenefitLayout == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.summaryRow;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView receiptList = ViewBindings.findChildViewById(rootView, id);
      if (receiptList == null) {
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
      TextView coverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverageTitle == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView coverageIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverageIcon == null) {
        break missingId;
      }

      // The field coverageWarning is bound from the id card_view. Renaming the id in the layout
      // alone breaks this reference at compile time.
      id = R.id.card_view;
      CardView coverageWarning = ViewBindings.findChildViewById(rootView, id);
      if (coverageWarning == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView coverageMessage = ViewBindings.findChildViewById(rootView, id);
      if (coverageMessage == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      TextInputEditText expenseDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (expenseDescriptionInput == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      CustomHintTextInputLayout expenseDescriptionLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (expenseDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.divider;
      View attachmentsFooter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsFooter == null) {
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
      LinearLayout serviceTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeRow == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout lineOfBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineOfBenefitLayout == null) {
        break missingId;
      }

      id = R.id.input3;
      CustomHintTextInputLayout input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText recipientField = ViewBindings.findChildViewById(rootView, id);
      if (recipientField == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper serviceTypeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSwitcher == null) {
        break missingId;
      }

      id = R.id.flipperLabel;
      TextView serviceTypeField = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeField == null) {
        break missingId;
      }

      id = R.id.emailInput;
      CustomHintTextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.rowThree;
      LinearLayout hsaNotice = ViewBindings.findChildViewById(rootView, id);
      if (hsaNotice == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      TextView attachmentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsHeader == null) {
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

      // Reached only when every lookup succeeded. Many parameters share a type, so a swapped
      // argument here would still compile; the order must follow the constructor's parameter list.
      return new EditItemFormBinding((FrameLayout) rootView, appBar, categoryLayout, categoryField,
          selectedLineOfBenefitContainer, secondInput, lineOfBenefitPicker, lineOfBenefitButton,
          lineOfBenefitHeader, submitButton, addMoreReceiptButton, amountInput, amountFrame,
          serviceDescriptionInput, serviceDescriptionLayout, binding_eobSection,
          selectedLineOfBenefitLayout, amountLabel, disclaimerText, attachmentsLayout, receiptList,
          receiptFocusView, binding_answerSection, scrollView, serviceDateField, coverageTitle,
          coverageIcon, coverageWarning, coverageMessage, expenseDescriptionInput,
          expenseDescriptionLayout, loadingView, attachmentsFooter, memoEditText, extraMemoEditText,
          serviceTypeRow, lineOfBenefitLayout, input3, recipientField, serviceTypeSwitcher,
          serviceTypeField, emailInput, hsaNotice, attachmentsHeader, addReceiptButton, toolbar,
          progressSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than parent.
    // Passing parent still lets layout parameters be built for the root, which is then added by
    // hand and bound.
    View root = inflater.inflate(R.layout.f_edit_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This returns the same object as amountFrame.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
