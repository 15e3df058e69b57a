/*
 * Wraps a LinearLayout-rooted button panel so callers reach its list container and its cancel and
 * confirm buttons as typed fields. Only bind creates an instance. It looks up each child by id and
 * throws if any is absent. EditItemFormBinding uses it for one of its included sections.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

public final class ActionButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private ActionButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout contentLayout, @NonNull Button cancelButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path after it. id always
    // holds the last id tried, so if listLayout is found but cancelButton is not, the message
    // names cancelButton.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // contentLayout is not found by id: it is the root itself, the same object as rootView. A
      // root that is not a LinearLayout fails here with ClassCastException, but only after
      // listLayout was found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActionButtonsBinding((LinearLayout) rootView, listLayout, contentLayout,
          cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
