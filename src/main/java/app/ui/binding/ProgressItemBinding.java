/*
 * Binds the views of a RelativeLayout-rooted item: a ConstraintLayout content area, several
 * TextViews and a ProgressBar. inflate creates the root, optionally attaches it to the given
 * parent, and then hands it to bind. bind fetches each child by id and stops at the first null.
 * Otherwise it returns an instance whose fields are all non-null views from that one hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding {
  /**
   * Its type fixes what the layout root must be, since bind casts the root to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  /**
   * Required like every other child: if the layout has no view at this id, bind throws instead of
   * leaving the field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  private ProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView statusView, @NonNull TextView timeView,
      @NonNull TextView countView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.countView = countView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists in this class, so callers always supply the parent and the
   * attach flag.
   */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root itself. Passing true would
    // return the parent instead.
    View root = inflater.inflate(2131558700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The lookup order decides which view is reported when several are absent. If both titleView
    // and progressBar are missing, titleView's id is the one in the message, because the block is
    // left at the first null.
    missingId: {
      id = 2131361975;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362675;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362866;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362972;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131362973;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131363290;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = 2131363358;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363365;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type is.
      return new ProgressItemBinding((RelativeLayout) rootView, contentLayout, titleView,
          subtitleView, statusView, timeView, countView, progressBar, messageView);
    }
    // getResourceName resolves the id left by the failing step into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
