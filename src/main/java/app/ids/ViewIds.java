/*
 * Holds one integer view-id constant, claimListViewId, as a static field.
 */
package app.ids;

public final class ViewIds {
    public static final int claimListViewId = 2131363372;
}
