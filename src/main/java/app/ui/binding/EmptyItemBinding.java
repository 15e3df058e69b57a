/*
 * Wraps the empty_item root without looking up any child, so bind accepts any view, performs no
 * cast and never throws; inflate only creates that root from the layout and passes it on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasalor.myasebp.R;

/**
 * Holds the root of R.layout.empty_item, a row with nothing to bind.
 */
public final class EmptyItemBinding {
  @NonNull
  private final View rootView;

  private EmptyItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyItemBinding bind(@NonNull View rootView) {
    return new EmptyItemBinding(rootView);
  }
}
