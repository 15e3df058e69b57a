/*
 * Binds a layout with a phone number text, a call button, an expand row made of a text and an
 * icon, and a details layout, all under one LinearLayout root. inflate creates the layout, adds it
 * to a parent when asked and calls bind. bind looks up the six ids in order and either builds the
 * holder or throws naming the first missing one. The binding sets no listeners or visibility; it
 * only holds the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.efap: the EFAP phone number and its expandable details.
 */
public final class EfapBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final Button callButton;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  private EfapBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneNumberText,
      @NonNull Button callButton, @NonNull LinearLayout expandButton, @NonNull TextView expandText,
      @NonNull ImageView expandIcon, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.phoneNumberText = phoneNumberText;
    this.callButton = callButton;
    this.expandButton = expandButton;
    this.expandText = expandText;
    this.expandIcon = expandIcon;
    this.detailsLayout = detailsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static EfapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts, not parent.
    View root = inflater.inflate(R.layout.efap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfapBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor; id keeps the
    // failing view's id for the message.
    missingId: {
      id = R.id.phoneNumberText;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.expandButton;
      // expandButton is a LinearLayout, not a Button. A view with this id of another type throws
      // ClassCastException at the assignment instead of the missing-view message.
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups pass.
      return new EfapBinding((LinearLayout) rootView, phoneNumberText, callButton, expandButton,
          expandText, expandIcon, detailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
