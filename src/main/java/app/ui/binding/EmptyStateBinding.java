/*
 * Gives typed access to an already existing empty_state tree: there is no inflate, only bind. bind
 * checks the message text and then the reload button, and throws naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.empty_state: a message and a reload button. TabsPageBinding binds
 * it from its contentInclude include.
 */
public final class EmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Button reloadButton;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyStateLayout,
      @NonNull TextView emptyStateText, @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateText = emptyStateText;
    this.reloadButton = reloadButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children are present; the cast in the return below is of
    // the same object.
    missingId: {
      // emptyStateLayout is the root itself, so it and getRoot() are the same object.
      LinearLayout emptyStateLayout = (LinearLayout) rootView;

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyStateLayout, emptyStateText,
          reloadButton);
    }
    // Reached only through a break, with id still holding the failed lookup, for example
    // R.id.reloadButton when the text was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
