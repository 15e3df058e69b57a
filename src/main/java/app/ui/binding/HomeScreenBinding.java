/*
 * Binds the home screen layout, which has a FrameLayout root. inflate creates the tree, bind finds
 * each required child by ID in a fixed order, and the private constructor stores them in public
 * final fields. The first missing view aborts binding with a NullPointerException carrying its
 * resource name, so a returned binding never has a null field. The header, body, footer and
 * empty-state containers are bound as fields of their own, next to the text, list, button and
 * image views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class HomeScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Only bind calls this. Several TextView and LinearLayout parameters share a type, so reordering
   * the arguments would compile but bind the wrong views.
   */
  private HomeScreenBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull LinearLayout bodyLayout, @NonNull TextView bodyText,
      @NonNull LinearLayout emptyLayout, @NonNull Button actionButton, @NonNull Toolbar toolbar,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.emptyLayout = emptyLayout;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the returned root is detached and has no
   * layout params taken from a parent.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the call returns the inflated root. Attaching follows
    // separately.
    View root = inflater.inflate(2131558440, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the error code below. id then
    // holds the lookup that failed.
    missingId: {
      id = 2131361922;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362349;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362350;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362351;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362352;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362353;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362354;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362427;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362428;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362929;
      // The search covers only this root's tree, so an ID that other layouts also use still
      // resolves to this layout's own view.
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362992;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363298;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363299;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new HomeScreenBinding((FrameLayout) rootView, appBar, titleText, headerLayout,
          subtitleText, recyclerView, footerLayout, footerText, bodyLayout, bodyText, emptyLayout,
          actionButton, toolbar, iconImage, contentLayout);
    }
    // Builds the error text from the resource name of the ID still held in id. An ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
