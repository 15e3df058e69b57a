/*
 * Wraps one layout's view tree and resolves seven child views from it by ID, keeping them in final
 * fields next to the ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands it to bind; bind can also be called directly on a tree that already exists. bind checks
 * the children in a fixed order and throws on the first one absent. An instance is built only
 * after all seven lookups succeed, so a caller never sees a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding3 {
    /**
     * Top of the tree, returned by getRoot. bind casts the passed view to ConstraintLayout only
     * after every child lookup has succeeded, so a root of another type fails there with a
     * ClassCastException.
     */
    private final ConstraintLayout root;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView detailText;
    @NonNull public final View divider;

    private ListItemBinding3(ConstraintLayout root, TextView titleText, TextView subtitleText, TextView dateText,
            TextView valueText, TextView statusText, TextView detailText,
            View divider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it. false keeps
        // the return value the inflated root rather than the parent, so bind receives the right
        // view, and attaching is done by hand below.
        View root = inflater.inflate(2131558551, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding3 bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if every earlier one returned a view. A view with this ID but of
        // another class makes the cast throw ClassCastException.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362115);
        if (titleText != null) {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362116);
            if (subtitleText != null) {
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362114);
                if (dateText != null) {
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131363273);
                    if (valueText != null) {
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363274);
                        if (statusText != null) {
                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131363275);
                            if (detailText != null) {
                                View divider = ViewBindings.findChildViewById(rootView, 2131363369);
                                if (divider != null) {
                                    return new ListItemBinding3((ConstraintLayout) rootView, titleText, subtitleText,
                                            dateText, valueText, statusText, detailText, divider);
                                }
                                id = 2131363369;
                            } else {
                                id = 2131363275;
                            }
                        } else {
                            id = 2131363274;
                        }
                    } else {
                        id = 2131363273;
                    }
                } else {
                    id = 2131362114;
                }
            } else {
                id = 2131362116;
            }
        } else {
            id = 2131362115;
        }
        // id holds the first ID whose lookup came back null. For example, if the title and
        // subtitle views are found but the date view is not, id is 2131362114, and the message
        // ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
