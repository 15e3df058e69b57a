/*
 * Wraps a ConstraintLayout-rooted layout that has one required child, a RecyclerView found by ID.
 * Both inflating and wrapping an existing tree go through bind, which throws a
 * NullPointerException naming the ID when the list view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding2 {
    private final ConstraintLayout root;
    @NonNull public final RecyclerView recyclerView;

    private RecyclerScreenBinding2(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558553, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362364);
        if (recyclerView != null) {
            return new RecyclerScreenBinding2((ConstraintLayout) rootView, recyclerView);
        }
        // With a single lookup there is no id variable, so the failure path names 2131362364
        // directly.
        String missingId = rootView.getResources().getResourceName(2131362364);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
