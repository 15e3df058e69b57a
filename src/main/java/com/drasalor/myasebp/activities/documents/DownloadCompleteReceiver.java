/*
 * Opens a finished download in a viewing app, but only for download ids that the application
 * reports through containsMemberId.
 */
package com.drasalor.myasebp.activities.documents;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drasalor.myasebp.application.MyDrasalorApplication;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the extra is missing.
        long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        MyDrasalorApplication application = (MyDrasalorApplication) context.getApplicationContext();
        if (!application.containsMemberId(id)) {
            return;
        }

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // getUriForDownloadedFile returns null when the download did not succeed, and then nothing
        // is opened.
        Uri uri = manager.getUriForDownloadedFile(id);
        if (uri != null) {
            Intent displayIntent = new Intent(Intent.ACTION_VIEW);
            displayIntent.setData(uri);
            // Lets the viewing app read the content URI. setFlags replaces any flags already on
            // the intent.
            displayIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(displayIntent);
        }
    }
}
