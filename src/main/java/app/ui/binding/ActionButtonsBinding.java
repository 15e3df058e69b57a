package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Binds the action-button layout that EditItemFormBinding.bind passes in as the root of its
 * buttonsBinding include.
 */
public final class ActionButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerButtons;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final Button noButton;

  private ActionButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answerButtons,
      @NonNull LinearLayout answerLayout, @NonNull Button yesButton,
      @NonNull Button noButton) {
    this.rootView = rootView;
    this.answerButtons = answerButtons;
    this.answerLayout = answerLayout;
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listLayout;
      LinearLayout answerButtons = ViewBindings.findChildViewById(rootView, id);
      if (answerButtons == null) {
        break missingId;
      }

      // Not looked up: answerLayout is the root itself. The cast throws ClassCastException when
      // the root is not a LinearLayout.
      LinearLayout answerLayout = (LinearLayout) rootView;

      id = R.id.cancelButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      return new ActionButtonsBinding((LinearLayout) rootView, answerButtons, answerLayout,
          yesButton, noButton);
    }
    // Reached only through a break, with id holding the first of answerButtons, yesButton or
    // noButton that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
