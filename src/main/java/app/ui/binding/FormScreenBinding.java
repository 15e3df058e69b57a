/*
 * Binds the form screen layout, whose root must be a RelativeLayout. inflate builds the view tree,
 * and bind resolves the button, each input, its layout wrapper, both spinners and the bars by ID
 * before the private constructor stores them. Every lookup is required, so bind either returns a
 * binding with all fields non-null or throws a NullPointerException naming the first missing ID in
 * lookup order. No field aliases the root, so getRoot is the only way to reach it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once every view has been found. The three TextInputEditText parameters
   * share a type, as do the three TextInputLayout ones, so argument order must match the fields
   * exactly.
   */
  private FormScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInput,
      @NonNull LinearLayout optionsLayout, @NonNull Spinner categorySpinner,
      @NonNull LinearLayout priorityLayout, @NonNull Spinner prioritySpinner,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.optionsLayout = optionsLayout;
    this.categorySpinner = categorySpinner;
    this.priorityLayout = priorityLayout;
    this.prioritySpinner = prioritySpinner;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the result is detached.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(2131558444, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break exits here carrying the failing ID in id. Success returns from within the block.
    missingId: {
      id = 2131361926;
      // The first lookup that returns null ends the search, so later views are not checked until
      // this one is present.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362077;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131362081;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362100;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362101;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362102;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131362103;
      TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362842;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131362844;
      Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = 2131362879;
      LinearLayout priorityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priorityLayout == null) {
        break missingId;
      }

      id = 2131362881;
      Spinner prioritySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = 2131363293;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout. All
      // lookups have already passed by this point.
      return new FormScreenBinding((RelativeLayout) rootView, submitButton, nameLayout, nameInput,
          emailLayout, emailInput, phoneLayout, phoneInput, optionsLayout, categorySpinner,
          priorityLayout, prioritySpinner, appBar, toolbar);
    }
    // Maps the numeric ID to its resource name for the message. An ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
