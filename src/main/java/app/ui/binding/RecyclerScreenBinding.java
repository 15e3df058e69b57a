/*
 * Binds the f_recycler screen, a CoordinatorLayout root holding a FixedRecyclerView, a fragment
 * container, an overlay, a sheet container, two icons, an action button and a summary card.
 * inflate builds the tree and passes its root to bind. bind looks up the required children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. getRoot
 * returns the same root bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.utils.FixedRecyclerView;

public final class RecyclerScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as plain View, so any view class under id overlayView is accepted without a cast
   * failure.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout sheetContainer;

  /**
   * Same object as rootView and getRoot, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView summaryCard;

  private RecyclerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedRecyclerView recyclerView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View overlayView,
      @NonNull FrameLayout sheetContainer, @NonNull CoordinatorLayout contentRoot,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull Button actionButton,
      @NonNull CardView summaryCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fragmentContainer = fragmentContainer;
    this.overlayView = overlayView;
    this.sheetContainer = sheetContainer;
    this.contentRoot = contentRoot;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.summaryCard = summaryCard;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately below, so bind always sees
    // the inflated root.
    View root = inflater.inflate(R.layout.f_recycler, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after the block. id keeps the last id tried, so
    // if leftIcon is absent the message names leftIcon, even though later views were never
    // checked.
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches below the root, never the root itself, which is why contentRoot
      // is taken by casting instead.
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      // The cast runs only after the first four children were found. A root that is not a
      // CoordinatorLayout is reported as a missing view if one of those is absent, and as
      // ClassCastException otherwise.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already stored in contentRoot.
      return new RecyclerScreenBinding((CoordinatorLayout) rootView, recyclerView, fragmentContainer,
          overlayView, sheetContainer, contentRoot, leftIcon, rightIcon, actionButton, summaryCard);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
