/*
 * Binds the four views of the app bar layout under one LinearLayout root. inflate creates that
 * layout without a parent and hands it to bind, which finds each view by id and throws naming the
 * first one missing. The root accessor here is getRootLayout rather than getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Holds the views of R.layout.app_bar2: a toolbar, a title and a list in a content layout.
 */
public final class AppBarBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private AppBarBinding2(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // are dropped and the container that later adds it supplies default ones.
    View root = inflater.inflate(R.layout.app_bar2, null, false);
    return bind(root);
  }

  @NonNull
  public static AppBarBinding2 bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, skipping the constructor; id still holds that
    // view's id for the message below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws after all four lookups
      // have passed.
      return new AppBarBinding2((LinearLayout) rootView, toolbar, titleText, contentLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
