/*
 * Binds a LinearLayout screen that holds buttons, containers, title and subtitle texts, a
 * multi-line edit field, a text input field, a scroll view, a progress bar and a toolbar. inflate
 * or inflateWithoutParent builds the tree from a layout resource, and bind resolves thirteen
 * children by id in a fixed order. bind then passes them, together with the root, to the private
 * constructor. The first missing child aborts binding with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.model.Models.CustomControls.MultiLineEditTextWithDone;
import com.google.android.material.textfield.TextInputEditText;

public final class NoteEditorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHi;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  /**
   * Typed as MultiLineEditTextWithDone, so the view with this id in the layout must be of that
   * class or bind fails on the cast.
   */
  @NonNull
  public final MultiLineEditTextWithDone editText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ScrollView updateScroll;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ProgressBar updating;

  @NonNull
  public final Toolbar updatingToolbar;

  /**
   * Argument order must match the call at the end of bind; there are four Button parameters and
   * two TextView parameters, so a swap would compile and silently mislabel views.
   */
  private NoteEditorBinding(@NonNull LinearLayout rootView, @NonNull Button btnHi,
      @NonNull LinearLayout container1,
      @NonNull LinearLayout container2, @NonNull MultiLineEditTextWithDone editText,
      @NonNull Button secondButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Button thirdButton, @NonNull TextInputEditText inputField,
      @NonNull ScrollView updateScroll, @NonNull Button fourthButton, @NonNull ProgressBar updating,
      @NonNull Toolbar updatingToolbar) {
    this.rootView = rootView;
    this.btnHi = btnHi;
    this.container1 = container1;
    this.container2 = container2;
    this.editText = editText;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdButton = thirdButton;
    this.inputField = inputField;
    this.updateScroll = updateScroll;
    this.fourthButton = fourthButton;
    this.updating = updating;
    this.updatingToolbar = updatingToolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteEditorBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // Detached-tree entry point: a null parent applies no parent layout parameters and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters, and the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558435, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteEditorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // Each check breaks out with id still set to the child just tried, and the code after the
    // block reports that id by name.
    missingId: {
      id = 2131362125;
      Button btnHi = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHi == null) {
        break missingId;
      }

      id = 2131362126;
      LinearLayout container1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = 2131362127;
      LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = 2131362128;
      // A view with this id of any other class throws ClassCastException here rather than the
      // missing-view message.
      MultiLineEditTextWithDone editText = (MultiLineEditTextWithDone) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362129;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362130;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362131;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362132;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362133;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362136;
      ScrollView updateScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (updateScroll == null) {
        break missingId;
      }

      id = 2131362137;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362138;
      ProgressBar updating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      // This id value also names the toolbar in ListFormBinding and ListScreenBinding; the lookup
      // only searches under this rootView, so each layout resolves its own toolbar.
      id = 2131363294;
      Toolbar updatingToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (updatingToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeded, so a root of another
      // class fails here with ClassCastException.
      return new NoteEditorBinding((LinearLayout) rootView, btnHi, container1,
          container2, editText, secondButton, titleText, subtitleText, thirdButton, inputField,
          updateScroll, fourthButton, updating, updatingToolbar);
    }
    // Converts the id left by the break into a resource name for the message; only the first
    // missing child in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
