/*
 * Binds a dialog view tree rooted at a RelativeLayout to its title and message text, a positive
 * and a negative button, and a Guideline. inflate, with or without a parent, builds the tree and
 * passes it to bind. bind returns an instance only when all five children are found, so every
 * public field is non-null.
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

public final class DialogConfirmBinding {
  private final RelativeLayout rootView;

  public final TextView messageText;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but it is still required
   * here, so a layout without it fails bind.
   */
  public final Guideline guideline;

  public final Button negativeButton;

  public final TextView titleText;

  public final Button positiveButton;

  private DialogConfirmBinding(RelativeLayout rootView, TextView messageText, Guideline guideline,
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

  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params, and attaching is done by hand. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // These five ids are the same ones DialogPromptBinding looks up, and only the inflated
      // layout differs. So bind in either class accepts a RelativeLayout root holding those five
      // children.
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException here
      // even after every child was found.
      return new DialogConfirmBinding((RelativeLayout) rootView, messageText, guideline,
          negativeButton, titleText, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
