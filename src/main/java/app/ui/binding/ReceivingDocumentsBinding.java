/*
 * Gives typed access to the views of the receiving documents layout: a toolbar, a title and
 * subtitle, a SwitchCompat and three texts for status, detail and link. inflate always creates the
 * layout with no parent and passes its root to bind. bind looks the seven children up in order and
 * returns the holder only when all are present; otherwise the first missing ID is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.receiving_documents: a toolbar, the consent switch and its texts.
 */
public final class ReceivingDocumentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView linkText;

  private ReceivingDocumentsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull SwitchCompat toggle,
      @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toggle = toggle;
    this.statusText = statusText;
    this.detailText = detailText;
    this.linkText = linkText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivingDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes give no layout parameters and nothing is
    // attached; the caller adds getRoot() to a container itself.
    View root = inflater.inflate(R.layout.receiving_documents, null, false);
    return bind(root);
  }

  @NonNull
  public static ReceivingDocumentsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The switch must be a SwitchCompat; a framework Switch under this ID would fail the cast,
      // not the null check.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; every field is non-null from here on.
      return new ReceivingDocumentsBinding((LinearLayout) rootView, toolbar, titleText,
          subtitleText, toggle, statusText, detailText, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
