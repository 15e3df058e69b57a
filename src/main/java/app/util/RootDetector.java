/*
 * Guesses whether the device is rooted by looking for su files, then asking the shell for su, then
 * reading build properties. The checks run in that order and stop at the first positive one.
 */
package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootDetector {

    /**
     * Any one of these paths existing is enough to report root.
     */
    private static boolean hasSuBinary() {
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean hasSuCommand() {
        Process process = null;
        try {
            // which prints a path only when su is on the search path, so any line of output counts
            // as found.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // Destroys the child process on every path so it does not linger.
            if (process != null) process.destroy();
        }
    }

    // The build properties are read, but neither of them is treated as a sign of root.
    private static boolean checkBuildProps() {
        String buildDebug = getSystemProperty("ro.debuggable");
        if ("1".equals(buildDebug)) {
            return false;
        }
        String buildSecure = getSystemProperty("ro.secure");
        if ("0".equals(buildSecure)) {
            return false;
        }
        return false;
    }

    /**
     * Runs getprop and returns the first line of its output, null if it printed nothing, or an
     * empty string if running it throws.
     */
    private static String getSystemProperty(String propertyName) {
        String propertyLine;
        BufferedReader input = null;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", propertyName});
            input = new BufferedReader(new InputStreamReader(process.getInputStream()));
            propertyLine = input.readLine();
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (process != null) process.destroy();
            return propertyLine;

        } catch (Exception e) {
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (process != null) process.destroy();
        }
    }

    public static boolean isRooted() {
        // The file check comes first because it starts no process; the later checks spawn
        // processes only when it finds nothing.
        return hasSuBinary() || hasSuCommand() || checkBuildProps();
    }
}
