/*
 * Binds a LinearLayout row holding one TextView. inflate builds the tree from a layout resource,
 * and bind looks the text view up by id and reuses the root itself as contact. A missing text view
 * ends binding with a NullPointerException naming its resource.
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

public final class TextRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final TextView textView;

  /**
   * textView comes before contact here, unlike the field order, and the call in bind follows this
   * parameter order.
   */
  private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull LinearLayout contact) {
    this.rootView = rootView;
    this.contact = contact;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added below only on request, and then parent
    // must not be null.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    missingId: {
      id = 2131361906;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast after the lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contact = (LinearLayout) rootView;

      return new TextRowBinding((LinearLayout) rootView, textView, contact);
    }
    // Reached only through the break, with id still set to the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
