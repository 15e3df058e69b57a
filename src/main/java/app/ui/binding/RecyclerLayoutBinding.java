/*
 * Binds a LinearLayout whose children are two ConstraintLayouts, a RecyclerView, two text views,
 * an image and a nested LinearLayout. inflate builds the tree from a layout resource, and bind
 * resolves seven children by id, taking the root itself for linearEnd. It then constructs the
 * holder. The first child that cannot be found ends binding with a NullPointerException naming its
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintHeader;

  /**
   * Resolved by id and typed as RecyclerView; a view of another class under this id fails the cast
   * in bind.
   */
  @NonNull
  public final RecyclerView constraintRoot;

  @NonNull
  public final TextView currentSlogan;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final TextView headerText;

  /**
   * Filled from the root view itself rather than a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearStart;

  /**
   * Arguments must follow this order exactly; the pairs of ConstraintLayout, TextView and
   * LinearLayout parameters would compile in swapped order but bind the wrong views.
   */
  private RecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout constraintHeader,
      @NonNull RecyclerView constraintRoot, @NonNull TextView currentSlogan,
      @NonNull ImageView headerBackground, @NonNull TextView headerText,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearStart) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.constraintHeader = constraintHeader;
    this.constraintRoot = constraintRoot;
    this.currentSlogan = currentSlogan;
    this.headerBackground = headerBackground;
    this.headerText = headerText;
    this.linearEnd = linearEnd;
    this.linearStart = linearStart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(2131558692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it identifies the missing child for the
    // message after the block.
    missingId: {
      id = 2131362192;
      ConstraintLayout constraintBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = 2131363163;
      ConstraintLayout constraintHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = 2131363167;
      RecyclerView constraintRoot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = 2131363169;
      TextView currentSlogan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentSlogan == null) {
        break missingId;
      }

      id = 2131363170;
      ImageView headerBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = 2131363171;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Taken from the root between two lookups without changing id; a root that is not a
      // LinearLayout throws ClassCastException here, after six lookups have already succeeded.
      LinearLayout linearEnd = (LinearLayout) rootView;

      id = 2131363173;
      LinearLayout linearStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearEnd.
      return new RecyclerLayoutBinding((LinearLayout) rootView, constraintBottom, constraintHeader,
          constraintRoot, currentSlogan, headerBackground, headerText, linearEnd, linearStart);
    }
    // Turns the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
