/*
 * Binds a ConstraintLayout screen that holds an app bar, a toolbar, two list views, text views, a
 * scroll view, two progress bars and a nested panel. bind resolves each child by id in a fixed
 * order, hands the nested panel's view to SummaryPanelBinding.bind, and builds the holder from the
 * results. The one-argument inflate builds a tree with no parent. The root is stored both as
 * rootView and as constraintLayout2. The first missing child ends binding with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ListFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarPassword;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView currentPassword;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ListView listViewLogout;

  /**
   * Holds the binding that SummaryPanelBinding.bind returns for the included child view, not the
   * view itself.
   */
  @NonNull
  public final SummaryPanelBinding newPassLayout;

  @NonNull
  public final ScrollView newPasswordAlert;

  @NonNull
  public final ProgressBar progressBarPassword;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbarAccount;

  @NonNull
  public final ProgressBar updating;

  private ListFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarPassword, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView currentPassword, @NonNull ListView listView,
      @NonNull ListView listViewLogout, @NonNull SummaryPanelBinding newPassLayout,
      @NonNull ScrollView newPasswordAlert, @NonNull ProgressBar progressBarPassword,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView textView9,
      @NonNull Toolbar toolbarAccount, @NonNull ProgressBar updating) {
    this.rootView = rootView;
    this.appbarPassword = appbarPassword;
    this.constraintLayout2 = constraintLayout2;
    this.currentPassword = currentPassword;
    this.listView = listView;
    this.listViewLogout = listViewLogout;
    this.newPassLayout = newPassLayout;
    this.newPasswordAlert = newPasswordAlert;
    this.progressBarPassword = progressBarPassword;
    this.relativeLayout2 = relativeLayout2;
    this.textView9 = textView9;
    this.toolbarAccount = toolbarAccount;
    this.updating = updating;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry point for a detached tree: with a null parent and attachToParent false, no parent
    // layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout parameters; when attachToParent is
    // true, the root is added explicitly and parent must not be null.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFormBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // Every lookup assigns id first, so a break leaves the failing child's id for the error
    // message after the block.
    missingId: {
      id = 2131361922;
      AppBarLayout appbarPassword = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarPassword == null) {
        break missingId;
      }

      // The root is cast without a lookup and without touching id; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = 2131362215;
      TextView currentPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = 2131362216;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362217;
      ListView listViewLogout = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listViewLogout == null) {
        break missingId;
      }

      id = 2131362222;
      View newPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPassLayout == null) {
        break missingId;
      }
      // Runs only once the included view has been found, and before the later lookups. Any
      // exception from this call passes straight out of bind, bypassing the missing-view message,
      // and the children after it are never checked.
      SummaryPanelBinding binding_newPassLayout = SummaryPanelBinding.bind(newPassLayout);

      id = 2131362238;
      ScrollView newPasswordAlert = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAlert == null) {
        break missingId;
      }

      id = 2131362930;
      ProgressBar progressBarPassword = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarPassword == null) {
        break missingId;
      }

      id = 2131362934;
      ConstraintLayout relativeLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131362938;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbarAccount = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = 2131363296;
      ProgressBar updating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as constraintLayout2.
      return new ListFormBinding((ConstraintLayout) rootView, appbarPassword, constraintLayout2,
          currentPassword, listView, listViewLogout, binding_newPassLayout, newPasswordAlert,
          progressBarPassword, relativeLayout2, textView9, toolbarAccount, updating);
    }
    // Reached only through a break; id names the first child in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
