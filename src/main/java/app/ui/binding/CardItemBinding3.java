/*
 * Binds one card layout to typed view references. inflate builds the view tree from a layout
 * resource and hands its root to bind, which looks up each required child by id and returns a
 * holder of final fields. The root itself is also stored as cardTaskInfo, so both fields point to
 * the same CardView. The first child that cannot be found stops binding with a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardItemBinding3 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTaskInfo;

  @NonNull
  public final TextView currentTaskName;

  @NonNull
  public final MaterialButton currentTaskPickButton;

  @NonNull
  public final TextView currentTaskReward;

  @NonNull
  public final View divider;

  private CardItemBinding3(@NonNull CardView rootView, @NonNull CardView cardTaskInfo,
      @NonNull TextView currentTaskName, @NonNull MaterialButton currentTaskPickButton,
      @NonNull TextView currentTaskReward, @NonNull View divider) {
    this.rootView = rootView;
    this.cardTaskInfo = cardTaskInfo;
    this.currentTaskName = currentTaskName;
    this.currentTaskPickButton = currentTaskPickButton;
    this.currentTaskReward = currentTaskReward;
    this.divider = divider;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and
    // attaching is done just below; parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // The label lets each failed lookup jump past the constructor call to the shared error path,
    // and id still holds the id that was tried last.
    missingId: {
      // No lookup is made here: the root is cast directly, so a root that is not a CardView fails
      // with ClassCastException rather than the missing-view message.
      CardView cardTaskInfo = (CardView) rootView;

      id = 2131362284;
      TextView currentTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTaskName == null) {
        break missingId;
      }

      id = 2131362285;
      MaterialButton currentTaskPickButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (currentTaskPickButton == null) {
        break missingId;
      }

      id = 2131362286;
      TextView currentTaskReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTaskReward == null) {
        break missingId;
      }

      id = 2131362287;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as cardTaskInfo.
      return new CardItemBinding3((CardView) rootView, cardTaskInfo, currentTaskName,
          currentTaskPickButton, currentTaskReward, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
