/*
 * Declares a read and a write of the stored screen lock choice.
 */
package settingssecurity;

/**
 * The screen lock setting, kept in the "useScreenLock" preference that LoginActivity reads when it
 * picks the lock screen.
 */
public interface SettingsSecurityPresenter {
    boolean isScreenLockEnabled();

    void setScreenLockEnabled(boolean enabled);
}
