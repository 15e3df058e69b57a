/*
 * Binds a card layout whose root is a CardView. Seven text views and one button are looked up
 * under that root, and the root itself serves as the card field. inflate builds the layout,
 * optionally adds it to a parent and calls bind. bind fails with a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.card_item4: a card for one dependant with an action button.
 */
public final class CardItemBinding4 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button actionButton;

  private CardItemBinding4(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView label, @NonNull TextView subtitle, @NonNull TextView detailText,
      @NonNull TextView captionText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView footerText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
    this.subtitle = subtitle;
    this.detailText = detailText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CardView itself, which bind casts. With
    // true it would return parent, and that cast would fail.
    View root = inflater.inflate(R.layout.card_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the exception. id is never set for card because
    // card is taken from rootView, not searched.
    missingId: {
      // card is the root itself, so it and getRoot() are the same object.
      CardView card = (CardView) rootView;

      id = R.id.label;
      // Lookups search below the root; a view with this id but another type throws
      // ClassCastException at the assignment.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rootView is cast twice, once for card and once here, both on the same object. A root that
      // is not a CardView therefore already failed at the first cast, before any lookup.
      return new CardItemBinding4((CardView) rootView, card, label, subtitle, detailText,
          captionText, valueText, statusText, footerText, actionButton);
    }
    // Example: if actionButton is missing, all seven text lookups succeed, id ends as
    // R.id.actionButton and the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
