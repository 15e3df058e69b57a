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

/**
 * Binding for R.layout.search_toolbar, rooted at a LinearLayout. Most fields differ from their ids:
 * filterLabelText reads R.id.search_title_text and footerLayout reads R.id.search_footer_layout.
 */
public final class SearchToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final IncludedToolbarBinding providerListLayout;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final LinearLayout filterLabelLayout;

  @NonNull
  public final TextView filterLabelText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton resetFilterButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton infoButton, @NonNull IncludedToolbarBinding providerListLayout,
      @NonNull LinearLayout formRow, @NonNull Button filterButton,
      @NonNull LinearLayout searchRow, @NonNull TextInputEditText searchEditText,
      @NonNull LinearLayout filterLabelLayout, @NonNull TextView filterLabelText,
      @NonNull Toolbar toolbar, @NonNull ImageButton resetFilterButton,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.infoButton = infoButton;
    this.providerListLayout = providerListLayout;
    this.formRow = formRow;
    this.filterButton = filterButton;
    this.searchRow = searchRow;
    this.searchEditText = searchEditText;
    this.filterLabelLayout = filterLabelLayout;
    this.filterLabelText = filterLabelText;
    this.toolbar = toolbar;
    this.resetFilterButton = resetFilterButton;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so the call returns the layout root. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the first missing view
    // in this order.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View providerListLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerListLayout == null) {
        break missingId;
      }
      // IncludedToolbarBinding binds the include's children. If one is missing, its id is the one
      // reported, and the lookups after this are never reached.
      IncludedToolbarBinding binding_providerListLayout =
          IncludedToolbarBinding.bind(providerListLayout);

      id = R.id.form_row;
      LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.filter_row;
      LinearLayout filterLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelLayout == null) {
        break missingId;
      }

      id = R.id.search_title_text;
      TextView filterLabelText = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelText == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.appBar are the same constants that ContentScreenBinding binds.
      // Renaming either id in resources affects both bindings.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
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

      // The root cast runs after all lookups. A non-LinearLayout root therefore fails with
      // ClassCastException only when every child is present.
      return new SearchToolbarBinding((LinearLayout) rootView, appBar, infoButton,
          binding_providerListLayout, formRow, filterButton, searchRow, searchEditText,
          filterLabelLayout, filterLabelText, toolbar, resetFilterButton, footerLayout, progressBar);
    }
    // The message carries the resource name of the first id that was not found. The thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
