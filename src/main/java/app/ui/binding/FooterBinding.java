/*
 * Binds an already inflated footer layout whose root is a ConstraintLayout. It looks up three
 * TextViews by id and throws a NullPointerException naming the first id it cannot find. There is
 * no inflate method, so the caller inflates the layout and passes its root to bind. The root is
 * stored both as the private rootView and as the public contentLayout, so the two refer to one
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drasalor.myasebp.R;

import androidx.viewbinding.ViewBindings;

public final class FooterBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView footerView;

    private FooterBinding(ConstraintLayout rootView, TextView labelView, TextView valueView,
            TextView footerView, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static FooterBinding bind(View rootView) {
        int id = R.id.labelView;
        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
            throw missingId(rootView, R.id.labelView);
        }

        id = R.id.valueView;
        TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
            throw missingId(rootView, R.id.valueView);
        }

        id = R.id.footerView;
        TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerView == null) {
            throw missingId(rootView, R.id.footerView);
        }

        // Both ConstraintLayout casts apply to the same rootView. If the root is another type,
        // this throws ClassCastException, but only after all three lookups have succeeded.
        return new FooterBinding((ConstraintLayout) rootView, labelView, valueView, footerView,
                (ConstraintLayout) rootView);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
