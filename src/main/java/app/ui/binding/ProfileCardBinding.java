/*
 * Binds the profile_card layout, a ConstraintLayout root with a title, a top section with text and
 * icon, body texts, a footer layout and an included action panel. bind walks the IDs in
 * declaration order, breaks out on the first absent view and throws naming it. layoutBody is not
 * looked up but taken from the root, and the footer view is wrapped by ActionPanelBinding.bind.
 * inflate only builds the tree, attaches it when asked, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textSub;

  /**
   * Same object as rootView and getRoot, because bind casts the root into this field instead of
   * searching for an ID.
   */
  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final TextView textFooter;

  /**
   * Nested binding built from the view with the footer ID. It is separate from layoutFooter and
   * textFooter, which are looked up on their own.
   */
  @NonNull
  public final ActionPanelBinding footer;

  /**
   * Fifteen parameters, many of them TextViews; their order must stay in step with the call in
   * bind, or views would be swapped without any error.
   */
  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView textTop, @NonNull ImageView iconView,
      @NonNull TextView textSub, @NonNull ConstraintLayout layoutBody, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD,
      @NonNull TextView textE, @NonNull ConstraintLayout layoutFooter, @NonNull TextView textFooter,
      @NonNull ActionPanelBinding footer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.layoutTop = layoutTop;
    this.textTop = textTop;
    this.iconView = iconView;
    this.textSub = textSub;
    this.layoutBody = layoutBody;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.layoutFooter = layoutFooter;
    this.textFooter = textFooter;
    this.footer = footer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because attaching is done with
   * parent.addView after inflating detached.
   */
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      // The cast sits mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException after text_sub is found and before text_a is searched.
      ConstraintLayout layoutBody = (ConstraintLayout) rootView;

      id = R.id.text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.text_e;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      // The textFooter field is filled from profile_text_footer, and if that view is absent, the
      // message reports that resource name.
      id = R.id.profile_text_footer;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is found as a plain View and checked for null before ActionPanelBinding.bind
      // receives it, so a missing footer is reported here with the footer ID.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ActionPanelBinding binding_footer = ActionPanelBinding.bind(footer);

      return new ProfileCardBinding((ConstraintLayout) rootView, titleText, layoutTop, textTop,
          iconView, textSub, layoutBody, textA, textB, textC, textD, textE, layoutFooter, textFooter,
          binding_footer);
    }
    // Reached after any of the thirteen ID lookups breaks. A root of the wrong type never gets
    // here, since its cast throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
