/*
 * Gives typed access to a search screen laid out in a vertical LinearLayout root with an app bar,
 * an included toolbar, input rows and a footer. The inflate overloads build the tree from
 * R.layout.search_toolbar and pass its root to bind. bind looks up each required view in a fixed
 * order, wraps the included toolbar in its own binding class, and passes everything to the private
 * constructor. Any view that is absent aborts the bind with an exception naming it, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class SearchToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton navButton;

  /**
   * This holds the binding for the included toolbar, not its root view, which is reached through
   * includedToolbar.getRoot().
   */
  @NonNull
  public final IncludedToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayout filterRow;

  /**
   * Looked up under R.id.search_title_text; the field name drops the search_ prefix of its id, and
   * footerLayout does the same with search_footer_layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Its id is the camel-case R.id.progressBar, unlike the underscore ids used for the other views
   * here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind once every lookup has succeeded; it stores the arguments as given.
   */
  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton navButton, @NonNull IncludedToolbarBinding includedToolbar,
      @NonNull LinearLayout formRow, @NonNull Button submitButton,
      @NonNull LinearLayout searchRow, @NonNull TextInputEditText searchInput,
      @NonNull LinearLayout filterRow, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ImageButton clearButton, @NonNull LinearLayout footerLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navButton = navButton;
    this.includedToolbar = includedToolbar;
    this.formRow = formRow;
    this.submitButton = submitButton;
    this.searchRow = searchRow;
    this.searchInput = searchInput;
    this.filterRow = filterRow;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.clearButton = clearButton;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * a hierarchy.
   */
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageButton navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // An exception from IncludedToolbarBinding.bind propagates directly, so form_row and every
      // later lookup are skipped.
      IncludedToolbarBinding binding_includedToolbar = IncludedToolbarBinding.bind(includedToolbar);

      id = R.id.form_row;
      LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.filter_row;
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.search_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point; a root of another type throws
      // ClassCastException after all lookups have passed.
      return new SearchToolbarBinding((LinearLayout) rootView, appBar, navButton,
          binding_includedToolbar, formRow, submitButton, searchRow, searchInput, filterRow,
          titleText, toolbar, clearButton, footerLayout, progressBar);
    }
    // For example, if clear_button is the first absent view, id still holds R.id.clear_button when
    // the block is left. The message gives its full resource name, and search_footer_layout and
    // progressBar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
