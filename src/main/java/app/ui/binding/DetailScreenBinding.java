/*
 * Binds the detail screen layout. inflate turns the layout resource into a view tree whose root
 * must be a LinearLayout. bind looks up each required child by ID and passes them all to the
 * private constructor, so callers only ever receive a binding whose view fields are non-null.
 * Lookups run in a fixed order and stop at the first missing view, which is reported by resource
 * name in a NullPointerException. The binding holds view references and nothing else, and getRoot
 * returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changing this layout changes
   * the whole screen root.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ScrollView bodyScrollView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView summaryValue;

  @NonNull
  public final TextView summaryNote;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Argument
   * order must match the field list and the call in bind. Many parameters share a type, so a swap
   * would still compile and bind the wrong view.
   */
  private DetailScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull ImageView avatarImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView notesText,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView totalText,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull MaterialButton submitButton, @NonNull TextView statusText,
      @NonNull ScrollView bodyScrollView, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView summaryTitle, @NonNull TextView summaryValue,
      @NonNull TextView summaryNote, @NonNull LinearLayout bottomLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.notesText = notesText;
    this.itemsRecyclerView = itemsRecyclerView;
    this.totalText = totalText;
    this.footerLayout = footerLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.bodyScrollView = bodyScrollView;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.summaryValue = summaryValue;
    this.summaryNote = summaryNote;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view bind received, ready to be used as the screen's content or added to a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. Use the three-argument form when a parent exists.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent. The parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(2131558442, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, the parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child fails the same way
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the ID that failed. A full pass returns from
    // inside the block, so the code after it only runs on failure.
    missingId: {
      id = 2131361922;
      // Lookups search rootView's descendants. The cast throws ClassCastException if the layout
      // puts a different widget type under this ID.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362192;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362193;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362194;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362195;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362196;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root doubles as infoLayout. The cast throws ClassCastException if the layout's root is
      // not a LinearLayout, so that mismatch is reported ahead of any missing view among the later
      // IDs.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = 2131362431;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362432;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362433;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362434;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131362435;
      TextView notesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = 2131362441;
      RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = 2131362444;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362461;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362462;
      RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = 2131362463;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362464;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362465;
      ScrollView bodyScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollView == null) {
        break missingId;
      }

      id = 2131362773;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131362774;
      TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = 2131362775;
      TextView summaryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryValue == null) {
        break missingId;
      }

      id = 2131362776;
      TextView summaryNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryNote == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for infoLayout, so both fields point at the
      // same LinearLayout.
      return new DetailScreenBinding((LinearLayout) rootView, appBar, contentLayout, titleText,
          subtitleText, dateText, avatarImage, infoLayout, nameText, emailText, phoneText,
          addressText, notesText, itemsRecyclerView, totalText, footerLayout, historyRecyclerView,
          submitButton, statusText, bodyScrollView, summaryLayout, summaryTitle, summaryValue,
          summaryNote, bottomLayout, toolbar);
    }
    // Turns the failing numeric ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never get a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
