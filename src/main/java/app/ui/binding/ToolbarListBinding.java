/*
 * Binds a ConstraintLayout-rooted screen with an AppBarLayout, a Toolbar, two RecyclerViews and a
 * LinearLayout container. Callers inflate through either overload or call bind on an existing
 * root. bind checks the five children in order, throws on the first one missing, and otherwise
 * wraps them with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so when the app bar is absent, its id is the one reported even if later views
   * are missing too.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  /**
   * Uses the same id as rowFive in CardDetailBinding and footerLayout in ScrollDetailBinding, but
   * it is resolved only within this root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
      @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root. Any attaching happens in the
    // step below.
    View root = inflater.inflate(2131558438, parent, false);
    // parent must be non-null when this flag is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup records its id before searching, so a break leaves the id of the first absent
    // view for the message below.
    missingId: {
      id = 2131361922;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362276;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = 2131362282;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found. A wrong root type
      // therefore surfaces as ClassCastException only when nothing is missing.
      return new ToolbarListBinding((ConstraintLayout) rootView, appBar, listPrimary,
          listSecondary, container, toolbar);
    }
    // Resolves the failing id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
