/*
 * Wraps a LinearLayout-rooted settings layout and resolves ten child views: an app bar, a
 * SwitchCompat, its row, six text views and a toolbar. The inflate overloads create the tree and
 * hand it to bind. bind can also wrap a tree inflated elsewhere. bind looks the IDs up in a fixed
 * order and throws a NullPointerException naming the first absent one. Only when all ten are found
 * does it build the binding, casting the root to LinearLayout last.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class SwitchSettingsBinding {
    /**
     * Exposed through getRoot; the cast in bind makes a root of any other class throw
     * ClassCastException after the child lookups.
     */
    private final LinearLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final SwitchCompat toggle;
    @NonNull public final LinearLayout toggleRow;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView hintText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView captionText;
    @NonNull public final Toolbar toolbar;

    private SwitchSettingsBinding(LinearLayout root, AppBarLayout appBar, SwitchCompat toggle, LinearLayout toggleRow,
            TextView titleText, TextView subtitleText, TextView valueText,
            TextView hintText, TextView footerText, TextView captionText,
            Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.toggle = toggle;
        this.toggleRow = toggleRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout root. When asked, the code adds it to
        // parent itself, which then must not be null.
        View root = inflater.inflate(2131558460, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup shares its ID value with the app bar in LoginFormBinding3 and
        // ScreenFrameBinding.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361922);
        if (appBar != null) {
            // The cast requires a SwitchCompat. A platform Switch under this ID would throw
            // ClassCastException rather than reach the missing-view message.
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131362640);
            if (toggle != null) {
                LinearLayout toggleRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362819);
                if (toggleRow != null) {
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362820);
                    if (titleText != null) {
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362821);
                        if (subtitleText != null) {
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362822);
                            if (valueText != null) {
                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, 2131362823);
                                if (hintText != null) {
                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131362824);
                                    if (footerText != null) {
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362825);
                                        if (captionText != null) {
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363294);
                                            if (toolbar != null) {
                                                // Argument order matches the lookup order and the
                                                // constructor's parameter list.
                                                return new SwitchSettingsBinding((LinearLayout) rootView, appBar, toggle, toggleRow, titleText,
                                                        subtitleText, valueText, hintText, footerText, captionText, toolbar);
                                            }
                                            id = 2131363294;
                                        } else {
                                            id = 2131362825;
                                        }
                                    } else {
                                        id = 2131362824;
                                    }
                                } else {
                                    id = 2131362823;
                                }
                            } else {
                                id = 2131362822;
                            }
                        } else {
                            id = 2131362821;
                        }
                    } else {
                        id = 2131362820;
                    }
                } else {
                    id = 2131362819;
                }
            } else {
                id = 2131362640;
            }
        } else {
            id = 2131361922;
        }
        // Worked case: if everything up to the value text is found but the hint text is not, id is
        // 2131362823. The footer, caption and toolbar lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
