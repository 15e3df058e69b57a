/*
 * Builds or wraps one ineligible provider row and exposes its four text lines as typed fields.
 * inflate creates the row from the layout without attaching it, adds it to the parent only when
 * asked, and passes the row to bind. bind finds the name, provider type, municipalities and
 * delisted text in that order and throws on the first missing one.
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

/**
 * Holds the views of R.layout.ineligible_provider: four lines about one ineligible provider.
 */
public final class IneligibleProviderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView providerTypeText;

  @NonNull
  public final TextView municipalitiesText;

  @NonNull
  public final TextView delistedText;

  /**
   * Only bind calls this, after every lookup has found its view, so all four fields are non-null.
   */
  private IneligibleProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView providerTypeText, @NonNull TextView municipalitiesText,
      @NonNull TextView delistedText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.providerTypeText = providerTypeText;
    this.municipalitiesText = municipalitiesText;
    this.delistedText = delistedText;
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
  public static IneligibleProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the row itself; with attach set to true it
    // would return the parent, and bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.ineligible_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IneligibleProviderBinding bind(@NonNull View rootView) {
    // Records which lookup is under way; the labeled block exits early on a null result, leaving
    // id at that view so the message can name it, for example R.id.municipalitiesText when only
    // that line is absent.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.providerTypeText;
      TextView providerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (providerTypeText == null) {
        break missingId;
      }

      id = R.id.municipalitiesText;
      TextView municipalitiesText = ViewBindings.findChildViewById(rootView, id);
      if (municipalitiesText == null) {
        break missingId;
      }

      id = R.id.delistedText;
      TextView delistedText = ViewBindings.findChildViewById(rootView, id);
      if (delistedText == null) {
        break missingId;
      }

      return new IneligibleProviderBinding((LinearLayout) rootView, nameText, providerTypeText,
          municipalitiesText, delistedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
