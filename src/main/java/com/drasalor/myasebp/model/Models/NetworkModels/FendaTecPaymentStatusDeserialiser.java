/*
 * Gson deserializer that maps a JSON integer to a FendaTec payment status through the enum's
 * integer lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FendaTecPaymentStatusDeserialiser implements com.google.gson.JsonDeserializer<Enums.FendaTecPaymentStatus> {

    @Override
    public Enums.FendaTecPaymentStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Only the failure's message is kept in the new JsonParseException; the original exception
        // from getAsInt or the lookup is not attached as its cause.
        try {
            return Enums.FendaTecPaymentStatus.getFendaTecPaymentStatus(json.getAsInt());
        }
        catch (Exception e) {
            throw new JsonParseException(e.getMessage());
        }
    }
}
