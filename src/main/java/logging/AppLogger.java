/*
 * Maps a level name to an android.util.Log priority, then writes the message at that priority
 * through Log.println.
 */
package logging;

import android.util.Log;

/**
 * Writes diagnostic lines to logcat under one tag. The level is a name such as "INFO"; names it
 * does not know are logged at INFO.
 */
public class AppLogger {

    private static final String TAG = "MyDrasalor";
    /**
     * Eager single instance; the private constructor blocks any other.
     */
    private static final AppLogger instance = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public void log(String message, String level) {
        int priority;
        // Matching is case-sensitive, so "error" logs at INFO; a null level throws
        // NullPointerException from the switch.
        switch (level) {
            case "ERROR":
                priority = Log.ERROR;
                break;
            case "WARN":
                priority = Log.WARN;
                break;
            case "DEBUG":
                priority = Log.DEBUG;
                break;
            default:
                priority = Log.INFO;
                break;
        }
        Log.println(priority, TAG, message);
    }
}
