/*
 * Binds a view tree rooted at a RelativeLayout to an image, two text inputs, a status text, a
 * progress bar and five buttons. inflate creates the tree and passes it to bind. bind looks each
 * child up in order and also treats the root itself as formLayout, so getRoot and formLayout
 * return the same object. Every field is set once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class InputFormBinding {
  private final RelativeLayout rootView;

  public final ImageView iconImage;

  public final Button cancelButton;

  public final ProgressBar progressBar;

  public final Button closeButton;

  /**
   * formLayout is not a separate child view; it refers to the same object as the root.
   */
  public final RelativeLayout formLayout;

  public final EditText emailInput;

  public final Button resetButton;

  public final Button saveButton;

  public final Button submitButton;

  public final EditText passwordInput;

  public final TextView statusText;

  private InputFormBinding(RelativeLayout rootView, ImageView iconImage, Button cancelButton,
      ProgressBar progressBar, Button closeButton, RelativeLayout formLayout,
      EditText emailInput, Button resetButton, Button saveButton, Button submitButton,
      EditText passwordInput, TextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.statusText = statusText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a parent. A null parent works when attachToParent is false,
   * but true needs a real parent for addView.
   */
  public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputFormBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Several of these ids are also used by ProgressOverlayBinding: this icon, the cancel
      // button, the progress bar, the submit button and the status text. Each resolves against
      // whichever tree is passed in.
      id = 2131361968;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362546;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362607;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362611;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root view itself also serves as the form layout.
      RelativeLayout formLayout = (RelativeLayout) rootView;

      // The root cast just above runs only after the first four children are found. If one of
      // those four is missing, the error names its id. Otherwise a root that is not a
      // RelativeLayout throws ClassCastException there, before the remaining lookups.
      id = 2131362831;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362969;
      Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362977;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131363078;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363366;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131363367;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // formLayout fills both the rootView and formLayout parameters, reusing the one cast.
      // Argument order must match the constructor, where several Buttons sit side by side and a
      // swap would still compile.
      return new InputFormBinding(formLayout, iconImage, cancelButton, progressBar, closeButton,
          formLayout, emailInput, resetButton, saveButton, submitButton, passwordInput,
          statusText);
    }
    // Example: if only passwordInput is absent, id still holds that input's id when the block is
    // left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
