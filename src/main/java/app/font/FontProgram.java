/*
 * Read access to a font: glyph presence, widths, outlines as Android Path objects, font matrix,
 * encoding and name, each able to throw IOException.
 */
package app.font;

import android.graphics.Path;

import java.io.IOException;
import java.util.List;

import fontencoding.FontEncoding;

public interface FontProgram {
    float getWidth(String ch) throws IOException;

    boolean hasGlyph(String ch) throws IOException;

    Path getPath(String name) throws IOException;

    List<Number> getFontMatrix() throws IOException;

    FontEncoding getEncoding() throws IOException;

    String getName() throws IOException;
}
