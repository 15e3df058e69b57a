/*
 * Wraps a layout whose root is a TableLayout and which has no bound children, so bind only checks
 * the root for null and casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

public final class TableBinding {
  @NonNull
  private final TableLayout rootView;

  private TableBinding(@NonNull TableLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from being
    // stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TableBinding((TableLayout) rootView);
  }
}
