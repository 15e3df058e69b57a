/*
 * Gives typed access to the views of the tabs page layout, whose root is a CoordinatorLayout: a
 * header layout, a title, two buttons, a TabLayout, a SwipeRefreshLayout, a RecyclerView, an
 * included sub-layout, a footer layout and a floating action button. inflate creates the page
 * detached, adds it when asked and passes the coordinator root to bind. bind finds the views in
 * order; for the include it finds the sub-layout's root by ID and wraps it in an
 * EmptyStateBinding, so callers reach the included views through contentInclude. A missing ID ends
 * in a NullPointerException that names it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.tabs_page, the claim list: filter header, tabs, a refreshable list,
 * the included empty state, a footer and a floating help button.
 */
public final class TabsPageBinding {
  /**
   * Returned by getRootLayout; the cast in bind requires the page root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding for the included layout rather than a plain view.
   */
  @NonNull
  public final EmptyStateBinding contentInclude;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FloatingActionButton fab;

  private TabsPageBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull Button menuButton, @NonNull Button retryButton,
      @NonNull TabLayout tabLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull EmptyStateBinding contentInclude,
      @NonNull LinearLayout footerLayout, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.retryButton = retryButton;
    this.tabLayout = tabLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.contentInclude = contentInclude;
    this.footerLayout = footerLayout;
    this.fab = fab;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static TabsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the coordinator root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tabs_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the code after the labeled block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contentInclude;
      // Read as a plain View because it is only checked for presence and then handed to the nested
      // binding.
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // The included root is bound by its own binding class before the remaining lookups, so its
      // views come typed through contentInclude.
      EmptyStateBinding binding_contentInclude = EmptyStateBinding.bind(contentInclude);

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; every field, the nested binding included, is
      // non-null here.
      return new TabsPageBinding((CoordinatorLayout) rootView, headerLayout, titleText, menuButton,
          retryButton, tabLayout, swipeRefresh, recyclerView, binding_contentInclude, footerLayout,
          fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
