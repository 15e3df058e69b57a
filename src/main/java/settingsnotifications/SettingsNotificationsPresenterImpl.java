/*
 * Keeps the notification choice in preferences and acts on it at once. Every change is stored,
 * logged as Accept or Deny, and followed by scheduling or cancelling through a
 * NotificationScheduler built from the same preferences, provider and error reporter.
 */
package settingsnotifications;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.model.Providers.NotificationProvider;

import notifications.NotificationScheduler;

import storage.PreferenceStore;

public class SettingsNotificationsPresenterImpl implements SettingsNotificationsPresenter {
    private final NotificationProvider notificationProvider;
    private final PreferenceStore preferences;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    public SettingsNotificationsPresenterImpl(NotificationProvider notificationProvider, PreferenceStore preferences, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.notificationProvider = notificationProvider;
        this.preferences = preferences;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public boolean isNotificationsEnabled() {
        // A missing key reads as false, so notifications count as off until a choice is stored.
        return preferences.getBoolean("enableNotifications");
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // Stored first, so the choice is kept even if scheduling or cancelling fails afterwards.
        preferences.putBoolean("enableNotifications", enabled);
        // A new scheduler is made for each change, and the presenter keeps no reference to it.
        NotificationScheduler notificationScheduler = new NotificationScheduler(preferences, notificationProvider, errorReporter);
        if (enabled) {
            analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.PushNotification, AnalyticsEvent.Accept);
            notificationScheduler.schedule();
        } else {
            analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.PushNotification, AnalyticsEvent.Deny);
            notificationScheduler.cancel();
        }
    }
}
