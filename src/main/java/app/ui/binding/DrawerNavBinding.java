/*
 * Gives typed access to a DrawerLayout root that holds two NavigationViews and two included
 * sections, each of which is wrapped in its own binding class. The inflate overloads build the
 * tree from R.layout.drawer_nav and pass its root to bind. bind checks each required part in order
 * and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class DrawerNavBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ScrollListBinding navHeader;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageProgressBinding includedContent;

  /**
   * Always the same object that getRoot returns, since bind casts the one rootView for both
   * fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView endNavView;

  private DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull ScrollListBinding navHeader,
      @NonNull NavigationView navView, @NonNull ImageProgressBinding includedContent,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView endNavView) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navView = navView;
    this.includedContent = includedContent;
    this.drawerLayout = drawerLayout;
    this.endNavView = endNavView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_nav, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs before nav_view is looked up, so an exception from ScrollListBinding.bind ends this
      // method before any later check.
      ScrollListBinding binding_navHeader = ScrollListBinding.bind(navHeader);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.included_content;
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      ImageProgressBinding binding_includedContent = ImageProgressBinding.bind(includedContent);

      // This cast sits between lookups. A root that is not a DrawerLayout throws
      // ClassCastException after nav_header, nav_view and included_content were found, but before
      // end_nav_view is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.end_nav_view;
      NavigationView endNavView = ViewBindings.findChildViewById(rootView, id);
      if (endNavView == null) {
        break missingId;
      }

      return new DrawerNavBinding((DrawerLayout) rootView, binding_navHeader, navView,
          binding_includedContent, drawerLayout, endNavView);
    }
    // id holds the last value assigned; for example, R.id.end_nav_view when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
