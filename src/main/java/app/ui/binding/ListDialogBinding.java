/*
 * Binds a dialog layout with a LinearLayout root containing a title, a ListView, an empty-state
 * TextView and cancel and confirm buttons. Only bind is offered, so the caller inflates the
 * layout. Lookups run in a fixed order, and the first missing id ends binding with the
 * NullPointerException built by missingId.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

public final class ListDialogBinding {
    private final LinearLayout rootView;

    public final Button cancelButton;
    public final Button confirmButton;
    public final LinearLayout listContainer;
    public final ListView listView;
    public final TextView emptyView;
    public final TextView titleView;

    /**
     * The root LinearLayout is passed as both rootView and listContainer. getRootView and the
     * public listContainer field therefore return the same object.
     */
    private ListDialogBinding(LinearLayout rootView, Button cancelButton, Button confirmButton,
            TextView titleView, LinearLayout listContainer, ListView listView, TextView emptyView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.listContainer = listContainer;
        this.listView = listView;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ListDialogBinding bind(View rootView) {
        int id = R.id.cancelButton;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw missingId(rootView, R.id.cancelButton);
        }

        id = R.id.confirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw missingId(rootView, R.id.confirmButton);
        }

        // The dialogTitle id fills titleView; the field name does not match the id.
        id = R.id.dialogTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missingId(rootView, R.id.dialogTitle);
        }

        // The root view itself serves as the list container.
        LinearLayout listContainer = (LinearLayout) rootView;

        // The cast of rootView above happens before this lookup. A root that is not a LinearLayout
        // fails with ClassCastException even if listView or emptyView is also missing.
        id = R.id.listView;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            throw missingId(rootView, R.id.listView);
        }

        id = R.id.emptyView;
        TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            throw missingId(rootView, R.id.emptyView);
        }

        return new ListDialogBinding(listContainer, cancelButton, confirmButton, titleView,
                listContainer, listView, emptyView);
    }

    /**
     * Returns the exception for the caller to throw. The message carries the full resource name of
     * the id, as resolved by getResourceName.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
