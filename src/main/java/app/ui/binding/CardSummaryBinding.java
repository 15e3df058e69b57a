/*
 * Binds the card_summary layout, a CardView root with a content ConstraintLayout and eight text
 * views, into one object of final fields. inflate creates the tree and defers to bind. bind casts
 * the root, then resolves each child by ID in declaration order and fails fast with the name of
 * the first absent ID. The card field and the private root are the same view object, so either one
 * reaches the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView: bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final TextView labelBottom;

  @NonNull
  public final TextView valueTop;

  @NonNull
  public final TextView valueBottom;

  @NonNull
  public final TextView extraA;

  @NonNull
  public final TextView extraB;

  @NonNull
  public final TextView extraC;

  @NonNull
  public final TextView extraD;

  private CardSummaryBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelTop,
      @NonNull TextView labelBottom, @NonNull TextView valueTop, @NonNull TextView valueBottom,
      @NonNull TextView extraA, @NonNull TextView extraB, @NonNull TextView extraC,
      @NonNull TextView extraD) {
    this.rootView = rootView;
    this.card = card;
    this.contentLayout = contentLayout;
    this.labelTop = labelTop;
    this.labelBottom = labelBottom;
    this.valueTop = valueTop;
    this.valueBottom = valueBottom;
    this.extraA = extraA;
    this.extraB = extraB;
    this.extraC = extraC;
    this.extraD = extraD;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because the view is inflated detached
   * and then added with parent.addView.
   */
  @NonNull
  public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView throws ClassCastException
    // before any child is searched.
    CardView card = (CardView) rootView;

    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the absent view. For
    // example, if extra_c is absent, the lookups through extra_b succeed, the extra_c lookup
    // returns null, and the exception names the extra_c resource.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_top;
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.label_bottom;
      TextView labelBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelBottom == null) {
        break missingId;
      }

      id = R.id.value_top;
      TextView valueTop = ViewBindings.findChildViewById(rootView, id);
      if (valueTop == null) {
        break missingId;
      }

      id = R.id.value_bottom;
      TextView valueBottom = ViewBindings.findChildViewById(rootView, id);
      if (valueBottom == null) {
        break missingId;
      }

      id = R.id.extra_a;
      TextView extraA = ViewBindings.findChildViewById(rootView, id);
      if (extraA == null) {
        break missingId;
      }

      id = R.id.extra_b;
      TextView extraB = ViewBindings.findChildViewById(rootView, id);
      if (extraB == null) {
        break missingId;
      }

      id = R.id.extra_c;
      TextView extraC = ViewBindings.findChildViewById(rootView, id);
      if (extraC == null) {
        break missingId;
      }

      id = R.id.extra_d;
      TextView extraD = ViewBindings.findChildViewById(rootView, id);
      if (extraD == null) {
        break missingId;
      }

      return new CardSummaryBinding((CardView) rootView, card, contentLayout, labelTop, labelBottom,
          valueTop, valueBottom, extraA, extraB, extraC, extraD);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // successful path returns above, so this line is reached only when one of the nine lookups
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
