/*
 * Wraps the inflated efap_section layout in a holder of typed view references. inflate builds the
 * view tree and hands it to bind. bind checks four required ids in a fixed order and stops at the
 * first it cannot find. It then either returns a holder whose fields all point into the given
 * tree, or throws naming that id. Nothing is cached, so each call creates a new holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.efap_section: an expandable EFAP card with a help button.
 */
public final class EfapSectionBinding {
  /**
   * Reachable only through getRoot, and typed as LinearLayout because bind casts the passed view
   * to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final Button helpButton;

  private EfapSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandButton,
      @NonNull ImageView expandIndicator, @NonNull LinearLayout expandableLayout,
      @NonNull Button helpButton) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.expandIndicator = expandIndicator;
    this.expandableLayout = expandableLayout;
    this.helpButton = helpButton;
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
  public static EfapSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand means root is always the layout's own root
    // view, whereas inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.efap_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfapSectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; when a lookup returns null the labeled block is left
    // with id still set, so the message after the block names exactly that view.
    int id;
    missingId: {
      id = R.id.expandButton;
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandIndicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing view is reported before a
      // root that is not a LinearLayout can fail with ClassCastException.
      return new EfapSectionBinding((LinearLayout) rootView, expandButton, expandIndicator,
          expandableLayout, helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
