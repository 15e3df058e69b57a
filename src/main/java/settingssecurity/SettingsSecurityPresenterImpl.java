/*
 * Reads and writes the screen lock flag in preferences, and logs each change as an Accept or Deny
 * user action under the lock screen category.
 */
package settingssecurity;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import storage.PreferenceStore;

public class SettingsSecurityPresenterImpl implements SettingsSecurityPresenter {
    private final PreferenceStore preferences;
    private final AnalyticsTracker analytics;

    public SettingsSecurityPresenterImpl(PreferenceStore preferences, AnalyticsTracker analytics) {
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public boolean isScreenLockEnabled() {
        // False when the key was never written, so the lock is off by default.
        return preferences.getBoolean("useScreenLock");
    }

    @Override
    public void setScreenLockEnabled(boolean enabled) {
        preferences.putBoolean("useScreenLock", enabled);
        // Logged after the write, on every call, even when the value is unchanged.
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.LockScreen, enabled ? AnalyticsEvent.Accept : AnalyticsEvent.Deny);
    }
}
