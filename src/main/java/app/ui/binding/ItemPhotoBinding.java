package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the LinearLayout root and its twelve required children. Instances come only from bind,
 * which never returns one with a null field.
 */
public final class ItemPhotoBinding {
  private final LinearLayout rootView;

  public final TextView expandText;

  public final ImageView expandIcon;

  public final LinearLayout expandButton;

  public final ImageView iconImage;

  public final LinearLayout detailsLayout;

  public final TextView valueText;

  public final LinearLayout domesticCallButton;

  public final TextView domesticPhoneText;

  public final LinearLayout otherCountriesCallButton;

  public final TextView otherCountriesPhoneText;

  public final TextView subtitleText;

  public final TextView planIdText;

  /**
   * Arguments must follow the field order exactly. Many share a type, so a swapped pair still
   * compiles but binds the wrong view.
   */
  private ItemPhotoBinding(LinearLayout rootView, TextView expandText, ImageView expandIcon,
      LinearLayout expandButton, ImageView iconImage, LinearLayout detailsLayout,
      TextView valueText, LinearLayout domesticCallButton, TextView domesticPhoneText, LinearLayout otherCountriesCallButton,
      TextView otherCountriesPhoneText, TextView subtitleText, TextView planIdText) {
    this.rootView = rootView;
    this.expandText = expandText;
    this.expandIcon = expandIcon;
    this.expandButton = expandButton;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.domesticCallButton = domesticCallButton;
    this.domesticPhoneText = domesticPhoneText;
    this.otherCountriesCallButton = otherCountriesCallButton;
    this.otherCountriesPhoneText = otherCountriesPhoneText;
    this.subtitleText = subtitleText;
    this.planIdText = planIdText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind
    // casts. Attaching, when asked, is done separately below.
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361898;
      TextView expandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block with id still holding this value. A view of another type
      // fails the cast above with ClassCastException instead.
      if (expandText == null) {
        break missingId;
      }

      id = 2131362398;
      ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = 2131362399;
      LinearLayout expandButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = 2131362412;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362413;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362417;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363325;
      LinearLayout domesticCallButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (domesticCallButton == null) {
        break missingId;
      }

      id = 2131363326;
      TextView domesticPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (domesticPhoneText == null) {
        break missingId;
      }

      id = 2131363327;
      LinearLayout otherCountriesCallButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherCountriesCallButton == null) {
        break missingId;
      }

      id = 2131363328;
      TextView otherCountriesPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCountriesPhoneText == null) {
        break missingId;
      }

      id = 2131363329;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363330;
      TextView planIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planIdText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPhotoBinding((LinearLayout) rootView, expandText, expandIcon,
          expandButton, iconImage, detailsLayout, valueText, domesticCallButton, domesticPhoneText, otherCountriesCallButton,
          otherCountriesPhoneText, subtitleText, planIdText);
    }
    // id names the first child missing in lookup order, and children after it are never checked.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
