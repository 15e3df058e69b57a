/*
 * Binds a FrameLayout-rooted screen: an AppBarLayout and Toolbar, two RecyclerViews, an ImageView,
 * a Button, and many LinearLayout rows and panels with their TextViews. Both inflate overloads
 * funnel into bind, which can also be used on a root inflated elsewhere. bind looks up thirty-one
 * children in a fixed sequence. The first one missing ends the lookup with a NullPointerException
 * naming its resource, so a returned binding always has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ScrollDetailBinding {
  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Only the reference is held. This class sets no adapter or layout manager, so the caller must
   * configure the list before it shows anything.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView labelOne;

  /**
   * Typed as a plain View, so any view class at this id satisfies bind, but callers get only the
   * View API.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  /**
   * A second list, separate from itemList. It is likewise left unconfigured here.
   */
  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A view found at this id that is not a Button fails the typed assignment in bind with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameter order follows the field declarations. Many parameters share a type, so swapping two
   * same-typed arguments in bind would still compile but store the wrong views.
   */
  private ScrollDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView itemList,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView,
      @NonNull TextView footerView, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView labelOne, @NonNull View divider, @NonNull TextView labelTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull TextView valueTwo, @NonNull LinearLayout rowSix, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowEight,
      @NonNull RecyclerView secondaryList, @NonNull TextView captionView,
      @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo, @NonNull TextView noteView,
      @NonNull LinearLayout footerLayout, @NonNull Button actionButton, @NonNull Toolbar toolbar,
      @NonNull ImageView iconView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.labelOne = labelOne;
    this.divider = divider;
    this.labelTwo = labelTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.valueTwo = valueTwo;
    this.rowSix = rowSix;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.secondaryList = secondaryList;
    this.captionView = captionView;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.noteView = noteView;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the layout file are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With attach false, the returned view is this
    // layout's root and never the parent.
    View root = inflater.inflate(2131558439, parent, false);
    // A true flag with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The block is left at the first null lookup, with id still set to that view's id, so the code
    // after it can name the failure.
    missingId: {
      id = 2131361922;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362325;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362326;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362327;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362328;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362329;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = 2131362330;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = 2131362331;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362332;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131362333;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362334;
      // Fetched as a plain View, matching the divider field, so no cast narrower than View applies
      // here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362335;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362336;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362337;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131362338;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131362339;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131362340;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = 2131362341;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131362342;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131362343;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = 2131362344;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = 2131362345;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131362346;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = 2131362347;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = 2131362427;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = 2131362428;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The same numeric id is used for rowFive in CardDetailBinding and for container in
      // ToolbarListBinding. Each lookup searches only this root's hierarchy.
      id = 2131362929;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362992;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This toolbar id also appears in CardDetailBinding and ToolbarListBinding. The search here
      // is again limited to this root.
      id = 2131363294;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363298;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363299;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. Arguments must stay in constructor
      // order, since same-typed swaps would not be caught by the compiler.
      return new ScrollDetailBinding((FrameLayout) rootView, appBar, headerLayout, itemList,
          titleView, subtitleView, valueView, footerView, rowOne, rowTwo, labelOne, divider,
          labelTwo, rowThree, rowFour, rowFive, valueTwo, rowSix, valueThree, valueFour, rowSeven,
          rowEight, secondaryList, captionView, panelOne, panelTwo, noteView, footerLayout,
          actionButton, toolbar, iconView, contentLayout);
    }
    // The id of the failing step is turned into its resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
