/*
 * Declares the first-run choices: marking a screen as seen, enabling or skipping notifications
 * with a separate registration call, and enabling or skipping the screen lock.
 */
package startup;

import android.app.Activity;
import android.content.res.Resources;

/**
 * The first-run screens after login: turning on notifications and the screen lock.
 */
public interface SplashPresenter {
    /**
     * Records that the screen under this preference key has been shown.
     */
    void markScreenShown(String key);

    void enableNotifications();

    void registerForNotifications(Activity activity);

    void skipNotifications(Activity activity);

    void enableLockScreen(Resources resources);

    void skipLockScreen(Activity activity);
}
