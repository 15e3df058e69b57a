/*
 * Shows a rating prompt whose content depends on a boolean that newInstance stores in the fragment
 * arguments under "google" and onCreateDialog reads back. With true, the dialog offers to open
 * this app's store page or to finish the host activity. With false, it shows a default message
 * whose single button finishes the host activity.
 */
package com.drasalor.myasebp.activities.sendFeedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.drasalor.myasebp.R;

public class RateDialogFragment extends DialogFragment {
    /**
     * The market scheme is handled by an installed store app; the package name is appended to it.
     */
    private final String marketUrlPrefix = "market://details?id=";
    /**
     * Web fallback used only when no activity can handle the market URI.
     */
    private final String webUrlPrefix = "https://play.google.com/store/apps/details?id=";

    private void onNegativeClicked(DialogInterface dialog, int id) {
        requireActivity().finish();
    }

    private void onPositiveClicked(DialogInterface dialog, int id) {
        requireActivity().finish();
    }

    /**
     * Build instances through this factory, because onCreateDialog uses requireArguments, which
     * throws when no arguments were set.
     */
    static RateDialogFragment newInstance(boolean messageWithLinkToGooglePlay) {
        RateDialogFragment f = new RateDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("google", messageWithLinkToGooglePlay);
        f.setArguments(args);

        return f;
    }

    /**
     * Tries the store app first and falls back to the browser page; the host activity is not
     * finished on this path.
     */
    private void openPlayStore(DialogInterface dialog, int id) {
        String appPackage = requireActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix + appPackage)));
        } catch (ActivityNotFoundException ex1) {
            // No store app installed: open the store page in the browser instead
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrlPrefix + appPackage)));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by super is discarded; the builder below creates the one that is
        // shown.
        super.onCreateDialog(savedInstanceState);

        // The key must match the one written in newInstance.
        boolean messageWithLinkToGooglePlay = requireArguments().getBoolean("google");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (messageWithLinkToGooglePlay) {
            builder.setMessage(R.string.rate_dialog_with_google_play_link_message)
                    .setPositiveButton(R.string.rate_dialog_button_rate,
                            (dialog, id) -> openPlayStore(dialog, id))
                    .setNegativeButton(R.string.rate_dialog_button_not_now,
                            (dialog, id) -> onNegativeClicked(dialog, id));
        } else {
            builder.setMessage(R.string.rate_dialog_default_message)
                    .setPositiveButton(R.string.rate_dialog_button_ok,
                            (dialog, id) -> onPositiveClicked(dialog, id));
        }

        return builder.create();
    }
}
