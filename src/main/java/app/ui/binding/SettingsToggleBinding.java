/*
 * Gives typed access to the title, subtitle and switch of the settings toggle layout. inflate
 * creates the row detached, adds it to the parent only when asked, and passes the row itself to
 * bind; bind can also wrap a row inflated elsewhere. The three lookups run in a fixed order, each
 * recording its ID first so the failure message can name it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.drasalor.myasebp.R;

/**
 * Typed references to the title, subtitle and switch of the settings_toggle layout; all three are
 * required.
 */
public final class SettingsToggleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat toggle;

    private SettingsToggleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the row rather than the parent, which bind
        // could not cast to LinearLayout; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.settings_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first required view that is absent and names it in a NullPointerException.
     */
    @NonNull
    public static SettingsToggleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These IDs differ from the field names, so renaming an ID in the layout means
            // changing these lookups, not the fields.
            id = R.id.settings_toggle_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.settings_toggle_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.settings_toggle_switch;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new SettingsToggleBinding((LinearLayout) rootView, titleText, subtitleText, toggle);
        }
        // id still holds the ID of the failed lookup here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
