/*
 * Holds typed references to the views of a form laid out inside a MaterialCardView. bind looks up
 * each required child by its resource id in a fixed order and passes the views it finds to the
 * private constructor, which stores them in final public fields. The header include is wrapped in
 * its own TripleTextLayoutBinding rather than kept as a plain view. A call to bind either returns
 * a binding with every field set or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class CardFormBinding {
  /**
   * Kept private and exposed through getRoot, already typed as the card, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the binding for the included header, not its root view; that view is reached through
   * includedHeader.getRoot().
   */
  @NonNull
  public final TripleTextLayoutBinding includedHeader;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Filled from the same root object as rootView, so for every binding made by bind, cardView and
   * getRoot() are the same instance.
   */
  @NonNull
  public final MaterialCardView cardView;

  private CardFormBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TripleTextLayoutBinding includedHeader,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextView errorText, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton deleteButton,
      @NonNull ConstraintLayout buttonRow, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedHeader = includedHeader;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.buttonRow = buttonRow;
    this.progressBar = progressBar;
    this.cardView = cardView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read it. Each step
    // assigns id before its lookup, so on any break, id names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.included_header;
      // Typed as a plain View because this method only checks that it is present before handing it
      // on.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // TripleTextLayoutBinding binds the included header's children. A missing child there is
      // reported with its own id, and the email and later lookups are never reached.
      TripleTextLayoutBinding binding_includedHeader = TripleTextLayoutBinding.bind(includedHeader);

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.card_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.button_row;
      ConstraintLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.card_progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root of any type other than MaterialCardView throws ClassCastException here, after every
      // child lookup has already succeeded.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new CardFormBinding((MaterialCardView) rootView, titleText, subtitleText,
          binding_includedHeader, emailLayout, emailInput, errorText, passwordLayout,
          passwordInput, saveButton, cancelButton, deleteButton, buttonRow, progressBar, cardView);
    }
    // Only reached through a break. For example, if save_button is absent, every earlier lookup
    // passed, id still holds R.id.save_button, and getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never searched. A layout that lacks several views therefore shows them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
