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
 * Binding for a RelativeLayout root with twenty-three required children. yOUNDUPLoco2 is the root
 * itself, so it and getRoot() are the same object.
 */
public final class GridPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView firstNote;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout studRewardLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final RelativeLayout yOUNDUPLoco2;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final TextView thirdNote;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout teachRewardLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * The arguments must match the call in bind exactly. Many parameters share a type, so a swapped
   * pair still compiles.
   */
  private GridPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView secondValue,
      @NonNull TextView fourthValue, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull LinearLayout secondRow,
      @NonNull TextView firstNote, @NonNull TextView firstValue, @NonNull TextView titleText,
      @NonNull LinearLayout studRewardLayout, @NonNull ImageView firstIcon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull LinearLayout thirdRow, @NonNull RelativeLayout yOUNDUPLoco2,
      @NonNull LinearLayout fifthRow, @NonNull TextView thirdNote,
      @NonNull TextView thirdValue, @NonNull TextView subtitleText,
      @NonNull LinearLayout teachRewardLayout, @NonNull ImageView secondIcon,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.secondValue = secondValue;
    this.fourthValue = fourthValue;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.secondRow = secondRow;
    this.firstNote = firstNote;
    this.firstValue = firstValue;
    this.titleText = titleText;
    this.studRewardLayout = studRewardLayout;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.yOUNDUPLoco2 = yOUNDUPLoco2;
    this.fifthRow = fifthRow;
    this.thirdNote = thirdNote;
    this.thirdValue = thirdValue;
    this.subtitleText = subtitleText;
    this.teachRewardLayout = teachRewardLayout;
    this.secondIcon = secondIcon;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate here, so callers pass a parent or null. attachToParent true
    // needs a non-null parent.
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
    // Lookups run in the order listed, not in numeric id order. When several views are absent, the
    // first in this order is the one reported.
    missingId: {
      id = 2131362036;
      TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131362037;
      TextView fourthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131362212;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362213;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362370;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362371;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // Checked before firstNote even though its id is larger, so a missing secondRow is
      // reported first.
      id = 2131362535;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131362526;
      TextView firstNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNote == null) {
        break missingId;
      }

      id = 2131362527;
      TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131362528;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362530;
      LinearLayout studRewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (studRewardLayout == null) {
        break missingId;
      }

      id = 2131362531;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362532;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362534;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131362928;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // The root cast sits between the checks. A root that is not a RelativeLayout throws
      // ClassCastException after fifteen lookups succeed and before fifthRow is checked.
      RelativeLayout yOUNDUPLoco2 = (RelativeLayout) rootView;

      id = 2131363400;
      LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131363391;
      TextView thirdNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdNote == null) {
        break missingId;
      }

      id = 2131363392;
      TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131363393;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363395;
      LinearLayout teachRewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teachRewardLayout == null) {
        break missingId;
      }

      id = 2131363396;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131363397;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131363399;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // yOUNDUPLoco2 fills both the rootView and yOUNDUPLoco2 parameters, and the root is not cast
      // again.
      return new GridPanelBinding(yOUNDUPLoco2, secondValue, fourthValue, firstButton, secondButton,
          thirdButton, fourthButton, secondRow, firstNote, firstValue, titleText,
          studRewardLayout, firstIcon, firstLabel, secondLabel, thirdRow,
          yOUNDUPLoco2, fifthRow, thirdNote, thirdValue, subtitleText, teachRewardLayout,
          secondIcon, thirdLabel, fourthLabel);
    }
    // getResourceName throws Resources.NotFoundException instead when the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
