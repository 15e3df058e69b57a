/*
 * Records the first-run choices. Each enable or skip method writes its preference key and logs
 * Accept or Deny, while registration for push notifications is handed to RegistrationIntentService
 * as a separate step. The keys are the same ones the settings presenters read and write, so a
 * later change in settings overrides the choice made here. Only the preferences and analytics are
 * kept from the constructor.
 */
package splash;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.NotificationProvider;
import com.drasalor.myasebp.notifications.RegistrationIntentService;

import startup.SplashPresenter;

import storage.PreferenceStore;

/**
 * The choices are kept in preferences: "enableNotifications" is read by the home screen when it
 * sets up notifications, "useScreenLock" by LoginActivity when it picks the lock screen.
 */
public class SplashPresenterImpl implements SplashPresenter {

    private final PreferenceStore preferences;
    private final AnalyticsTracker analytics;

    /**
     * The member and notification providers and the error reporter are not needed by these
     * screens: registration runs in RegistrationIntentService.
     */
    public SplashPresenterImpl(MemberProvider memberProvider,
                               NotificationProvider notificationProvider,
                               PreferenceStore preferences,
                               AnalyticsTracker analytics,
                               ErrorReporter errorReporter) {
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public void markScreenShown(String key) {
        // Example: marking a key stores true under it, while a key never marked reads back false
        // through getBoolean.
        preferences.putBoolean(key, Boolean.TRUE);
    }

    @Override
    public void enableNotifications() {
        // Stores the choice without registering the device; registration is the separate
        // registerForNotifications call.
        preferences.putBoolean("enableNotifications", Boolean.TRUE);
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.PushNotification, AnalyticsEvent.Accept);
    }

    /**
     * The same registration that a new push token starts.
     */
    @Override
    public void registerForNotifications(Activity activity) {
        // Starts the service from the given activity, and no result comes back to this presenter.
        activity.startService(new Intent(activity, RegistrationIntentService.class));
    }

    @Override
    public void skipNotifications(Activity activity) {
        // Stores an explicit false rather than removing the key, which reads the same through
        // getBoolean.
        preferences.putBoolean("enableNotifications", Boolean.FALSE);
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.PushNotification, AnalyticsEvent.Deny);
    }

    @Override
    public void enableLockScreen(Resources resources) {
        preferences.putBoolean("useScreenLock", Boolean.TRUE);
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.LockScreen, AnalyticsEvent.Accept);
    }

    @Override
    public void skipLockScreen(Activity activity) {
        preferences.putBoolean("useScreenLock", Boolean.FALSE);
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.LockScreen, AnalyticsEvent.Deny);
    }
}
