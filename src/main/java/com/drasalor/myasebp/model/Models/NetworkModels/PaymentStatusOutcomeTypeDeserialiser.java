/*
 * Gson deserializer that maps a JSON string to a payment status outcome through the enum's string
 * lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaymentStatusOutcomeTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.PaymentStatusOutcome> {

    @Override
    public Enums.PaymentStatusOutcome deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // getAsString accepts a string or number primitive; a failure here or in the lookup keeps
        // only its message in the new JsonParseException.
        try {
            return Enums.PaymentStatusOutcome.getStatusOutcome(json.getAsString());
        }
        catch (Exception e) {
            throw new JsonParseException(e.getMessage());
        }
    }
}
