/*
 * Binds the views of a layout whose root is a ConstraintLayout: a Guideline, a nested
 * ConstraintLayout and four TextViews besides the title. Only the three-argument inflate exists
 * here, so callers either pass the parent and attach flag explicitly or call bind on a view they
 * inflated themselves. bind resolves each child by id in order and throws on the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class GuidelineItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the same object as the root, not a separate child, so getRoot and layoutMain give the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout layoutSub;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Receives rootView twice, once as the root and once as layoutMain.
   */
  private GuidelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView titleView,
      @NonNull ConstraintLayout layoutSub, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutMain = layoutMain;
    this.titleView = titleView;
    this.layoutSub = layoutSub;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params. Attaching is kept separate so bind
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(2131558536, parent, false);
    // If attachToParent is true with a null parent, the call fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // layoutMain is never looked up by id, so it can never be the view named in the failure
    // message.
    missingId: {
      id = 2131362206;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The main layout is the root view itself.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = 2131362319;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362320;
      ConstraintLayout layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = 2131362322;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362323;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362324;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362348;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root is cast again here for the root field. If rootView is not a ConstraintLayout, the
      // earlier cast for layoutMain has already thrown ClassCastException, right after the
      // guideline lookup succeeded.
      return new GuidelineItemBinding((ConstraintLayout) rootView, guideline, layoutMain, titleView,
          layoutSub, textOne, textTwo, textThree, textFour);
    }
    // Reached only by a break. id names the first view, in lookup order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
