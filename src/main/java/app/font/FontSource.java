/*
 * Supplies FontData and may throw IOException while getting it.
 */
package app.font;

import java.io.IOException;

import fontdata.FontData;

public interface FontSource {
    FontData getFontProgram() throws IOException;
}
