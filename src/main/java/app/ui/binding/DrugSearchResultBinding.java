/*
 * Binds a one-row result layout whose LinearLayout root is both getRoot and resultLayout, with a
 * name text and an icon found beneath it. inflate creates the row and optionally adds it to a
 * parent before calling bind, which throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.drug_search_result: a clickable row with a name and an icon.
 */
public final class DrugSearchResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconView;

  private DrugSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resultLayout, @NonNull TextView nameText, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.resultLayout = resultLayout;
    this.nameText = nameText;
    this.iconView = iconView;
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
  public static DrugSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.drug_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // resultLayout comes from a cast rather than a lookup, so a root of another type throws
    // ClassCastException before nameText or iconView is searched.
    missingId: {
      // resultLayout is the root itself, so it and getRoot() are the same object.
      LinearLayout resultLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new DrugSearchResultBinding((LinearLayout) rootView, resultLayout, nameText, iconView);
    }
    // Only nameText or iconView can be named here, since the resultLayout step never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
