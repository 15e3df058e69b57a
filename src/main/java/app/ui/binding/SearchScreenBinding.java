/*
 * Binds the search screen layout rooted in a ConstraintLayout. inflate builds the tree, and bind
 * resolves the cards, text views, retry button, list, NestedScrollView, SearchView and toolbar by
 * ID before the private constructor stores them. Lookups go in a fixed order and the first absent
 * one aborts with a NullPointerException naming its resource, so a returned binding has every
 * field set. The binding keeps only view references, and getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SearchScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all lookups succeed. Two CardView and four TextView parameters
   * share types, so argument order must match the fields.
   */
  private SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull CardView searchCard,
      @NonNull LinearLayout listLayout, @NonNull TextView emptyText, @NonNull Button retryButton,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.searchCard = searchCard;
    this.listLayout = listLayout;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the result is detached and carries no container layout params until it is
   * added somewhere.
   */
  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the inflated root.
    View root = inflater.inflate(2131558537, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id set to the failing lookup.
    missingId: {
      id = 2131362053;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362316;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362427;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362428;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362637;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362638;
      CardView searchCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362939;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362992;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131363059;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363060;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363062;
      // This is the androidx.appcompat SearchView. A framework android.widget.SearchView under
      // this ID would fail the cast with ClassCastException.
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new SearchScreenBinding((ConstraintLayout) rootView, cardView, titleText, headerLayout,
          subtitleText, countText, searchCard, listLayout, emptyText, retryButton, recyclerView,
          scrollView, searchView, toolbar);
    }
    // Names the missing view by its resource name in the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
