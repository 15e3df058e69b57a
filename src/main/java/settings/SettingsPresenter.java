package settings;

import settingsnotifications.SettingsNotificationsPresenter;

/**
 * The notification settings presenter under the name MemberModule.getSettingsPresenter() gives it.
 */
public interface SettingsPresenter extends SettingsNotificationsPresenter {
}
