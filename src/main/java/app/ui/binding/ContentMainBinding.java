/*
 * Binds a view tree rooted at a ConstraintLayout to twenty-five typed children: text views, two
 * RecyclerViews, an app bar, a button, an image and several LinearLayout containers. inflate
 * creates the tree and passes it to bind, which resolves each child by id in a fixed sequence and
 * builds the instance only when all of them are present. The instance keeps no state beyond these
 * final references. Unlike AppBarBinding and the dialog bindings, it has no single-argument
 * inflate, so callers always pass a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ContentMainBinding {
  /**
   * Kept private and handed out by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Looked up with the same id AppBarBinding uses, so it resolves to whichever view carries that
   * id beneath this root.
   */
  public final AppBarLayout appBar;

  public final TextView noteText;

  public final LinearLayout sectionOneContainer;

  public final TextView sectionOneTitle;

  /**
   * listView and footerList are two separate RecyclerViews. bind only finds them and attaches no
   * adapter or layout manager to either.
   */
  public final RecyclerView listView;

  public final LinearLayout itemContainerOne;

  public final LinearLayout itemContainerTwo;

  public final TextView priceText;

  public final LinearLayout detailContainer;

  public final TextView detailLabel;

  public final TextView detailSubtitle;

  public final TextView detailTitle;

  public final LinearLayout footerContainer;

  public final RecyclerView footerList;

  public final LinearLayout itemContainerThree;

  public final LinearLayout sectionTwoContainer;

  public final LinearLayout titleContainer;

  public final TextView quantityText;

  public final TextView statusText;

  public final Button actionButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView totalText;

  public final ImageView iconImage;

  public final LinearLayout bottomContainer;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private ContentMainBinding(ConstraintLayout rootView, AppBarLayout appBar, TextView noteText,
      LinearLayout sectionOneContainer, TextView sectionOneTitle, RecyclerView listView,
      LinearLayout itemContainerOne, LinearLayout itemContainerTwo, TextView priceText,
      LinearLayout detailContainer, TextView detailLabel, TextView detailSubtitle,
      TextView detailTitle, LinearLayout footerContainer, RecyclerView footerList,
      LinearLayout itemContainerThree, LinearLayout sectionTwoContainer,
      LinearLayout titleContainer, TextView quantityText, TextView statusText,
      Button actionButton, TextView subtitleText, TextView titleText, TextView totalText,
      ImageView iconImage, LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noteText = noteText;
    this.sectionOneContainer = sectionOneContainer;
    this.sectionOneTitle = sectionOneTitle;
    this.listView = listView;
    this.itemContainerOne = itemContainerOne;
    this.itemContainerTwo = itemContainerTwo;
    this.priceText = priceText;
    this.detailContainer = detailContainer;
    this.detailLabel = detailLabel;
    this.detailSubtitle = detailSubtitle;
    this.detailTitle = detailTitle;
    this.footerContainer = footerContainer;
    this.footerList = footerList;
    this.itemContainerThree = itemContainerThree;
    this.sectionTwoContainer = sectionTwoContainer;
    this.titleContainer = titleContainer;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.iconImage = iconImage;
    this.bottomContainer = bottomContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * As in the other bindings, parent only supplies layout params during inflation and attaching is
   * done by hand. attachToParent true therefore needs a non-null parent.
   */
  public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the root is a ConstraintLayout
   * and every id resolves somewhere beneath it. On the first id that does not resolve it throws,
   * and the later ids are never checked.
   */
  public static ContentMainBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: if noteText's view were absent, id would still hold the second id when the break
      // runs. The message would name that resource, and the appBar already found would be
      // discarded.
      id = 2131361922;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361982;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362008;
      LinearLayout sectionOneContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOneContainer == null) {
        break missingId;
      }

      id = 2131362009;
      TextView sectionOneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionOneTitle == null) {
        break missingId;
      }

      id = 2131362022;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362023;
      LinearLayout itemContainerOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainerOne == null) {
        break missingId;
      }

      id = 2131362024;
      LinearLayout itemContainerTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainerTwo == null) {
        break missingId;
      }

      id = 2131362052;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362123;
      LinearLayout detailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = 2131362156;
      TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = 2131362157;
      TextView detailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = 2131362158;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = 2131362197;
      LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131362198;
      RecyclerView footerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (footerList == null) {
        break missingId;
      }

      id = 2131362199;
      LinearLayout itemContainerThree =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainerThree == null) {
        break missingId;
      }

      id = 2131362384;
      LinearLayout sectionTwoContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoContainer == null) {
        break missingId;
      }

      id = 2131362400;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131362511;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = 2131362512;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Each cast assumes the view found under the id has the expected class. A view of another
      // type throws ClassCastException, which the missing-id path does not catch.
      id = 2131362547;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362548;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362550;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362588;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362614;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362760;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as TextView or LinearLayout, so a swap would still compile and bind the wrong
      // views to fields.
      return new ContentMainBinding((ConstraintLayout) rootView, appBar, noteText,
          sectionOneContainer, sectionOneTitle, listView, itemContainerOne, itemContainerTwo,
          priceText, detailContainer, detailLabel, detailSubtitle, detailTitle, footerContainer,
          footerList, itemContainerThree, sectionTwoContainer, titleContainer, quantityText,
          statusText, actionButton, subtitleText, titleText, totalText, iconImage,
          bottomContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is not among the app's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
