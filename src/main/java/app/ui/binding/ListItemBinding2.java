/*
 * Gives typed access to a LinearLayout-rooted layout holding one caption TextView, either by
 * inflating f_list or by binding an existing view. inflate hands the new root to bind, which
 * checks that the caption exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

public final class ListItemBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionText;

  private ListItemBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // The cast runs before the caption lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if captionText exists. contentLayout is the root itself.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id = R.id.captionText;
    TextView captionText = ViewBindings.findChildViewById(rootView, id);
    // With one required view there is no labelled block: a missing captionText throws straight
    // away, naming its resource.
    if (captionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemBinding2((LinearLayout) rootView, contentLayout, captionText);
  }
}
