/*
 * Holds typed references to a panel with two parallel groups of children, one prefixed stud and
 * one prefixed teach. Each group has a title, a subtitle, an info text and a reward group of
 * layout, icon, label and text. Shared date and detail texts and four buttons sit beside them.
 * inflate creates the tree from a layout resource and passes the root to bind, which resolves
 * twenty-three children one at a time and then builds the holder. The root RelativeLayout is
 * stored twice, as rootView and as yOUNDUPLoco2. Binding stops at the first absent child and
 * throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the private constructor, so a holder always reflects
 * the tree it was bound from; a new tree needs a new call to bind.
 */
public final class GridPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView detail;

  @NonNull
  public final Button btnCancelRow;

  @NonNull
  public final Button btnConfirmRow;

  @NonNull
  public final Button btnEditRow;

  @NonNull
  public final Button btnRequestRewardRow;

  @NonNull
  public final LinearLayout linearLayoutStud;

  @NonNull
  public final TextView studTitle;

  @NonNull
  public final TextView studSubtitle;

  @NonNull
  public final TextView studInfo;

  @NonNull
  public final LinearLayout studRewardLayout;

  @NonNull
  public final ImageView studRewardIcon;

  @NonNull
  public final TextView studRewardLabel;

  @NonNull
  public final TextView studRewardText;

  @NonNull
  public final LinearLayout circularReveal;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout yOUNDUPLoco2;

  @NonNull
  public final LinearLayout linearLayoutTeach;

  @NonNull
  public final TextView teachTitle;

  @NonNull
  public final TextView teachSubtitle;

  @NonNull
  public final TextView teachInfo;

  @NonNull
  public final LinearLayout teachRewardLayout;

  @NonNull
  public final ImageView teachRewardIcon;

  @NonNull
  public final TextView teachRewardLabel;

  @NonNull
  public final TextView teachRewardText;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind: many parameters share a type, so a swap would still compile but would attach
   * the wrong views to fields.
   */
  private GridPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView detail, @NonNull Button btnCancelRow,
      @NonNull Button btnConfirmRow, @NonNull Button btnEditRow,
      @NonNull Button btnRequestRewardRow, @NonNull LinearLayout linearLayoutStud,
      @NonNull TextView studTitle, @NonNull TextView studSubtitle, @NonNull TextView studInfo,
      @NonNull LinearLayout studRewardLayout, @NonNull ImageView studRewardIcon,
      @NonNull TextView studRewardLabel, @NonNull TextView studRewardText,
      @NonNull LinearLayout circularReveal, @NonNull RelativeLayout yOUNDUPLoco2,
      @NonNull LinearLayout linearLayoutTeach, @NonNull TextView teachTitle,
      @NonNull TextView teachSubtitle, @NonNull TextView teachInfo,
      @NonNull LinearLayout teachRewardLayout, @NonNull ImageView teachRewardIcon,
      @NonNull TextView teachRewardLabel, @NonNull TextView teachRewardText) {
    this.rootView = rootView;
    this.date = date;
    this.detail = detail;
    this.btnCancelRow = btnCancelRow;
    this.btnConfirmRow = btnConfirmRow;
    this.btnEditRow = btnEditRow;
    this.btnRequestRewardRow = btnRequestRewardRow;
    this.linearLayoutStud = linearLayoutStud;
    this.studTitle = studTitle;
    this.studSubtitle = studSubtitle;
    this.studInfo = studInfo;
    this.studRewardLayout = studRewardLayout;
    this.studRewardIcon = studRewardIcon;
    this.studRewardLabel = studRewardLabel;
    this.studRewardText = studRewardText;
    this.circularReveal = circularReveal;
    this.yOUNDUPLoco2 = yOUNDUPLoco2;
    this.linearLayoutTeach = linearLayoutTeach;
    this.teachTitle = teachTitle;
    this.teachSubtitle = teachSubtitle;
    this.teachInfo = teachInfo;
    this.teachRewardLayout = teachRewardLayout;
    this.teachRewardIcon = teachRewardIcon;
    this.teachRewardLabel = teachRewardLabel;
    this.teachRewardText = teachRewardText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(2131558698, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // Each failed check leaves this block with id still set to the child just tried, which the
    // code after the block turns into an error message.
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one, so a break always
      // reports the first missing child in this order, even if later ones are missing too. For
      // example, with studInfo absent the nine lookups before it succeed, and the block is left
      // while id holds the value assigned just before the studInfo lookup.
      id = 2131362036;
      // Each cast relies on the layout: a view with this id but of another class fails with
      // ClassCastException, not with the missing-view message.
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362037;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = 2131362212;
      Button btnCancelRow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRow == null) {
        break missingId;
      }

      id = 2131362213;
      Button btnConfirmRow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRow == null) {
        break missingId;
      }

      id = 2131362370;
      Button btnEditRow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditRow == null) {
        break missingId;
      }

      id = 2131362371;
      Button btnRequestRewardRow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRewardRow == null) {
        break missingId;
      }

      id = 2131362535;
      LinearLayout linearLayoutStud = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStud == null) {
        break missingId;
      }

      id = 2131362526;
      TextView studTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studTitle == null) {
        break missingId;
      }

      id = 2131362527;
      TextView studSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studSubtitle == null) {
        break missingId;
      }

      id = 2131362528;
      TextView studInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studInfo == null) {
        break missingId;
      }

      id = 2131362530;
      LinearLayout studRewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (studRewardLayout == null) {
        break missingId;
      }

      id = 2131362531;
      ImageView studRewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (studRewardIcon == null) {
        break missingId;
      }

      id = 2131362532;
      TextView studRewardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studRewardLabel == null) {
        break missingId;
      }

      id = 2131362534;
      TextView studRewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studRewardText == null) {
        break missingId;
      }

      id = 2131362928;
      LinearLayout circularReveal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (circularReveal == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id; a root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already run.
      RelativeLayout yOUNDUPLoco2 = (RelativeLayout) rootView;

      id = 2131363400;
      LinearLayout linearLayoutTeach = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTeach == null) {
        break missingId;
      }

      id = 2131363391;
      TextView teachTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachTitle == null) {
        break missingId;
      }

      id = 2131363392;
      TextView teachSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachSubtitle == null) {
        break missingId;
      }

      id = 2131363393;
      TextView teachInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachInfo == null) {
        break missingId;
      }

      id = 2131363395;
      LinearLayout teachRewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teachRewardLayout == null) {
        break missingId;
      }

      id = 2131363396;
      ImageView teachRewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teachRewardIcon == null) {
        break missingId;
      }

      id = 2131363397;
      TextView teachRewardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachRewardLabel == null) {
        break missingId;
      }

      id = 2131363399;
      TextView teachRewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachRewardText == null) {
        break missingId;
      }

      // yOUNDUPLoco2 is passed twice, once as the root and once as its own field.
      return new GridPanelBinding(yOUNDUPLoco2, date, detail, btnCancelRow, btnConfirmRow,
          btnEditRow, btnRequestRewardRow, linearLayoutStud, studTitle, studSubtitle, studInfo,
          studRewardLayout, studRewardIcon, studRewardLabel, studRewardText, circularReveal,
          yOUNDUPLoco2, linearLayoutTeach, teachTitle, teachSubtitle, teachInfo, teachRewardLayout,
          teachRewardIcon, teachRewardLabel, teachRewardText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
