/*
 * Reads the launching activity's intent on each call. hasPendingDestination checks for a data URI,
 * and getDestinationIntent wraps that URI in a view intent limited to this package.
 */
package startup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Where the app goes after the first-run screens when the screen was opened for a link: the link
 * in the activity's launch intent, opened inside this app.
 */
public class StartupNavigator {

    private final Activity activity;

    public StartupNavigator(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPendingDestination() {
        return activity.getIntent() != null && activity.getIntent().getData() != null;
    }

    public Intent getDestinationIntent() {
        // Expects hasPendingDestination to have returned true, since the intent and its data are
        // read without a check.
        Uri destination = activity.getIntent().getData();
        Intent intent = new Intent(Intent.ACTION_VIEW, destination);
        intent.setPackage(activity.getPackageName());
        return intent;
    }
}
