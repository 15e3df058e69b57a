/*
 * Keeps a name-to-hex lookup of eight display colours, filled once by the static initializer, and
 * the API base address that ApiFactory reads. Unknown colour names return null.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class ColorPalette {
    public static final Map<String, String> colorHexByName;
    public static String apiBaseUrl = "https://mobileapi.example";

    static {
        colorHexByName = new HashMap<>();
        colorHexByName.put("red", "#FB4937");
        colorHexByName.put("green", "#36B54C");
        colorHexByName.put("yellow", "#DDA713");
        colorHexByName.put("grey", "#F9F9F9");
        colorHexByName.put("purple", "#B67DE8");
        colorHexByName.put("aqua", "#00BCC6");
        colorHexByName.put("fontGrey", "#848484");
        colorHexByName.put("black", "#000000");
    }
}
