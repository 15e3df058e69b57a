/*
 * Binds the header layout and, through its playerBinding include, a nested ActionPanelBinding, so
 * one bind call gives typed access to both the outer container and the included panel. The
 * container lookup runs first; the include's root is then found by its id and handed to
 * ActionPanelBinding.bind before this holder is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.header: a container for the status player and the action panel
 * it includes. ContentDetailBinding binds it from its header include.
 */
public final class HeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerContainer;

  /**
   * Not a view but the holder built from the view with id playerBinding, so its root sits inside
   * this header's tree.
   */
  @NonNull
  public final ActionPanelBinding playerBinding;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout playerContainer,
      @NonNull ActionPanelBinding playerBinding) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerBinding = playerBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerContainer;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerBinding;
      // Looked up as a plain View because it is the root of an include; its inner views are
      // located by ActionPanelBinding, not here.
      View playerBinding = ViewBindings.findChildViewById(rootView, id);
      if (playerBinding == null) {
        break missingId;
      }
      ActionPanelBinding binding_playerBinding = ActionPanelBinding.bind(playerBinding);

      return new HeaderBinding((LinearLayout) rootView, playerContainer, binding_playerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
