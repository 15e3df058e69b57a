/*
 * Binds the list_item layout into twenty-one public final fields. The ConstraintLayout root holds
 * label and value text views, a divider, a guideline, two RelativeLayout panels, two icons and
 * footer texts. inflate creates the tree and hands it to bind. bind does one ID lookup per field
 * in declaration order and stops at the first miss with a NullPointerException carrying that ID's
 * resource name. A successful bind therefore means all twenty-one references point into the same
 * inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; inflate is a convenience that
 * ends in bind.
 */
public final class ListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelNote;

  /**
   * Typed as plain View because only its ID is required, not a particular widget class, so any
   * kind of view with that ID passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Bound like any other child: a missing guideline fails bind just as a missing text view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView valueTitle;

  @NonNull
  public final TextView valueSubtitle;

  @NonNull
  public final TextView valueDate;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final TextView valueStatus;

  @NonNull
  public final TextView valueNote;

  @NonNull
  public final RelativeLayout panelLeft;

  @NonNull
  public final RelativeLayout panelRight;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final TextView textExtraA;

  @NonNull
  public final TextView textExtraB;

  @NonNull
  public final TextView textExtraC;

  /**
   * Takes every view already resolved by bind. The parameter order must match the argument order
   * in bind: most parameters are TextViews, so a swap would still compile and go unnoticed.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTitle,
      @NonNull TextView labelSubtitle, @NonNull TextView labelDate, @NonNull TextView labelStatus,
      @NonNull TextView labelAmount, @NonNull TextView labelNote, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull TextView valueTitle, @NonNull TextView valueSubtitle,
      @NonNull TextView valueDate, @NonNull ImageView iconPrimary, @NonNull TextView valueStatus,
      @NonNull TextView valueNote, @NonNull RelativeLayout panelLeft,
      @NonNull RelativeLayout panelRight, @NonNull TextView textFooter,
      @NonNull ImageView iconSecondary, @NonNull TextView textExtraA, @NonNull TextView textExtraB,
      @NonNull TextView textExtraC) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelDate = labelDate;
    this.labelStatus = labelStatus;
    this.labelAmount = labelAmount;
    this.labelNote = labelNote;
    this.divider = divider;
    this.guideline = guideline;
    this.valueTitle = valueTitle;
    this.valueSubtitle = valueSubtitle;
    this.valueDate = valueDate;
    this.iconPrimary = iconPrimary;
    this.valueStatus = valueStatus;
    this.valueNote = valueNote;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.textFooter = textFooter;
    this.iconSecondary = iconSecondary;
    this.textExtraA = textExtraA;
    this.textExtraB = textExtraB;
    this.textExtraC = textExtraC;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent plays two roles: it supplies layout params to the inflater, and it receives the root
   * through addView only when attachToParent is true. For example, inflate(inflater, parent,
   * false) gives a row sized for parent but not yet added to it.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups follow, each writing id first. If labelDate is absent, label_title and
    // label_subtitle resolve, the third lookup returns null, and the exception names labelDate.
    missingId: {
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If the view found is not a Guideline, the typed assignment from the generic lookup throws
      // ClassCastException instead of taking the missing-ID path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      id = R.id.value_subtitle;
      TextView valueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (valueSubtitle == null) {
        break missingId;
      }

      id = R.id.valueDate;
      TextView valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      id = R.id.icon_primary;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.valueStatus;
      TextView valueStatus = ViewBindings.findChildViewById(rootView, id);
      if (valueStatus == null) {
        break missingId;
      }

      id = R.id.valueNote;
      TextView valueNote = ViewBindings.findChildViewById(rootView, id);
      if (valueNote == null) {
        break missingId;
      }

      id = R.id.panel_left;
      // panel_left and panel_right must be RelativeLayout instances, or the typed assignment
      // throws ClassCastException.
      RelativeLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = R.id.panel_right;
      RelativeLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.icon_secondary;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.text_extra_a;
      TextView textExtraA = ViewBindings.findChildViewById(rootView, id);
      if (textExtraA == null) {
        break missingId;
      }

      id = R.id.text_extra_b;
      TextView textExtraB = ViewBindings.findChildViewById(rootView, id);
      if (textExtraB == null) {
        break missingId;
      }

      id = R.id.text_extra_c;
      TextView textExtraC = ViewBindings.findChildViewById(rootView, id);
      if (textExtraC == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of the wrong type is only detected
      // after all twenty-one children are found.
      return new ListItemBinding((ConstraintLayout) rootView, labelTitle, labelSubtitle, labelDate,
          labelStatus, labelAmount, labelNote, divider, guideline, valueTitle, valueSubtitle,
          valueDate, iconPrimary, valueStatus, valueNote, panelLeft, panelRight, textFooter,
          iconSecondary, textExtraA, textExtraB, textExtraC);
    }
    // Only the break path reaches this line, because the successful path returns above, so
    // getResourceName runs at most once per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
