/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * toolbar, a card, several LinearLayout rows with their label and value TextViews, and a nested
 * TableBinding for a header subtree. Both inflate overloads end in bind, and callers may also call
 * bind directly on a root they inflated themselves. bind looks up every child by resource id in a
 * fixed order and builds an instance only when all of them are present. The first missing view
 * stops the lookup with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding {
  /**
   * Reached only through getRoot. bind casts the passed view to LinearLayout, so the layout's root
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView subtitleView;

  /**
   * This is a nested binding, not a view. It covers the header subtree and is built by
   * TableBinding.bind during bind.
   */
  @NonNull
  public final TableBinding headerBinding;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null. No field is ever null.
   */
  private CardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull CardView card, @NonNull LinearLayout detailsLayout,
      @NonNull TextView subtitleView, @NonNull TableBinding headerBinding,
      @NonNull LinearLayout rowOne, @NonNull TextView valueOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView valueTwo, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull TextView valueThree, @NonNull TextView valueFour, @NonNull TextView valueFive,
      @NonNull LinearLayout rowFive, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.card = card;
    this.detailsLayout = detailsLayout;
    this.subtitleView = subtitleView;
    this.headerBinding = headerBinding;
    this.rowOne = rowOne;
    this.valueOne = valueOne;
    this.rowTwo = rowTwo;
    this.valueTwo = valueTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.rowFive = rowFive;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to generate layout params from, so the root's
   * layout attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is false
    // so the returned view is the layout root rather than the parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(2131558535, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on null, so the
    // code after the block sees the id of the view that failed. For example, if titleView is found
    // but card is not, id is left at 2131362301 and the message names that resource.
    missingId: {
      id = 2131362108;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362301;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362302;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362303;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362321;
      // Fetched as a plain View because only its subtree matters here. It is handed to
      // TableBinding.bind, and the resulting binding, not the view, is stored.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      TableBinding headerBinding_ = TableBinding.bind(headerBinding);

      id = 2131362304;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362305;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131362306;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131362307;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131362308;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362309;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362310;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362311;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362313;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131362314;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131362315;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131362636;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView itself is cast and stored as the
      // root.
      return new CardDetailBinding((LinearLayout) rootView, titleView, card, detailsLayout,
          subtitleView, headerBinding_, rowOne, valueOne, rowTwo, valueTwo, labelOne, labelTwo,
          labelThree, rowThree, rowFour, valueThree, valueFour, valueFive, rowFive, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case leaves through this single throw, so no partly built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
