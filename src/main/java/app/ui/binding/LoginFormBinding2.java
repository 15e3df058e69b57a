/*
 * Gives typed access to every view of one school year row: its labels and icon, the three text
 * input pairs of the form, four buttons and a progress bar. inflate builds the row detached,
 * optionally attaches it, and hands it to bind. bind looks up eighteen required ids in field order
 * and either returns a holder with all of them or throws naming the first that is absent. The
 * holder keeps no state beyond these final references and the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.login_form2: one school year row with its declaration form.
 * The email, confirm and password fields hold the start date, end date and school name.
 */
public final class LoginFormBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView panelLabel;

  @NonNull
  public final TextView leftLabel;

  /**
   * rightColumn is held as a container, while rightLabel, iconImage and iconLabel are looked up
   * from the root rather than from rightColumn, so they bind wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Each TextInputLayout is bound alongside the TextInputEditText inside it, and both ids must
   * exist or bind fails.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * primaryButton, positiveButton, negativeButton and secondaryButton are all required by bind,
   * whatever their visibility, since the lookup does not depend on it.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so a holder exists only once bind has found all eighteen views; each parameter is
   * stored unchanged in the field of the same name.
   */
  private LoginFormBinding2(@NonNull LinearLayout rootView, @NonNull TextView panelLabel,
      @NonNull TextView leftLabel, @NonNull LinearLayout rightColumn, @NonNull TextView rightLabel,
      @NonNull ImageView iconImage, @NonNull TextView iconLabel, @NonNull Button primaryButton,
      @NonNull LinearLayout footerLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout confirmLayout,
      @NonNull TextInputEditText confirmInput, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull Button secondaryButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.panelLabel = panelLabel;
    this.leftLabel = leftLabel;
    this.rightColumn = rightColumn;
    this.rightLabel = rightLabel;
    this.iconImage = iconImage;
    this.iconLabel = iconLabel;
    this.primaryButton = primaryButton;
    this.footerLayout = footerLayout;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.confirmLayout = confirmLayout;
    this.confirmInput = confirmInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means root is the row itself rather than the parent, which is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.login_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding2 bind(@NonNull View rootView) {
    // id tracks the lookup under way, so when the labeled block is left on a null result the
    // exception below names that view and not a later one.
    int id;
    missingId: {
      // Lookups go in field order starting with panelLabel; when several views are gone, only the
      // earliest in this order is reported.
      id = R.id.panelLabel;
      TextView panelLabel = ViewBindings.findChildViewById(rootView, id);
      if (panelLabel == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // If emailLayout is present but emailInput is not, id is R.id.emailInput when the block is
      // left, so the message names the input rather than its wrapper.
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirmInput;
      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Last lookup: a failure here discards the seventeen views already found and returns no
      // holder.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is always reported
      // before a root that is not a LinearLayout can fail with ClassCastException.
      return new LoginFormBinding2((LinearLayout) rootView, panelLabel, leftLabel, rightColumn,
          rightLabel, iconImage, iconLabel, primaryButton, footerLayout, emailLayout, emailInput,
          confirmLayout, confirmInput, passwordLayout, passwordInput, positiveButton,
          negativeButton, secondaryButton, progressBar);
    }
    // getResourceName turns the id into its package:type/entry name, so the message reads like
    // Missing required view with ID: <package>:id/emailInput instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
