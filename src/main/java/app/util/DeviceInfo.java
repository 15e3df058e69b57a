/*
 * Builds display strings that describe the library and the device.
 */
package app.util;

import android.os.Build;

public class DeviceInfo {

    public static String getLibraryVersion() {
        // Joins the two constants with a dot.
        return String.format("%s.%s", "2.48.05", 2993);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = "";
        String model = Build.MODEL;
        if (model == null) model = "";
        // Avoids repeating the maker when the model name already starts with it; an empty
        // manufacturer always matches, so only the model is returned.
        if (model.startsWith(manufacturer)) return StringUtils.capitalize(model);
        else return StringUtils.capitalize(manufacturer) + " " + model;
    }

    public static String getAndroidVersion() {
        String androidVersion = Build.VERSION.RELEASE;
        // Returns an empty string instead of "Android null".
        if (androidVersion == null) return "";
        else return "Android " + androidVersion;
    }

}
