/*
 * Binds the f_main_drwr screen: a FrameLayout root with an app bar, a toolbar, two columns, two
 * text views and five included sections, each include wrapped in its own binding class. inflate
 * builds the view tree and hands it to bind. bind looks up each required view in order and throws
 * a NullPointerException naming the first id it cannot find. For included sections, bind checks
 * only that the include root exists, then delegates to that section's bind, which applies its own
 * checks and may throw first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MainScreenBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * HeaderBarBinding serves two includes, headerBinding and footerInclude. Each is bound from its
   * own include root, so the two bindings hold separate view instances.
   */
  @NonNull
  public final HeaderBarBinding headerBinding;

  @NonNull
  public final CardFormBinding contentBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AddressBinding filterBinding;

  @NonNull
  public final LoginFormBinding footerBinding;

  @NonNull
  public final DialogFormBinding bannerBinding;

  /**
   * Not a child found by id: it is the root FrameLayout, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HeaderBarBinding footerInclude;

  private MainScreenBinding2(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HeaderBarBinding headerBinding, @NonNull CardFormBinding contentBinding,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AddressBinding filterBinding, @NonNull LoginFormBinding footerBinding,
      @NonNull DialogFormBinding bannerBinding, @NonNull FrameLayout bodyLayout,
      @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
      @NonNull Toolbar toolbar, @NonNull HeaderBarBinding footerInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.contentBinding = contentBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.filterBinding = filterBinding;
    this.footerBinding = footerBinding;
    this.bannerBinding = bannerBinding;
    this.bodyLayout = bodyLayout;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.toolbar = toolbar;
    this.footerInclude = footerInclude;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params. Attaching happens below, so both paths
    // reach bind with the same root.
    View root = inflater.inflate(R.layout.f_main_drwr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the shared error path after this block. id holds the last id
    // tried, so the exception names exactly the view that was missing.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // Include roots are fetched as plain View, because the section's own binding class decides
      // the types of the views inside.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // If a view inside the header include is missing, HeaderBarBinding.bind throws with the
      // inner id. That happens before titleText or any later outer view is checked.
      HeaderBarBinding binding_headerBinding = HeaderBarBinding.bind(headerBinding);

      id = R.id.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      CardFormBinding binding_contentBinding = CardFormBinding.bind(contentBinding);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.filterBinding;
      View filterBinding = ViewBindings.findChildViewById(rootView, id);
      if (filterBinding == null) {
        break missingId;
      }
      AddressBinding binding_filterBinding = AddressBinding.bind(filterBinding);

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      LoginFormBinding binding_footerBinding = LoginFormBinding.bind(footerBinding);

      id = R.id.bannerBinding;
      View bannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (bannerBinding == null) {
        break missingId;
      }
      DialogFormBinding binding_bannerBinding = DialogFormBinding.bind(bannerBinding);

      // The root cast happens only after the app bar, text views and four includes were found. A
      // root that is not a FrameLayout therefore surfaces either as a missing view or as
      // ClassCastException, depending on which comes first.
      FrameLayout bodyLayout = (FrameLayout) rootView;

      id = R.id.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerInclude;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // footerInclude reuses HeaderBarBinding, so this include must contain every view that
      // binding requires, just as the header include does.
      HeaderBarBinding binding_footerInclude = HeaderBarBinding.bind(footerInclude);

      return new MainScreenBinding2((FrameLayout) rootView, appBar, binding_headerBinding,
          binding_contentBinding, titleText, subtitleText, binding_filterBinding, binding_footerBinding,
          binding_bannerBinding, bodyLayout, leftColumn, rightColumn, toolbar, binding_footerInclude);
    }
    // The message names the resource id held at the break, such as the id entry leftColumn if that
    // column is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
