/*
 * Wraps a LinearLayout-rooted layout with three required children: an app bar, a FrameLayout
 * content area and a toolbar. inflate builds the tree and passes it to bind, which finds them in
 * that order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ScreenFrameBinding {
    private final LinearLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final Toolbar toolbar;

    private ScreenFrameBinding(LinearLayout root, AppBarLayout appBar, FrameLayout contentFrame, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenFrameBinding bind(@NonNull View rootView) {
        int id;
        // This ID and the toolbar's ID below are the same values LoginFormBinding3 and
        // SwitchSettingsBinding search for.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361922);
        if (appBar != null) {
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363133);
            if (contentFrame != null) {
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363294);
                if (toolbar != null) {
                    return new ScreenFrameBinding((LinearLayout) rootView, appBar, contentFrame, toolbar);
                }
                id = 2131363294;
            } else {
                id = 2131363133;
            }
        } else {
            id = 2131361922;
        }
        // Worked case: a tree with the app bar but no content frame gives id 2131363133, so the
        // toolbar lookup is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
