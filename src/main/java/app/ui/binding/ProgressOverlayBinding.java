/*
 * Binds a view tree rooted at a RelativeLayout to an image, a progress bar, five buttons, a
 * caption and a message text, and a LinearLayout footer. inflate creates the tree and passes it to
 * bind. bind looks the children up in order and treats the root itself as contentLayout, so
 * getRoot and contentLayout return the same object. Every field is final and set once by the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding {
  private final RelativeLayout rootView;

  public final ImageView iconImage;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ProgressBar progressBar;

  /**
   * Not a separate child view; it refers to the same object as the root.
   */
  public final RelativeLayout contentLayout;

  public final Button fourthButton;

  public final Button fifthButton;

  public final LinearLayout footerLayout;

  public final TextView captionText;

  public final TextView messageText;

  private ProgressOverlayBinding(RelativeLayout rootView, ImageView iconImage,
      Button firstButton, Button secondButton, Button thirdButton, ProgressBar progressBar,
      RelativeLayout contentLayout, Button fourthButton, Button fifthButton,
      LinearLayout footerLayout, TextView captionText, TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.messageText = messageText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a parent. With attachToParent true the parent must be
   * non-null, since addView is called on it.
   */
  public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558557, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressOverlayBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Five of these ids are shared with InputFormBinding: the icon, the first button, the
      // progress bar, the fourth button and the message text. Each lookup resolves against
      // whichever tree is passed in.
      id = 2131361968;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362546;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362570;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362571;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362607;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root cast just above runs only after the first five children are found. A
      // non-RelativeLayout root therefore throws ClassCastException there, unless an earlier child
      // was already missing.
      id = 2131363078;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131363143;
      Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // footerLayout must be a LinearLayout. A view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      id = 2131363351;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363352;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363367;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters. Five Buttons sit next
      // to one another in the parameter list, so a reordering would still compile and bind the
      // wrong buttons.
      return new ProgressOverlayBinding(contentLayout, iconImage, firstButton, secondButton,
          thirdButton, progressBar, contentLayout, fourthButton, fifthButton, footerLayout,
          captionText, messageText);
    }
    // Example: if only captionText is absent, id still holds the caption's id when the block is
    // left, and the message names that resource. An id unknown to the app's resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
