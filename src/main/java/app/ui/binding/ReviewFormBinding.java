/*
 * Wraps a RelativeLayout-rooted form layout and resolves seven child views: text input, rating
 * bar, input wrapper, tag row, toolbar, app bar and a counter text. The inflate overloads build
 * the tree and pass it to bind, which checks each ID in turn and throws on the first one missing.
 * Only a fully resolved tree yields an instance, so every field refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ReviewFormBinding {
    /**
     * bind obtains this by casting the passed view to RelativeLayout, and does so only after all
     * seven children are found.
     */
    @NonNull private final RelativeLayout root;
    @NonNull public final EditText commentInput;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextInputLayout commentLayout;
    @NonNull public final LinearLayout tagsRow;
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final TextView counterText;

    private ReviewFormBinding(@NonNull RelativeLayout root, @NonNull EditText commentInput, @NonNull RatingBar ratingBar,
            @NonNull TextInputLayout commentLayout, @NonNull LinearLayout tagsRow, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBar, @NonNull TextView counterText) {
        this.root = root;
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.commentLayout = commentLayout;
        this.tagsRow = tagsRow;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.counterText = counterText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs layout params here. Attaching is done separately so inflate returns
        // the layout root rather than the parent.
        View root = inflater.inflate(2131558458, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewFormBinding bind(@NonNull View rootView) {
        int id;
        // The input is cast as a plain EditText, so any EditText subclass under this ID binds. A
        // non-EditText view throws ClassCastException.
        EditText commentInput = (EditText) ViewBindings.findChildViewById(rootView, 2131362466);
        if (commentInput != null) {
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, 2131362467);
            if (ratingBar != null) {
                TextInputLayout commentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362468);
                if (commentLayout != null) {
                    LinearLayout tagsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362759);
                    if (tagsRow != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363085);
                        if (toolbar != null) {
                            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131363086);
                            if (appBar != null) {
                                TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, 2131363270);
                                if (counterText != null) {
                                    // Reached only after the seventh lookup succeeds; the root
                                    // cast can still fail if the layout's top view is not a
                                    // RelativeLayout.
                                    return new ReviewFormBinding((RelativeLayout) rootView, commentInput, ratingBar, commentLayout,
                                            tagsRow, toolbar, appBar, counterText);
                                }
                                id = 2131363270;
                            } else {
                                id = 2131363086;
                            }
                        } else {
                            id = 2131363085;
                        }
                    } else {
                        id = 2131362759;
                    }
                } else {
                    id = 2131362468;
                }
            } else {
                id = 2131362467;
            }
        } else {
            id = 2131362466;
        }
        // Worked case: if the input, rating bar and wrapper are found but the tag row is not, id
        // is 2131362759. The toolbar, app bar and counter lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
