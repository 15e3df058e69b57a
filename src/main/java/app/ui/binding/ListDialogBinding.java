package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind is offered. The view must already exist, and this class never inflates or attaches
 * anything.
 */
public final class ListDialogBinding {
    private final LinearLayout rootView;

    public final Button addMoreEobButton;
    public final Button addEobButton;
    public final LinearLayout eobLayout;
    public final ListView eobList;
    public final TextView eobFooter;
    public final TextView eobFocusView;

    /**
     * addMoreEobButton and addEobButton are both Button, and eobFocusView and eobFooter are
     * both TextView. The argument order in bind is the only thing keeping each pair apart.
     */
    private ListDialogBinding(LinearLayout rootView, Button addMoreEobButton,
            Button addEobButton, TextView eobFocusView, LinearLayout eobLayout, ListView eobList,
            TextView eobFooter) {
        this.rootView = rootView;
        this.addMoreEobButton = addMoreEobButton;
        this.addEobButton = addEobButton;
        this.eobLayout = eobLayout;
        this.eobList = eobList;
        this.eobFooter = eobFooter;
        this.eobFocusView = eobFocusView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * The root cast for eobLayout comes after the cancel, confirm and title lookups. A root
     * that is not a LinearLayout therefore throws ClassCastException only once those three
     * resolve.
     */
    public static ListDialogBinding bind(View rootView) {
        int id = R.id.cancelButton;
        Button addMoreEobButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (addMoreEobButton == null) {
            throw missingId(rootView, R.id.cancelButton);
        }

        id = R.id.confirmButton;
        Button addEobButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (addEobButton == null) {
            throw missingId(rootView, R.id.confirmButton);
        }

        id = R.id.dialogTitle;
        TextView eobFocusView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (eobFocusView == null) {
            throw missingId(rootView, R.id.dialogTitle);
        }

        // The root view itself serves as the list container.
        LinearLayout eobLayout = (LinearLayout) rootView;

        id = R.id.listView;
        ListView eobList = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (eobList == null) {
            throw missingId(rootView, R.id.listView);
        }

        id = R.id.emptyView;
        TextView eobFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (eobFooter == null) {
            throw missingId(rootView, R.id.emptyView);
        }

        // eobLayout is passed as both rootView and the eobLayout field, so the two are one
        // object.
        return new ListDialogBinding(eobLayout, addMoreEobButton, addEobButton, eobFocusView,
                eobLayout, eobList, eobFooter);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
