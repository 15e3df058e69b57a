/*
 * Gson deserializer that maps a JSON integer to a FendaTec transaction type through the enum's
 * integer lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FendaTecTransactionTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.FendaTecTransactionType> {

    @Override
    public Enums.FendaTecTransactionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // A failure in getAsInt or the lookup is rethrown as JsonParseException carrying only the
        // message, so the original exception and stack are not kept.
        try {
            return Enums.FendaTecTransactionType.getFendaTecTransactionType(json.getAsInt());
        }
        catch (Exception e) {
            throw new JsonParseException(e.getMessage());
        }
    }
}
