package overlay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import com.google.android.material.internal.ViewOverlayImpl;

/**
 * Drawable overlay backed by a view's {@link ViewOverlay}.
 * Delegates to {@link View#getOverlay}.
 */
class ViewDrawableOverlay implements ViewOverlayImpl {
  private final ViewOverlay overlay;

  ViewDrawableOverlay(View view) {
    // This is fetched once. The view creates its overlay on first request and returns that same
    // instance afterwards.
    this.overlay = view.getOverlay();
  }

  @Override
  public void add(Drawable drawable) {
    overlay.add(drawable);
  }

  @Override
  public void remove(Drawable drawable) {
    overlay.remove(drawable);
  }
}
