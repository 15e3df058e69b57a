/*
 * Gives typed access to the two text views of the membership benefits layout. inflate creates the
 * layout detached, adds it to the parent only when asked, and hands the root to bind; bind also
 * works on a root inflated elsewhere. bind looks each required child up by ID and builds the
 * holder only when all are found, otherwise it throws naming the first missing ID.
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
 * Holds the views of R.layout.membership_benefits: a title and a class name.
 */
public final class MembershipBenefitsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView classNameText;

  private MembershipBenefitsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView classNameText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.classNameText = classNameText;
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
  public static MembershipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent, so
    // the explicit addView below does the attaching and bind always gets the LinearLayout.
    View root = inflater.inflate(R.layout.membership_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipBenefitsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.classNameText;
      TextView classNameText = ViewBindings.findChildViewById(rootView, id);
      if (classNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new MembershipBenefitsBinding((LinearLayout) rootView, titleText, classNameText);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
