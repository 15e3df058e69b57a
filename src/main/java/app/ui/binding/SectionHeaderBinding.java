/*
 * Gives typed access to a card layout whose root card is itself one of the bound views, plus one
 * text view inside it. There is no inflate method, so bind only wraps a card that was already
 * inflated. bind casts the root to CardView, which fails for any other root type, and then
 * requires the contentLayout text view, throwing with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.section_header: a clickable card with one line of text.
 * OrderCardBinding binds it from its summary_panel include.
 */
public final class SectionHeaderBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView contentLayout;

  private SectionHeaderBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView contentLayout) {
    this.rootView = rootView;
    this.card = card;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is the root itself, so it and getRoot() are the same object.
      CardView card = (CardView) rootView;

      id = R.id.contentLayout;
      // The lookup searches only the card's descendants, never the card itself, so this text view
      // must sit inside it.
      TextView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Both the root and card arguments are the same view.
      return new SectionHeaderBinding((CardView) rootView, card, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
