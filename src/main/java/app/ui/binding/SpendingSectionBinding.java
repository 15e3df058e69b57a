/*
 * Gives typed access to seventeen views of the spending section layout: a header layout, several
 * texts and an expand icon, a details layout with plan name, description and start and end fields,
 * a runoff text, and a link row with its text. inflate creates the section detached, adds it to
 * the parent when asked, and passes the section root to bind. bind looks every view up in a fixed
 * order and builds the holder only when all are found; the first missing ID is named in a
 * NullPointerException, so callers never get a partly bound section.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.spending_section: a spending account card whose header expands
 * the details.
 */
public final class SpendingSectionBinding {
  /**
   * The view given to bind; it is not looked up by ID, so the layout's root needs no ID of its
   * own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView allocationText;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView expensePlanNameText;

  @NonNull
  public final TextView expenseDescriptionText;

  @NonNull
  public final TextView startYearText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endYearText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView runoffText;

  /**
   * linkButton is typed as a LinearLayout, not a Button, so the view under this ID must be a
   * LinearLayout for the cast to pass.
   */
  @NonNull
  public final LinearLayout linkButton;

  @NonNull
  public final TextView linkText;

  private SpendingSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView descriptionText, @NonNull TextView statusText,
      @NonNull ImageView expandIcon, @NonNull TextView allocationText,
      @NonNull TextView callToActionText, @NonNull TextView currencyText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView expensePlanNameText,
      @NonNull TextView expenseDescriptionText, @NonNull TextView startYearText,
      @NonNull TextView startDateText, @NonNull TextView endYearText, @NonNull TextView endDateText,
      @NonNull TextView runoffText, @NonNull LinearLayout linkButton, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.expandIcon = expandIcon;
    this.allocationText = allocationText;
    this.callToActionText = callToActionText;
    this.currencyText = currencyText;
    this.detailsLayout = detailsLayout;
    this.expensePlanNameText = expensePlanNameText;
    this.expenseDescriptionText = expenseDescriptionText;
    this.startYearText = startYearText;
    this.startDateText = startDateText;
    this.endYearText = endYearText;
    this.endDateText = endDateText;
    this.runoffText = runoffText;
    this.linkButton = linkButton;
    this.linkText = linkText;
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
  public static SpendingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the section root; adding it below instead of through
    // the inflater means bind never receives the parent.
    View root = inflater.inflate(R.layout.spending_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendingSectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; when a break leaves the labeled block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches the descendants of rootView and infers the return type from the
      // variable, so a view of the wrong class under this ID fails with a ClassCastException
      // instead of the missing-view message.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.allocationText;
      TextView allocationText = ViewBindings.findChildViewById(rootView, id);
      if (allocationText == null) {
        break missingId;
      }

      id = R.id.callToActionText;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.expensePlanNameText;
      TextView expensePlanNameText = ViewBindings.findChildViewById(rootView, id);
      if (expensePlanNameText == null) {
        break missingId;
      }

      id = R.id.expenseDescriptionText;
      TextView expenseDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (expenseDescriptionText == null) {
        break missingId;
      }

      // Start and end each have a year text and a date text: four separate IDs that must all
      // exist.
      id = R.id.startYearText;
      TextView startYearText = ViewBindings.findChildViewById(rootView, id);
      if (startYearText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.endYearText;
      TextView endYearText = ViewBindings.findChildViewById(rootView, id);
      if (endYearText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.runoffText;
      TextView runoffText = ViewBindings.findChildViewById(rootView, id);
      if (runoffText == null) {
        break missingId;
      }

      id = R.id.linkButton;
      LinearLayout linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // All seventeen views were found; the cast requires the layout's root to be a LinearLayout.
      return new SpendingSectionBinding((LinearLayout) rootView, headerLayout, descriptionText,
          statusText, expandIcon, allocationText, callToActionText, currencyText, detailsLayout,
          expensePlanNameText, expenseDescriptionText, startYearText, startDateText, endYearText,
          endDateText, runoffText, linkButton, linkText);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
