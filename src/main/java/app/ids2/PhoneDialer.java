/*
 * Shows confirmation dialogs for a phone number and, once the user accepts, either opens the
 * dialer with the number filled in or places the call directly. Dialing uses ACTION_DIAL, which
 * needs no permission. Calling goes through callNumber, which logs the number and uses ACTION_CALL
 * only if CALL_PHONE is already granted, otherwise asking for it.
 */
package app.ids2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.drasalor.myasebp.application.MyDrasalorApplication;

public class PhoneDialer {

    private static void dialNumber(Activity act, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    private static boolean hasCallPermission(Activity act) {
        return androidx.core.content.ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void onCallConfirmed(Activity act, String number, DialogInterface dialogInterface, int i) {
        callNumber(act, number);
    }

    private static void cancelCallDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void onDialConfirmed(Activity act, String number, DialogInterface dialogInterface, int i) {
        dialNumber(act, number);
    }

    private static void cancelDialDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The grant result is delivered to the activity's permission callback under request code 1000;
     * nothing in this class places the call afterwards.
     */
    private static void requestCallPermission(Activity act) {
        ActivityCompat.requestPermissions(act,
                new String[] { Manifest.permission.CALL_PHONE }, 1000
        );
    }

    /**
     * The label fills the title, e.g. label "Pharmacy" gives "Call Pharmacy?"; the number is the
     * message, and Call leads to callNumber.
     */
    public static void showCallConfirmation(final Activity act, final String number, final String label) {
        new AlertDialog.Builder(act)
                .setTitle(String.format("Call %s?", label))
                .setMessage(number)
                .setPositiveButton("Call", (dialogInterface, i) -> onCallConfirmed(act, number, dialogInterface, i))
                .setNegativeButton("Cancel", (dialogInterface, i) -> cancelCallDialog(dialogInterface, i))
                .show();
    }

    /**
     * Here the title is a string resource id rather than text, and Dial only opens the dialer, so
     * no permission check is involved.
     */
    public static void showDialConfirmation(final Activity act, final String number, int title) {
        new AlertDialog.Builder(act)
                .setTitle(title)
                .setMessage(number)
                .setPositiveButton("Dial", (dialogInterface, i) -> onDialConfirmed(act, number, dialogInterface, i))
                .setNegativeButton("Cancel", (dialogInterface, i) -> cancelDialDialog(dialogInterface, i))
                .show();
    }

    @SuppressLint("MissingPermission")
    private static void callNumber(Activity activity, String phoneNumber) {
        // The activity must belong to MyDrasalorApplication, or the cast throws.
        MyDrasalorApplication application = (MyDrasalorApplication)activity.getApplication();
        // Logging happens before the permission check, so the number is recorded even when the
        // call then waits on a permission request.
        application.getApplicationModule().getEventLogger().logTabName(phoneNumber);

        if (hasCallPermission(activity)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            requestCallPermission(activity);
        }
    }
}
