/*
 * Binds a RelativeLayout screen containing a recycler view, an app bar, a toolbar, two linear
 * layouts and a button. inflate builds the tree from a layout resource, and bind resolves the six
 * children by id in order before constructing the holder. If a child cannot be found, bind throws
 * a NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alarmSuggestion;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout insertAlarm;

  @NonNull
  public final LinearLayout insertToday;

  @NonNull
  public final Button restore;

  @NonNull
  public final Toolbar toolbarAlarmSuggestion;

  private ListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alarmSuggestion, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout insertAlarm, @NonNull LinearLayout insertToday, @NonNull Button restore,
      @NonNull Toolbar toolbarAlarmSuggestion) {
    this.rootView = rootView;
    this.alarmSuggestion = alarmSuggestion;
    this.appbar = appbar;
    this.insertAlarm = insertAlarm;
    this.insertToday = insertToday;
    this.restore = restore;
    this.toolbarAlarmSuggestion = toolbarAlarmSuggestion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: a null parent means no parent layout parameters are applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens below only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and reports its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still identifies the child that was
    // not found.
    missingId: {
      id = 2131361891;
      RecyclerView alarmSuggestion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alarmSuggestion == null) {
        break missingId;
      }

      // The same id value is used for the app bar in ListFormBinding, and the toolbar id below
      // recurs there too; each lookup only searches under its own rootView.
      id = 2131361922;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131362427;
      LinearLayout insertAlarm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insertAlarm == null) {
        break missingId;
      }

      id = 2131362929;
      LinearLayout insertToday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insertToday == null) {
        break missingId;
      }

      id = 2131362992;
      Button restore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = 2131363294;
      Toolbar toolbarAlarmSuggestion = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlarmSuggestion == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of the wrong class throws
      // ClassCastException rather than the missing-view error.
      return new ListScreenBinding((RelativeLayout) rootView, alarmSuggestion, appbar, insertAlarm,
          insertToday, restore, toolbarAlarmSuggestion);
    }
    // Turns the failing id into its resource name so the exception message says which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
