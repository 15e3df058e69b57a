/*
 * Gives typed access to a form layout's sixteen child views plus its ConstraintLayout root, so
 * callers reach each view through a field instead of a lookup. Both inflate overloads end in bind,
 * which resolves the views one at a time in a fixed order. A NullPointerException naming the first
 * missing ID is thrown as soon as one is absent. Construction happens only after every lookup
 * returns a view, so each public field is set to a real view. The fields are final references, but
 * the views they point to stay mutable and are shared with the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding3 {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout once all
     * sixteen children have been found.
     */
    private final ConstraintLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ConstraintLayout container;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final CardView card;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextView titleText;
    @NonNull public final ContentLoadingProgressBar progressBar;
    @NonNull public final TextInputLayout confirmLayout;
    @NonNull public final TextInputEditText confirmInput;
    @NonNull public final TextView errorText;
    @NonNull public final LinearLayout actionsRow;
    @NonNull public final TextView footerText;
    @NonNull public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which supplies each argument only after its
     * lookup returned non-null.
     */
    private LoginFormBinding3(ConstraintLayout root, AppBarLayout appBar, ConstraintLayout container,
            MaterialButton submitButton, TextInputLayout emailLayout, TextInputEditText emailInput,
            CardView card, TextInputLayout passwordLayout, TextInputEditText passwordInput,
            TextView titleText, ContentLoadingProgressBar progressBar,
            TextInputLayout confirmLayout, TextInputEditText confirmInput,
            TextView errorText, LinearLayout actionsRow,
            TextView footerText, Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.container = container;
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.card = card;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.errorText = errorText;
        this.actionsRow = actionsRow;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached. Nothing
     * here places it in a hierarchy, so the caller has to add getRoot() somewhere itself.
     */
    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can derive layout params. Keeping attach false
        // makes inflate return the layout root, which bind needs, instead of the parent.
        View root = inflater.inflate(2131558457, parent, false);
        // Calls addView on parent directly, so attachToParent true with a null parent throws
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding3 bind(@NonNull View rootView) {
        int id;
        // The same ID is looked up first in ScreenFrameBinding and SwitchSettingsBinding as well.
        // Changing that view's ID in one layout does not change what those bindings search for.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361922);
        if (appBar != null) {
            // This container is a separate child found by ID. The root is also a ConstraintLayout,
            // but it is taken from rootView itself, not from this lookup.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363024);
            if (container != null) {
                MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363025);
                if (submitButton != null) {
                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363026);
                    if (emailLayout != null) {
                        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363027);
                        if (emailInput != null) {
                            CardView card = (CardView) ViewBindings.findChildViewById(rootView, 2131363028);
                            if (card != null) {
                                TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363029);
                                if (passwordLayout != null) {
                                    TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363030);
                                    if (passwordInput != null) {
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363031);
                                        if (titleText != null) {
                                            // The cast requires the view with this ID to be a
                                            // ContentLoadingProgressBar or a subclass; a plain
                                            // ProgressBar under the same ID would throw
                                            // ClassCastException.
                                            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, 2131363032);
                                            if (progressBar != null) {
                                                TextInputLayout confirmLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131363033);
                                                if (confirmLayout != null) {
                                                    TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363034);
                                                    if (confirmInput != null) {
                                                        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, 2131363035);
                                                        if (errorText != null) {
                                                            LinearLayout actionsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363036);
                                                            if (actionsRow != null) {
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131363037);
                                                                if (footerText != null) {
                                                                    // The toolbar is checked last and uses the same ID
                                                                    // value as the toolbar lookups in ScreenFrameBinding
                                                                    // and SwitchSettingsBinding.
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363294);
                                                                    if (toolbar != null) {
                                                                        // The root cast happens only here. A root of the
                                                                        // wrong type is therefore detected only after all
                                                                        // sixteen child views are present.
                                                                        return new LoginFormBinding3((ConstraintLayout) rootView, appBar, container, submitButton,
                                                                                emailLayout, emailInput, card, passwordLayout, passwordInput,
                                                                                titleText, progressBar, confirmLayout, confirmInput,
                                                                                errorText, actionsRow, footerText, toolbar);
                                                                    }
                                                                    // Reached only when every view except the toolbar
                                                                    // was found. Each else branch below likewise records
                                                                    // the ID of the single lookup that failed at its
                                                                    // depth.
                                                                    id = 2131363294;
                                                                } else {
                                                                    id = 2131363037;
                                                                }
                                                            } else {
                                                                id = 2131363036;
                                                            }
                                                        } else {
                                                            id = 2131363035;
                                                        }
                                                    } else {
                                                        id = 2131363034;
                                                    }
                                                } else {
                                                    id = 2131363033;
                                                }
                                            } else {
                                                id = 2131363032;
                                            }
                                        } else {
                                            id = 2131363031;
                                        }
                                    } else {
                                        id = 2131363030;
                                    }
                                } else {
                                    id = 2131363029;
                                }
                            } else {
                                id = 2131363028;
                            }
                        } else {
                            id = 2131363027;
                        }
                    } else {
                        id = 2131363026;
                    }
                } else {
                    id = 2131363025;
                }
            } else {
                id = 2131363024;
            }
        } else {
            id = 2131361922;
        }
        // Worked case: if appBar and container are found but submitButton is not, id is 2131363025
        // and none of the later thirteen lookups run. Any other missing views stay unreported
        // until this one exists.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with an exception rather than a null return or a binding
        // with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
