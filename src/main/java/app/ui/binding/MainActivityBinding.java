/*
 * Binds the activity_main layout, a LinearLayout root with an app bar, tabs, a RecyclerView, a
 * progress panel and a toolbar. Either inflate overload leads to bind, which resolves the children
 * by ID in a fixed order and throws naming the first ID it cannot find. contentPanel is not looked
 * up but taken from the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Alias of the root view: bind assigns the cast root here, so contentPanel and getRoot return
   * one object.
   */
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final Toolbar toolbar;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabs, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout progressPanel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabs = tabs;
    this.recyclerView = recyclerView;
    this.contentPanel = contentPanel;
    this.progressPanel = progressPanel;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: nothing is attached, and the root gets no layout params from a parent at
   * inflate time.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after recycler_view is found and before progress_panel is searched.
      LinearLayout contentPanel = (LinearLayout) rootView;

      id = R.id.progress_panel;
      LinearLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // toolbar is the last check, and if it fails, id is left equal to the toolbar ID for the
      // message below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, appBar, tabs, recyclerView,
          contentPanel, progressPanel, toolbar);
    }
    // Reached from a break in any of the five lookups; getResourceName gives the full resource
    // name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
