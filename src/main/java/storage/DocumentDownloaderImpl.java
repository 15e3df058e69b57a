/*
 * Builds one DownloadManager request per document, enqueues it with the system service, records
 * the returned id on the application and logs the document type. Any runtime failure while
 * building or enqueuing, such as a URL the request rejects, is reported and swallowed, so callers
 * get no error back.
 */
package storage;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import analytics.AnalyticsTracker;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.Locale;

/**
 * Hands the request to the system DownloadManager with the same bearer token and Client-Info
 * headers as the authenticated API client. The download id is recorded in the application, which
 * is how DownloadCompleteReceiver recognises the downloads it should open.
 */
public class DocumentDownloaderImpl implements DocumentDownloader {

    private final MyDrasalorApplication application;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    public DocumentDownloaderImpl(MyDrasalorApplication application, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.application = application;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    /**
     * The file goes to the public Downloads directory under fileName, and the system shows a
     * notification while it runs and when it completes.
     */
    @Override
    public void download(String fileName, String url, Enums.DownloadableDocumentType type) {
        try {
            // The token is read when the request is built, and fileName serves as both the
            // notification title and the saved file's name.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .addRequestHeader("Authorization", String.format(Locale.CANADA, "Bearer %s", MyDrasalorApplication.currentAccessToken()))
                    .addRequestHeader("Client-Info", String.format(Locale.CANADA, "platform=android;buildnumber=(%d);appname=myasebp", 2993))
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager manager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
            application.addMemberId(manager.enqueue(request));

            // Reached only after a successful enqueue, so a failed request logs no document type.
            analytics.logTypeName(type.getValue());
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; the call returns normally and nothing tells the
            // caller that the download did not start.
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
        }
    }
}
