/*
 * Gives typed access to every named view of the content screen, whose root is a ConstraintLayout.
 * The inflate overloads build the tree from R.layout.content_screen and pass its root to bind, and
 * bind can also be called directly on a tree that was inflated elsewhere. bind looks up each
 * required view in a fixed order and wraps the two included sections in their own binding classes.
 * It then hands everything to the private constructor. A single missing view aborts the whole bind
 * with an exception naming that view, so a binding that is returned has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ContentScreenBinding {
  /**
   * Returned by getRoot; the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * A binding object for the included row, not a view; the row's own view is reached through
   * includedRow.getRoot().
   */
  @NonNull
  public final ActionButtonsBinding includedRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyText;

  /**
   * A ContentLoadingProgressBar, separate from progressBar and spinner, which are plain
   * ProgressBars looked up under their own ids.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * Like includedRow, this holds the included section's binding rather than its root view.
   */
  @NonNull
  public final ListDialogBinding includedSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView badgeCountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Reached only from bind, after all lookups have succeeded; it stores each argument as given and
   * checks nothing further.
   */
  private ContentScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull AppBarLayout appBar, @NonNull ListView itemList,
      @NonNull LinearLayout contentContainer, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull TextView detailText,
      @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull ActionButtonsBinding includedRow, @NonNull TextView footerText,
      @NonNull ConstraintLayout footerLayout, @NonNull Button secondaryButton,
      @NonNull ScrollView scrollView, @NonNull TextView bodyText,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull ListDialogBinding includedSection,
      @NonNull ProgressBar progressBar, @NonNull TextView captionText,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView hintText,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView badgeText,
      @NonNull TextView badgeCountText, @NonNull TextView errorText, @NonNull Toolbar toolbar,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.itemList = itemList;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.includedRow = includedRow;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.loadingBar = loadingBar;
    this.includedSection = includedSection;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.panelLayout = panelLayout;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.badgeText = badgeText;
    this.badgeCountText = badgeCountText;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params taken from a container and is attached
   * nowhere, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the decision to attach stays with the code below.
    View root = inflater.inflate(R.layout.content_screen, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ContentScreenBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the id of the lookup that failed.
    int id;
    // Any break skips the remaining lookups and the return, and lands on the error path after the
    // block.
    missingId: {
      id = R.id.action_button;
      // findChildViewById returns null when no view with this id is found, and each null check
      // below turns that into a break.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.item_list;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.included_row;
      // Fetched as a plain View because only its presence is checked here before it is handed on.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Any exception thrown by ActionButtonsBinding.bind leaves this method at once, so the
      // lookups from footer_text onward never run.
      ActionButtonsBinding binding_includedRow = ActionButtonsBinding.bind(includedRow);

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.included_section;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // As with the included row, an exception from ListDialogBinding.bind propagates directly,
      // and progress_bar and the views after it are not looked up.
      ListDialogBinding binding_includedSection = ListDialogBinding.bind(includedSection);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.badge_count_text;
      TextView badgeCountText = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ContentScreenBinding((ConstraintLayout) rootView, actionButton, appBar, itemList,
          contentContainer, titleText, iconFirst, iconSecond, iconThird, detailText, subtitleText,
          labelText, valueText, binding_includedRow, footerText, footerLayout, secondaryButton,
          scrollView, bodyText, loadingBar, binding_includedSection, progressBar, captionText,
          panelLayout, hintText, bottomLayout, badgeText, badgeCountText, errorText, toolbar,
          spinner);
    }
    // For example, if both hint_text and spinner are absent, the block breaks at hint_text, so id
    // holds R.id.hint_text and the message names only that view. spinner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
