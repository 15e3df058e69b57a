/*
 * Binds a dialog view tree rooted at a RelativeLayout to a title, a message, positive and negative
 * buttons and a Guideline. inflate builds the tree and passes it to bind. bind only returns an
 * instance when all five children resolve, so none of the public fields can be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

public final class DialogPromptBinding {
  private final RelativeLayout rootView;

  public final TextView messageText;

  /**
   * The Guideline carries no content but is still a required child, so removing it from the layout
   * makes bind throw.
   */
  public final Guideline guideline;

  public final Button negativeButton;

  public final TextView titleText;

  public final Button positiveButton;

  private DialogPromptBinding(RelativeLayout rootView, TextView messageText, Guideline guideline,
      Button negativeButton, TextView titleText, Button positiveButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.guideline = guideline;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.positiveButton = positiveButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogPromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPromptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params without
    // attaching. The next lines attach by hand, which is why a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(2131558463, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPromptBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The ids here match DialogConfirmBinding's lookups one for one, so a root inflated from
      // either layout binds through either class if it is a RelativeLayout with those children.
      id = 2131362205;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362516;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362769;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131363290;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363332;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast rather than the
      // missing-view error.
      return new DialogPromptBinding((RelativeLayout) rootView, messageText, guideline,
          negativeButton, titleText, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
