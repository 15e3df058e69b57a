/*
 * Binds the benefit card layout: a header with an icon, a name, an indicator image and status,
 * plan and coverage texts, plus a second layout holding a description and a RecyclerView of links.
 * inflate builds the layout, optionally adds it to a parent, then calls bind. bind checks all ten
 * ids in order and either builds the object or throws naming the first missing view. Every field
 * is final and non-null, so code using the binding needs no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.benefit_section: an expandable benefit card with its links list.
 */
public final class BenefitSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView coverageLevelText;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView linksList;

  private BenefitSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandButton,
      @NonNull ImageView benefitIcon, @NonNull TextView displayNameText,
      @NonNull ImageView expandIndicator, @NonNull TextView statusText,
      @NonNull TextView planNameText, @NonNull TextView coverageLevelText,
      @NonNull LinearLayout expandableLayout, @NonNull TextView descriptionText,
      @NonNull RecyclerView linksList) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.benefitIcon = benefitIcon;
    this.displayNameText = displayNameText;
    this.expandIndicator = expandIndicator;
    this.statusText = statusText;
    this.planNameText = planNameText;
    this.coverageLevelText = coverageLevelText;
    this.expandableLayout = expandableLayout;
    this.descriptionText = descriptionText;
    this.linksList = linksList;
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
  public static BenefitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // passing true would return parent instead. parent still lets the root's layout_ attributes
    // become LayoutParams.
    View root = inflater.inflate(R.layout.benefit_section, parent, false);
    if (attachToParent) {
      // Adding by hand attaches the same view that bind receives, keeping root as the returned
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitSectionBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block; the constructor call is reached only
    // if all ten views exist.
    missingId: {
      id = R.id.expandButton;
      // The generic return is cast on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException here rather than reaching the missing-view message.
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.benefitIcon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.displayNameText;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.expandIndicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.coverageLevelText;
      TextView coverageLevelText = ViewBindings.findChildViewById(rootView, id);
      if (coverageLevelText == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.linksList;
      // The list is only found here; bind sets no adapter or layout manager on it.
      RecyclerView linksList = ViewBindings.findChildViewById(rootView, id);
      if (linksList == null) {
        break missingId;
      }

      return new BenefitSectionBinding((LinearLayout) rootView, expandButton, benefitIcon,
          displayNameText, expandIndicator, statusText, planNameText, coverageLevelText,
          expandableLayout, descriptionText, linksList);
    }
    // Example: if descriptionText is missing, id holds R.id.descriptionText when the break runs,
    // so the message names it even though linksList was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
