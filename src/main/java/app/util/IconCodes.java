/*
 * Maps view resource ids to single-character glyph strings. The map is filled once by the static
 * initializer. Looking up an id that is not listed returns null.
 */
package app.util;

import com.drasalor.myasebp.R;

import java.util.HashMap;
import java.util.Map;

public class IconCodes {
    public static final Map<Integer, String> iconGlyphsById;

    static {
        iconGlyphsById = new HashMap<>();

        // Each id is put once; putting the same id again would replace the earlier glyph.
        iconGlyphsById.put(R.id.iconHome, "\uF007");
        iconGlyphsById.put(R.id.icon_paperClip, "\uF0C0");
        iconGlyphsById.put(R.id.icon_magic, "\uF3CD");
        iconGlyphsById.put(R.id.icon_globe, "\uF2C2");
        iconGlyphsById.put(R.id.icon_plusSquare, "\uF570");
        iconGlyphsById.put(R.id.icon_inbox, "\uF4BE");
        iconGlyphsById.put(R.id.icon_userMenuIcon, "\uF200");
        iconGlyphsById.put(R.id.icon_identificationCard, "\uF486");
        iconGlyphsById.put(R.id.icon_caretRight, "\uF0F0");
        iconGlyphsById.put(R.id.icon_heart, "\uF60E");
        iconGlyphsById.put(R.id.icon_userListSelected, "\uF15B");
        iconGlyphsById.put(R.id.icon_plusSquareInNav, "\uF552");
        iconGlyphsById.put(R.id.icon_gears, "\uF013");
        iconGlyphsById.put(R.id.icon_bullhorn, "\uF0A1");
        iconGlyphsById.put(R.id.icon_userMedical, "\uF2F5");
    }
}
