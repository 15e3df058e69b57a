/*
 * Gives typed access to a titled list screen under a ConstraintLayout root: an app bar, an action
 * button, title and subtitle TextViews, a SwipeRefreshLayout and a RecyclerView. inflate creates
 * the layout unattached, optionally adds it to a parent and passes the root to bind. bind resolves
 * each id in a fixed order and throws the NullPointerException built by missingId at the first
 * missing one. It constructs the binding only when all six children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalor.myasebp.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;
    public final Button actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    private RecyclerRefreshBinding(ConstraintLayout rootView, AppBarLayout appBar, Button actionButton,
            TextView titleView, TextView subtitleView, SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here. parent must be non-null when attachToParent is
     * true. Passing parent with attachToRoot false still lets the inflater apply parent's layout
     * params to the root. The explicit addView keeps the returned root the ConstraintLayout that
     * bind casts.
     */
    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.titled_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found by id among rootView's descendants and cast to its field type, and a
     * wrong class throws ClassCastException at that cast. The ConstraintLayout cast of rootView
     * comes last, after every lookup.
     */
    public static RecyclerRefreshBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw missingId(rootView, R.id.appBar);
        }

        id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingId(rootView, R.id.actionButton);
        }

        id = R.id.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missingId(rootView, R.id.titleView);
        }

        id = R.id.subtitleView;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw missingId(rootView, R.id.subtitleView);
        }

        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw missingId(rootView, R.id.refreshLayout);
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, R.id.recyclerView);
        }

        return new RecyclerRefreshBinding((ConstraintLayout) rootView, appBar, actionButton, titleView,
                subtitleView, refreshLayout, recyclerView);
    }

    /**
     * getResourceName turns the id into its full name for the message. It throws
     * Resources.NotFoundException itself for an id these resources do not know.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
