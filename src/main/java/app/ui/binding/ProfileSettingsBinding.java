/*
 * Wraps a LinearLayout-rooted layout and resolves twenty-two child views from it, image views,
 * nested LinearLayout rows and text views, into final fields. inflate builds the tree from a
 * layout resource and passes it to bind. bind can also be called on a tree inflated elsewhere.
 * bind walks the IDs in one fixed order, nesting each lookup inside the success of the one before.
 * The first null result stops the walk and is reported by resource name in a NullPointerException,
 * so an instance exists only when every lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ProfileSettingsBinding {
    /**
     * Returned by getRoot; bind produces it by casting the passed view to LinearLayout after all
     * twenty-two children are found.
     */
    @NonNull private final LinearLayout root;
    @NonNull public final ImageView avatar;
    @NonNull public final LinearLayout headerRow;
    @NonNull public final TextView nameText;
    @NonNull public final TextView emailText;
    @NonNull public final TextView phoneText;
    @NonNull public final LinearLayout addressRow;
    @NonNull public final LinearLayout notesRow;
    @NonNull public final LinearLayout linksRow;
    @NonNull public final TextView linkText;
    @NonNull public final ImageView icon;
    @NonNull public final LinearLayout iconRow;
    @NonNull public final TextView iconLabel;
    @NonNull public final TextView iconValue;
    @NonNull public final LinearLayout itemRowOne;
    @NonNull public final LinearLayout itemRowTwo;
    @NonNull public final TextView itemTextOne;
    @NonNull public final LinearLayout itemRowThree;
    @NonNull public final TextView itemTextTwo;
    @NonNull public final LinearLayout itemRowFour;
    @NonNull public final TextView itemTextThree;
    @NonNull public final TextView itemTextFour;
    @NonNull public final TextView itemTextFive;

    /**
     * Private, so the only way to get an instance is bind. bind passes the views in the same order
     * they were looked up.
     */
    private ProfileSettingsBinding(@NonNull LinearLayout root, @NonNull ImageView avatar, @NonNull LinearLayout headerRow,
            @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText,
            @NonNull LinearLayout addressRow, @NonNull LinearLayout notesRow, @NonNull LinearLayout linksRow,
            @NonNull TextView linkText, @NonNull ImageView icon, @NonNull LinearLayout iconRow,
            @NonNull TextView iconLabel, @NonNull TextView iconValue, @NonNull LinearLayout itemRowOne,
            @NonNull LinearLayout itemRowTwo, @NonNull TextView itemTextOne, @NonNull LinearLayout itemRowThree,
            @NonNull TextView itemTextTwo, @NonNull LinearLayout itemRowFour, @NonNull TextView itemTextThree,
            @NonNull TextView itemTextFour, @NonNull TextView itemTextFive) {
        this.root = root;
        this.avatar = avatar;
        this.headerRow = headerRow;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressRow = addressRow;
        this.notesRow = notesRow;
        this.linksRow = linksRow;
        this.linkText = linkText;
        this.icon = icon;
        this.iconRow = iconRow;
        this.iconLabel = iconLabel;
        this.iconValue = iconValue;
        this.itemRowOne = itemRowOne;
        this.itemRowTwo = itemRowTwo;
        this.itemTextOne = itemTextOne;
        this.itemRowThree = itemRowThree;
        this.itemTextTwo = itemTextTwo;
        this.itemRowFour = itemRowFour;
        this.itemTextThree = itemTextThree;
        this.itemTextFour = itemTextFour;
        this.itemTextFive = itemTextFive;
    }

    /**
     * Gives the tree's top view, for example to add to a container or set as screen content. The
     * binding keeps no other handle on the hierarchy.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here. A caller without a parent passes null and false
     * explicitly.
     */
    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // while still returning the layout root, the view bind expects.
        View root = inflater.inflate(2131558552, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a failed lookup throws while the root is already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ProfileSettingsBinding bind(@NonNull View rootView) {
        // Records which ID was missing. Each else branch below sets it to the single lookup that
        // failed at that depth.
        int id;
        // Lookups run in ascending ID order, the same order as the fields and constructor
        // parameters. A cast to the wrong view class throws ClassCastException instead of reaching
        // the missing-view path.
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, 2131362029);
        if (avatar != null) {
            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362030);
            if (headerRow != null) {
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362031);
                if (nameText != null) {
                    TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, 2131362032);
                    if (emailText != null) {
                        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, 2131362033);
                        if (phoneText != null) {
                            LinearLayout addressRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362123);
                            if (addressRow != null) {
                                LinearLayout notesRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362134);
                                if (notesRow != null) {
                                    LinearLayout linksRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362135);
                                    if (linksRow != null) {
                                        TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, 2131362139);
                                        if (linkText != null) {
                                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362168);
                                            if (icon != null) {
                                                LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362169);
                                                if (iconRow != null) {
                                                    TextView iconLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362170);
                                                    if (iconLabel != null) {
                                                        TextView iconValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362171);
                                                        if (iconValue != null) {
                                                            // The row lookups use LinearLayout casts. A row
                                                            // changed to another layout class in the XML would
                                                            // fail here with ClassCastException rather than with
                                                            // the missing-view message.
                                                            LinearLayout itemRowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362384);
                                                            if (itemRowOne != null) {
                                                                LinearLayout itemRowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362400);
                                                                if (itemRowTwo != null) {
                                                                    TextView itemTextOne = (TextView) ViewBindings.findChildViewById(rootView, 2131362525);
                                                                    if (itemTextOne != null) {
                                                                        LinearLayout itemRowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362608);
                                                                        if (itemRowThree != null) {
                                                                            TextView itemTextTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131362609);
                                                                            if (itemTextTwo != null) {
                                                                                LinearLayout itemRowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362645);
                                                                                if (itemRowFour != null) {
                                                                                    TextView itemTextThree = (TextView) ViewBindings.findChildViewById(rootView, 2131362646);
                                                                                    if (itemTextThree != null) {
                                                                                        TextView itemTextFour = (TextView) ViewBindings.findChildViewById(rootView, 2131363237);
                                                                                        if (itemTextFour != null) {
                                                                                            // The last of the twenty-two lookups. Everything
                                                                                            // nested above it had to succeed for this line to
                                                                                            // run.
                                                                                            TextView itemTextFive = (TextView) ViewBindings.findChildViewById(rootView, 2131363238);
                                                                                            if (itemTextFive != null) {
                                                                                                // The root cast is done only here, so a root that is
                                                                                                // not a LinearLayout is detected after all children
                                                                                                // are present.
                                                                                                return new ProfileSettingsBinding((LinearLayout) rootView, avatar, headerRow, nameText, emailText,
                                                                                                        phoneText, addressRow, notesRow, linksRow, linkText, icon, iconRow, iconLabel, iconValue,
                                                                                                        itemRowOne, itemRowTwo, itemTextOne, itemRowThree, itemTextTwo, itemRowFour,
                                                                                                        itemTextThree, itemTextFour, itemTextFive);
                                                                                            }
                                                                                            // Reached only when the final text view alone is
                                                                                            // missing.
                                                                                            id = 2131363238;
                                                                                        } else {
                                                                                            id = 2131363237;
                                                                                        }
                                                                                    } else {
                                                                                        id = 2131362646;
                                                                                    }
                                                                                } else {
                                                                                    id = 2131362645;
                                                                                }
                                                                            } else {
                                                                                id = 2131362609;
                                                                            }
                                                                        } else {
                                                                            id = 2131362608;
                                                                        }
                                                                    } else {
                                                                        id = 2131362525;
                                                                    }
                                                                } else {
                                                                    id = 2131362400;
                                                                }
                                                            } else {
                                                                id = 2131362384;
                                                            }
                                                        } else {
                                                            id = 2131362171;
                                                        }
                                                    } else {
                                                        id = 2131362170;
                                                    }
                                                } else {
                                                    id = 2131362169;
                                                }
                                            } else {
                                                id = 2131362168;
                                            }
                                        } else {
                                            id = 2131362139;
                                        }
                                    } else {
                                        id = 2131362135;
                                    }
                                } else {
                                    id = 2131362134;
                                }
                            } else {
                                id = 2131362123;
                            }
                        } else {
                            id = 2131362033;
                        }
                    } else {
                        id = 2131362032;
                    }
                } else {
                    id = 2131362031;
                }
            } else {
                id = 2131362030;
            }
        } else {
            // Reached when the very first lookup fails, so none of the other twenty-one IDs are
            // checked.
            id = 2131362029;
        }
        // Worked case: if avatar, headerRow and nameText are found but emailText is not, id is
        // 2131362032. The message is the prefix followed by that ID's resource name.
        // getResourceName throws Resources.NotFoundException instead if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named. Fixing it can expose the next missing one on the
        // following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
