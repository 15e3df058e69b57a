/*
 * Adds nothing to SettingsNotificationsPresenterImpl. The constructor passes its four parts
 * straight to the superclass, so reading and toggling the notification preference behave the same
 * under the SettingsPresenter type.
 */
package settings;

import analytics.AnalyticsTracker;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.model.Providers.NotificationProvider;

import settingsnotifications.SettingsNotificationsPresenterImpl;

import storage.PreferenceStore;

/**
 * Built with the same parts as SettingsNotificationsPresenterImpl, and works the same.
 */
public class SettingsPresenterImpl extends SettingsNotificationsPresenterImpl implements SettingsPresenter {
    public SettingsPresenterImpl(NotificationProvider notificationProvider, PreferenceStore preferences, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        super(notificationProvider, preferences, analytics, errorReporter);
    }
}
