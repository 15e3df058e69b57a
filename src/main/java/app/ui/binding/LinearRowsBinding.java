/*
 * Wraps a layout of six LinearLayout rows under a FrameLayout root. inflate builds the layout
 * without attaching it through the inflater, optionally adds it to parent, and hands the root to
 * bind. bind resolves the rows in order from first to sixth and throws the NullPointerException
 * built by missingId at the first missing one. A returned instance therefore has all six rows set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

public final class LinearRowsBinding {
    private final FrameLayout rootView;

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;

    private LinearRowsBinding(FrameLayout rootView, LinearLayout firstRow, LinearLayout secondRow,
            LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow,
            LinearLayout sixthRow) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * There is no single-argument overload here. When attachToParent is true, parent must be
     * non-null because it is used directly in addView. Adding the view after inflating keeps root
     * pointing at the layout's FrameLayout rather than at parent, which is what bind casts.
     */
    public static LinearRowsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearRowsBinding bind(View rootView) {
        int id = R.id.firstRow;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
            throw missingId(rootView, R.id.firstRow);
        }

        id = R.id.secondRow;
        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondRow == null) {
            throw missingId(rootView, R.id.secondRow);
        }

        id = R.id.thirdRow;
        LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdRow == null) {
            throw missingId(rootView, R.id.thirdRow);
        }

        id = R.id.fourthRow;
        LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthRow == null) {
            throw missingId(rootView, R.id.fourthRow);
        }

        id = R.id.fifthRow;
        LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fifthRow == null) {
            throw missingId(rootView, R.id.fifthRow);
        }

        id = R.id.sixthRow;
        LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (sixthRow == null) {
            throw missingId(rootView, R.id.sixthRow);
        }

        // The FrameLayout cast runs only after all six rows are found. A root of another type is
        // therefore reported as ClassCastException rather than as a missing id.
        return new LinearRowsBinding((FrameLayout) rootView, firstRow, secondRow, thirdRow,
                fourthRow, fifthRow, sixthRow);
    }

    /**
     * getResourceName expands the int id into its full name, so the message says which row is
     * absent.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
