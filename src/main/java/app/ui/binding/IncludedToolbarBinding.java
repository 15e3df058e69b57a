/*
 * Binds an existing included_toolbar tree and has no inflate. bind finds the RecyclerView and then
 * the empty text, throwing with the first missing id. It casts the root to LinearLayout only after
 * both are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.included_toolbar: the provider list and the text shown when it is
 * empty. SearchToolbarBinding binds it from its included_toolbar include.
 */
public final class IncludedToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so that is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  private IncludedToolbarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new IncludedToolbarBinding((LinearLayout) rootView, recyclerView, emptyView);
    }
    // id still holds R.id.emptyView when only the text is missing, or R.id.recyclerView when the
    // list is missing, whatever the state of the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
