/*
 * Binds a view tree rooted at a LinearLayout to twelve children: six text views, two image views
 * and four nested LinearLayouts. inflate builds the tree and passes it to bind, which resolves
 * each child by id in a fixed order and constructs the instance only when all are found.
 * findChildViewById searches the whole subtree under each direct child of the root. So views
 * inside the nested containers are still resolved from the root, not from their own container. The
 * instance keeps nothing but these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemPhotoBinding {
  private final LinearLayout rootView;

  public final TextView labelText;

  /**
   * avatarImage and avatarContainer are bound as independent fields; nothing here checks that the
   * image sits inside that container.
   */
  public final ImageView avatarImage;

  public final LinearLayout avatarContainer;

  public final ImageView iconImage;

  public final LinearLayout iconContainer;

  public final TextView valueText;

  public final LinearLayout rowOne;

  public final TextView countText;

  public final LinearLayout rowTwo;

  public final TextView dateText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Private, so only bind creates instances, and it has already ensured every argument is
   * non-null.
   */
  private ItemPhotoBinding(LinearLayout rootView, TextView labelText, ImageView avatarImage,
      LinearLayout avatarContainer, ImageView iconImage, LinearLayout iconContainer,
      TextView valueText, LinearLayout rowOne, TextView countText, LinearLayout rowTwo,
      TextView dateText, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.iconImage = iconImage;
    this.iconContainer = iconContainer;
    this.valueText = valueText;
    this.rowOne = rowOne;
    this.countText = countText;
    this.rowTwo = rowTwo;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument inflate exists. A non-null parent supplies layout params, and
   * attachToParent true requires one, because addView is called on it directly.
   */
  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose root is a LinearLayout and whose subtree holds all twelve ids. It stops
   * at the first id that does not resolve and reports only that one.
   */
  public static ItemPhotoBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361898;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362398;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362399;
      LinearLayout avatarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = 2131362412;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362413;
      LinearLayout iconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362417;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363325;
      // The two row containers and the icon and avatar containers are all LinearLayouts. A view of
      // another class under one of these ids throws ClassCastException at its cast instead of the
      // missing-view error.
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131363326;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363327;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363328;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363329;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363330;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. Six TextViews and four
      // LinearLayouts share types, so a swapped pair would still compile and bind the wrong views.
      return new ItemPhotoBinding((LinearLayout) rootView, labelText, avatarImage,
          avatarContainer, iconImage, iconContainer, valueText, rowOne, countText, rowTwo,
          dateText, subtitleText, titleText);
    }
    // Example: with dateText's view absent, id still holds the tenth id looked up when the block
    // is left, so getResourceName names that resource. If the id is not a known resource,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
