/*
 * Read-only Gson type adapter that turns a JSON string into a document type through the enum's
 * string lookup; one shared instance, wrapped by nullSafe, is handed out by getInstance.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DocumentTypeTypeAdapter extends TypeAdapter<Enums.DocumentType> {
    /**
     * nullSafe reads JSON null as null and writes a null value as JSON null, so neither case
     * reaches read or write below.
     */
    private static final TypeAdapter<Enums.DocumentType> documentTypeTypeAdapter = new DocumentTypeTypeAdapter().nullSafe();

    private DocumentTypeTypeAdapter() {
    }

    public static TypeAdapter<Enums.DocumentType> getInstance() {
        return documentTypeTypeAdapter;
    }

    @Override
    public void write(JsonWriter out, Enums.DocumentType value) {
        // Read-only adapter
        throw new UnsupportedOperationException();
    }

    @Override
    public Enums.DocumentType read(JsonReader in) throws IOException {
        // nextString also accepts a number token as text; any other token throws
        // IllegalStateException, which is rethrown as JsonParseException, while IOException passes
        // through unchanged.
        try {
            return Enums.DocumentType.getDocumentType(in.nextString());
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        }
    }
}
