package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds the root of R.layout.included_toolbar, a toolbar with no bound children.
 * SearchToolbarBinding binds it from its included_toolbar include.
 */
public final class IncludedToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  private IncludedToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedToolbarBinding bind(@NonNull View rootView) {
    return new IncludedToolbarBinding((Toolbar) rootView);
  }
}
