/*
 * Read-only Gson type adapter that parses a JSON string into a downloadable document type through
 * the enum's string lookup. The private constructor means callers only get the single
 * nullSafe-wrapped instance from getInstance.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DownloadableDocumentTypeTypeAdapter extends TypeAdapter<Enums.DownloadableDocumentType> {
    private static final TypeAdapter<Enums.DownloadableDocumentType> downloadableDocumentTypeTypeAdapter = new DownloadableDocumentTypeTypeAdapter().nullSafe();

    private DownloadableDocumentTypeTypeAdapter() {
    }

    public static TypeAdapter<Enums.DownloadableDocumentType> getInstance() {
        return downloadableDocumentTypeTypeAdapter;
    }

    /**
     * Serializing a non-null value fails with UnsupportedOperationException; a null value is
     * written by the nullSafe wrapper without reaching this method.
     */
    @Override
    public void write(JsonWriter out, Enums.DownloadableDocumentType value) {
        // Read-only adapter
        throw new UnsupportedOperationException();
    }

    @Override
    public Enums.DownloadableDocumentType read(JsonReader in) throws IOException {
        // An IllegalStateException from nextString on a wrong token, or from the lookup, becomes a
        // JsonParseException carrying it as the cause.
        try {
            return Enums.DownloadableDocumentType.getType(in.nextString());
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }
    }
}
