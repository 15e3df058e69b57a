/*
 * Binds a layout whose LinearLayout root contains an app bar, a toolbar and a FrameLayout exposed
 * as contentFrame. Both inflate overloads end in bind. bind resolves the three ids in order and
 * throws the NullPointerException built by missingId at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.drasalor.myasebp.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;

    private ToolbarContainerBinding(LinearLayout rootView, AppBarLayout appBar, Toolbar toolbar,
            FrameLayout contentFrame) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is created without a container's layout params. It is left
     * unattached for the caller to add.
     */
    public static ToolbarContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Adding after inflation keeps root the
     * LinearLayout that bind casts, rather than parent.
     */
    public static ToolbarContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarContainerBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw missingId(rootView, R.id.appBar);
        }

        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        // contentFrame is read from the toolbarContent id, not from the contentFrame id that
        // CurrencyFormBinding uses for its own frame.
        id = R.id.toolbarContent;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw missingId(rootView, R.id.toolbarContent);
        }

        // The LinearLayout cast of rootView runs after all three lookups. A root of another type
        // shows up as ClassCastException.
        return new ToolbarContainerBinding((LinearLayout) rootView, appBar, toolbar, contentFrame);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
