/*
 * Collects the twenty-nine views of one bank account card into final fields that bind fills once.
 * These run from the read-only labels and texts through the edit, remove, submit and back buttons,
 * four text input pairs, a checkbox and a progress bar. bind searches only inside the view it is
 * given, so two cards bound from the same screen never pick up each other's views, even though
 * they share ids. Lookups run in declaration order, and the first missing id aborts the whole bind
 * with an exception, so a partly filled holder is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.header_bar, one bank account card of the profile screen.
 * MainScreenBinding2 binds it twice, for the deposit and the withdrawal account. The title
 * has its own id, bankTitleText, because MainScreenBinding2 looks up titleText in the same
 * tree after this include.
 */
public final class HeaderBarBinding {
  /**
   * Returned by getRoot and used by no other member; bind casts the passed view to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.bankTitleText, not R.id.titleText; renaming either the field or the id leaves
   * the other as it was, so the lookup in bind is the one place that ties them together.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView accountTypeText;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final TextView statusText;

  /**
   * Shares the id emptyStateText with the text in the empty_state layout, but lookups never leave
   * this card's root, so a view with that id elsewhere on screen is not picked up.
   */
  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView depositNote;

  /**
   * Each displayed value has its own label view, such as bankNumberLabel beside bankNumberText,
   * and bind requires both halves of every pair.
   */
  @NonNull
  public final TextView bankNumberLabel;

  @NonNull
  public final TextView bankNumberText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView transitNumberLabel;

  @NonNull
  public final TextView transitNumberText;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final TextView accountNumberText;

  /**
   * editSection and editContainer are separate LinearLayouts, each looked up on its own, so both
   * ids must stay in the layout or bind fails.
   */
  @NonNull
  public final LinearLayout editSection;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout editContainer;

  /**
   * Each text field is held twice, as the TextInputLayout that wraps it and as the
   * TextInputEditText inside it; bind finds the two by separate ids, so removing either from the
   * layout breaks binding.
   */
  @NonNull
  public final TextInputLayout bankLayout;

  @NonNull
  public final TextInputEditText bankInput;

  @NonNull
  public final TextInputLayout transitNumberLayout;

  @NonNull
  public final TextInputEditText transitNumberInput;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText accountNumberInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputEditText amountInput;

  /**
   * Found under R.id.disabilityCheckBox; because the field name and the id differ, search for the
   * id, not the field, when changing the layout.
   */
  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each parameter is
   * stored unchanged in the field of the same name.
   */
  private HeaderBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView accountTypeText, @NonNull Button infoButton, @NonNull TextView statusText,
      @NonNull TextView emptyStateText, @NonNull TextView depositNote,
      @NonNull TextView bankNumberLabel, @NonNull TextView bankNumberText,
      @NonNull TextView bankNameText, @NonNull TextView transitNumberLabel,
      @NonNull TextView transitNumberText, @NonNull TextView accountNumberLabel,
      @NonNull TextView accountNumberText, @NonNull LinearLayout editSection,
      @NonNull Button editButton, @NonNull Button removeButton, @NonNull LinearLayout editContainer,
      @NonNull TextInputLayout bankLayout, @NonNull TextInputEditText bankInput,
      @NonNull TextInputLayout transitNumberLayout, @NonNull TextInputEditText transitNumberInput,
      @NonNull TextInputLayout accountNumberLayout, @NonNull TextInputEditText accountNumberInput,
      @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText amountInput,
      @NonNull CheckBox confirmCheckBox, @NonNull Button submitButton, @NonNull Button backButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.accountTypeText = accountTypeText;
    this.infoButton = infoButton;
    this.statusText = statusText;
    this.emptyStateText = emptyStateText;
    this.depositNote = depositNote;
    this.bankNumberLabel = bankNumberLabel;
    this.bankNumberText = bankNumberText;
    this.bankNameText = bankNameText;
    this.transitNumberLabel = transitNumberLabel;
    this.transitNumberText = transitNumberText;
    this.accountNumberLabel = accountNumberLabel;
    this.accountNumberText = accountNumberText;
    this.editSection = editSection;
    this.editButton = editButton;
    this.removeButton = removeButton;
    this.editContainer = editContainer;
    this.bankLayout = bankLayout;
    this.bankInput = bankInput;
    this.transitNumberLayout = transitNumberLayout;
    this.transitNumberInput = transitNumberInput;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberInput = accountNumberInput;
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.confirmCheckBox = confirmCheckBox;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the card view must already exist when bind is called; bind never
   * adds or removes views, it only locates them.
   */
  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when the labeled block is left early the
    // exception below can name that one view.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are missing only the first in this
      // order is reported; with both statusText and amountInput gone, the message names
      // statusText.
      id = R.id.bankTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.accountTypeText;
      TextView accountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.depositNote;
      TextView depositNote = ViewBindings.findChildViewById(rootView, id);
      if (depositNote == null) {
        break missingId;
      }

      id = R.id.bankNumberLabel;
      TextView bankNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberLabel == null) {
        break missingId;
      }

      id = R.id.bankNumberText;
      TextView bankNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberText == null) {
        break missingId;
      }

      id = R.id.bankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.transitNumberLabel;
      TextView transitNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (transitNumberLabel == null) {
        break missingId;
      }

      id = R.id.transitNumberText;
      TextView transitNumberText = ViewBindings.findChildViewById(rootView, id);
      if (transitNumberText == null) {
        break missingId;
      }

      id = R.id.accountNumberLabel;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.accountNumberText;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.editSection;
      LinearLayout editSection = ViewBindings.findChildViewById(rootView, id);
      if (editSection == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.editContainer;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      // Each wrapping layout is looked up before its input, so when both halves of a pair are
      // missing the layout's id is the one named.
      id = R.id.bankLayout;
      TextInputLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankInput;
      TextInputEditText bankInput = ViewBindings.findChildViewById(rootView, id);
      if (bankInput == null) {
        break missingId;
      }

      id = R.id.transitNumberLayout;
      TextInputLayout transitNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitNumberLayout == null) {
        break missingId;
      }

      id = R.id.transitNumberInput;
      TextInputEditText transitNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (transitNumberInput == null) {
        break missingId;
      }

      id = R.id.accountNumberLayout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.accountNumberInput;
      TextInputEditText accountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountInput;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.disabilityCheckBox;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Last lookup: a bind that fails here has already found the other twenty-eight views, yet no
      // holder is returned and the tree is left as it was.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-nine lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once all its required children have been
      // found.
      return new HeaderBarBinding((LinearLayout) rootView, titleText, accountTypeText, infoButton,
          statusText, emptyStateText, depositNote, bankNumberLabel, bankNumberText, bankNameText,
          transitNumberLabel, transitNumberText, accountNumberLabel, accountNumberText, editSection,
          editButton, removeButton, editContainer, bankLayout, bankInput, transitNumberLayout,
          transitNumberInput, accountNumberLayout, accountNumberInput, amountLayout, amountInput,
          confirmCheckBox, submitButton, backButton, progressBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads like Missing required view with ID: <package>:id/amountInput rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
