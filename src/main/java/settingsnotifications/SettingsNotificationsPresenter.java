/*
 * Declares a read of the stored notification choice and a write that also updates this device's
 * registration.
 */
package settingsnotifications;

/**
 * The push notification setting, kept in the "enableNotifications" preference.
 */
public interface SettingsNotificationsPresenter {
    boolean isNotificationsEnabled();

    /**
     * Stores the choice and registers this device with the member API, or removes it.
     */
    void setNotificationsEnabled(boolean enabled);
}
