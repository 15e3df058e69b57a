/*
 * Receives push messages, stores each message's data "type" value in preferences, and posts a
 * notification only when the message carries both a notification payload and a type. That
 * notification opens ClaimActivity, and an analytics event is logged once it is shown. New-token
 * handling comes from the InstanceIDService superclass. Both fields start out null and are filled
 * in on first use: preferences in onMessageReceived, and notificationManager in
 * showFallbackNotification just before the channel check needs it.
 */
package com.drasalor.myasebp.notifications;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.DateFormats;

import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import storage.PreferenceStore;

import java.util.Map;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

/**
 * The one service in the manifest that receives Firebase messaging events, so it extends
 * InstanceIDService and handles new tokens as well as messages.
 */
public class FirebaseService extends InstanceIDService {
    /**
     * Created lazily on the first message; saveLastNotificationType dereferences it, so the null
     * check in onMessageReceived must run before that call.
     */
    private PreferenceStore preferences;
    /**
     * Null until the first notification is shown; it is reassigned there before
     * ensureNotificationChannel reads it.
     */
    private NotificationManagerCompat notificationManager;

    /**
     * Creates the channel only when no channel with this id exists, so later messages reuse the
     * one already registered.
     */
    private void ensureNotificationChannel(String channelId) {
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(2131952091), 3);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * The message type is passed as the event label, so received notifications can be told apart
     * by type.
     */
    private void logNotificationReceived(String type, AnalyticsTracker analyticsTracker) {
        analyticsTracker.logCategorizedEvent(EventCategory.Debug, EventCategory2.PushNotification, AnalyticsEvent.NotificationReceived, type);
    }

    @SuppressLint("MissingPermission")
    private void showFallbackNotification(String body, String title, String type) {
        Intent intent = new Intent(this, ClaimActivity.class);
        intent.addFlags(268435456);
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            // The request code comes from the message type, and notificationCode(type) is called
            // again to get the notification id at 73. The two branches differ only in the flag
            // value passed.
            pendingIntent = PendingIntent.getActivity(this, DateFormats.notificationCode(type), intent, 167772160);
        } else {
            pendingIntent = PendingIntent.getActivity(this, DateFormats.notificationCode(type), intent, 1140850688);
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), 2131755008);
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        // This channel id must match the one passed to ensureNotificationChannel below, or the
        // notification is posted to a channel that was never created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_fallback_notification_channel");
        NotificationCompat.Builder iconBuilder = builder.setSmallIcon(2131231171);
        NotificationCompat.Builder contentBuilder = iconBuilder.setLargeIcon(largeIcon).setContentTitle(title).setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setSound(defaultUri).setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Must be set before the next line, because ensureNotificationChannel calls methods on
        // this field.
        notificationManager = NotificationManagerCompat.from(this);
        ensureNotificationChannel("fcm_fallback_notification_channel");
        notificationManager.notify(DateFormats.notificationCode(type), contentBuilder.build());
        // Logged only after notify, so the event is recorded only for messages that were actually
        // displayed.
        logNotificationReceived(type, ((MyDrasalorApplication) getApplication()).getApplicationModule().getEventLogger());
    }

    private void saveLastNotificationType(String type) {
        preferences.putString("LastReceivedNotificationType", type);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (preferences == null) {
            preferences = new PreferenceStore(this);
        }
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String key = "type";
        String type = data.get(key);
        // Runs before the payload check, so data-only messages and messages without a type still
        // overwrite the stored value.
        saveLastNotificationType(type);
        // Messages with no notification payload, or with no "type" in their data, are recorded but
        // not displayed.
        if (notification != null && type != null) {
            showFallbackNotification(notification.getBody(), notification.getTitle(), type);
        }
    }
}
