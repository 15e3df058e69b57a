/*
 * Binds a ConstraintLayout with three text views. It is used through its own inflate and also, as
 * CardFormBinding shows, on an included header inside a larger layout. bind casts the root first,
 * then looks up the three text views in the order third, second, first, and throws for the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class TripleTextLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView, so layout and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  private TripleTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView thirdText, @NonNull TextView secondText,
      @NonNull TextView firstText) {
    this.rootView = rootView;
    this.layout = layout;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.firstText = firstText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triple_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleTextLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root of the wrong type fails with ClassCastException before any
    // child is searched.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      return new TripleTextLayoutBinding((ConstraintLayout) rootView, layout, thirdText, secondText,
          firstText);
    }
    // The lookup order decides what is reported. If first_text and second_text are both missing,
    // the message names second_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
