/*
 * Looks up the 21 views of the address card under a given root and keeps them in final fields, so
 * callers get typed views without calling findViewById themselves. bind is the only way to create
 * an instance: it checks each id in a fixed order and either builds the object through the private
 * constructor or throws, naming the first view it could not find. The read-only lines, the edit
 * form with its input layouts and fields, the save and cancel buttons and the progress bar all
 * come from that one root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.address, the address card of the profile screen. It is bound
 * from the include found by MainScreenBinding2, so it has no inflate methods of its own.
 */
public final class AddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView streetLineText;

  @NonNull
  public final TextView cityLineText;

  @NonNull
  public final TextView countryLineText;

  @NonNull
  public final TextView readOnlyNotice;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final TextInputLayout suiteLayout;

  @NonNull
  public final TextInputEditText suiteInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout provinceLayout;

  @NonNull
  public final TextInputEditText provinceInput;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters must stay in the same order as the call in bind.
   */
  private AddressBinding(@NonNull LinearLayout rootView, @NonNull TextView streetLineText,
      @NonNull TextView cityLineText, @NonNull TextView countryLineText,
      @NonNull TextView readOnlyNotice, @NonNull Button editButton,
      @NonNull LinearLayout editContainer, @NonNull TextInputLayout streetLayout,
      @NonNull TextInputEditText streetInput, @NonNull TextInputLayout suiteLayout,
      @NonNull TextInputEditText suiteInput, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputEditText cityInput, @NonNull TextInputLayout countryLayout,
      @NonNull TextInputEditText countryInput, @NonNull TextInputLayout provinceLayout,
      @NonNull TextInputEditText provinceInput, @NonNull TextInputLayout postalCodeLayout,
      @NonNull TextInputEditText postalCodeInput, @NonNull Button saveButton,
      @NonNull Button cancelButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.streetLineText = streetLineText;
    this.cityLineText = cityLineText;
    this.countryLineText = countryLineText;
    this.readOnlyNotice = readOnlyNotice;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.streetLayout = streetLayout;
    this.streetInput = streetInput;
    this.suiteLayout = suiteLayout;
    this.suiteInput = suiteInput;
    this.cityLayout = cityLayout;
    this.cityInput = cityInput;
    this.countryLayout = countryLayout;
    this.countryInput = countryInput;
    this.provinceLayout = provinceLayout;
    this.provinceInput = provinceInput;
    this.postalCodeLayout = postalCodeLayout;
    this.postalCodeInput = postalCodeInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below. Lookups stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.streetLineText;
      // findChildViewById returns a generic type, so the assignment casts. A view with this id but
      // another type throws ClassCastException here instead of the missing-view message.
      TextView streetLineText = ViewBindings.findChildViewById(rootView, id);
      if (streetLineText == null) {
        break missingId;
      }

      id = R.id.cityLineText;
      TextView cityLineText = ViewBindings.findChildViewById(rootView, id);
      if (cityLineText == null) {
        break missingId;
      }

      id = R.id.countryLineText;
      TextView countryLineText = ViewBindings.findChildViewById(rootView, id);
      if (countryLineText == null) {
        break missingId;
      }

      id = R.id.readOnlyNotice;
      TextView readOnlyNotice = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyNotice == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editContainer;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.streetInput;
      // The input is searched from rootView, not from streetLayout, because the search reaches
      // nested views. The same holds for the other layout and input pairs below.
      TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.suiteLayout;
      TextInputLayout suiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (suiteLayout == null) {
        break missingId;
      }

      id = R.id.suiteInput;
      TextInputEditText suiteInput = ViewBindings.findChildViewById(rootView, id);
      if (suiteInput == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryInput;
      TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      TextInputLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.provinceInput;
      TextInputEditText provinceInput = ViewBindings.findChildViewById(rootView, id);
      if (provinceInput == null) {
        break missingId;
      }

      id = R.id.postalCodeLayout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeInput;
      TextInputEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Last lookup: reaching the constructor means all 21 views were found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException even though all ids resolve.
      return new AddressBinding((LinearLayout) rootView, streetLineText, cityLineText,
          countryLineText, readOnlyNotice, editButton, editContainer, streetLayout, streetInput,
          suiteLayout, suiteInput, cityLayout, cityInput, countryLayout, countryInput,
          provinceLayout, provinceInput, postalCodeLayout, postalCodeInput, saveButton,
          cancelButton, progressBar);
    }
    // Example: with postalCodeInput absent, id still holds R.id.postalCodeInput. getResourceName
    // returns its full name ending in id/postalCodeInput, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails at bind time rather than later, on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
