/*
 * Binds a small row layout: bind finds the two text views under a LinearLayout root and builds the
 * holder, or throws naming the first missing id. inflate creates the layout and then calls bind.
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
 * Holds the views of R.layout.dependant: a dependant's name and Drasalor id.
 */
public final class DependantBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView drasalorId;

  private DependantBinding(@NonNull LinearLayout rootView, @NonNull TextView fullName,
      @NonNull TextView drasalorId) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.drasalorId = drasalorId;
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
  public static DependantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // if given, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dependant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DependantBinding bind(@NonNull View rootView) {
    int id;
    // fullName is checked first, so if both views are missing the message names fullName.
    missingId: {
      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.drasalorId;
      TextView drasalorId = ViewBindings.findChildViewById(rootView, id);
      if (drasalorId == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after both
      // lookups pass.
      return new DependantBinding((LinearLayout) rootView, fullName, drasalorId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
