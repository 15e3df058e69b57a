/*
 * Binds the coverage_period_item row, a LinearLayout root with a button and two text views.
 * inflate creates the row and passes it to bind, which looks up the button and the texts by ID and
 * throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CoveragePeriodItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Refers to the root itself, so layoutRow and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  private CoveragePeriodItemBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout layoutRow, @NonNull TextView textA, @NonNull TextView textB) {
    this.rootView = rootView;
    this.button = button;
    this.layoutRow = layoutRow;
    this.textA = textA;
    this.textB = textB;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoveragePeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coverage_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoveragePeriodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Not an ID lookup: the root is cast directly, so this step cannot break out. A root that is
      // not a LinearLayout throws ClassCastException after the button has already been found.
      LinearLayout layoutRow = (LinearLayout) rootView;

      id = R.id.coverage_text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.coverage_text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      return new CoveragePeriodItemBinding((LinearLayout) rootView, button, layoutRow, textA,
          textB);
    }
    // Reached only through a break; id holds button, coverage_text_a or coverage_text_b, depending
    // on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
