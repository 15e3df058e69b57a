/*
 * Gives typed access to fifteen views of the profile form layout: a toolbar, a progress bar, a
 * card, two images, a status label, four plain text inputs, a phone label, a Material input layout
 * with its edit field, a footer column and an action button. inflate always creates the layout
 * with no parent and passes the root to bind. bind finds every view by ID in a fixed order and
 * returns the holder only when all fifteen exist. The first ID with no view is turned into its
 * resource name and thrown in a NullPointerException, so no caller ever gets a partly bound form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.profile_form, the savings account allocation screen: four amount
 * inputs, the SIN input with its label, a status card and the save button.
 */
public final class ProfileFormBinding {
  /**
   * The view passed to bind, returned by getRootLayout; unlike the other fields it is not looked
   * up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final LinearLayout footerColumn;

  @NonNull
  public final Button actionButton;

  private ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull CardView cardView, @NonNull ImageView bannerImage,
      @NonNull ImageView avatarImage, @NonNull TextView statusLabel, @NonNull EditText nameInput,
      @NonNull EditText cityInput, @NonNull EditText addressInput, @NonNull EditText emailInput,
      @NonNull TextView phoneLabel, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputEditText phoneInput, @NonNull LinearLayout footerColumn,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.cardView = cardView;
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.statusLabel = statusLabel;
    this.nameInput = nameInput;
    this.cityInput = cityInput;
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.footerColumn = footerColumn;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout parameters and the view
    // is not attached; whichever container later adds getRootLayout() decides its size.
    View root = inflater.inflate(R.layout.profile_form, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up; a break out of missingId leaves it on the absent view,
    // which the code after the block reports.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this ID fails with a ClassCastException rather than the missing-view message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // The Material input layout and its edit field each need their own ID here; neither is
      // reached through the other.
      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.footerColumn;
      LinearLayout footerColumn = ViewBindings.findChildViewById(rootView, id);
      if (footerColumn == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new ProfileFormBinding((LinearLayout) rootView, toolbar, progressBar, cardView,
          bannerImage, avatarImage, statusLabel, nameInput, cityInput, addressInput, emailInput,
          phoneLabel, phoneLayout, phoneInput, footerColumn, actionButton);
    }
    // Throwing here keeps the @NonNull contract: bind never returns a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
