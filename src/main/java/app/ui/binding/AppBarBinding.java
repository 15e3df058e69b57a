/*
 * Holds typed references to one inflated view tree whose root is a LinearLayout: an app bar, a
 * content frame and a toolbar. Callers either use inflate, which builds the tree and hands it to
 * bind, or call bind on a root they already have. bind returns an instance only after all three
 * children are found, so no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final FrameLayout contentFrame;

  public final Toolbar toolbar;

  private AppBarBinding(LinearLayout rootView, AppBarLayout appBar, FrameLayout contentFrame,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent still supplies layout params even though attachToRoot is false. Attaching
    // happens on the next line instead, so passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361922;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363196;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all three children are present.
      return new AppBarBinding((LinearLayout) rootView, appBar, contentFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
