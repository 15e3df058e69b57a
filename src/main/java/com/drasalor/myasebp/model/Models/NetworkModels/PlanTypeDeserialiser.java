/*
 * Gson deserializer that turns a plan type value, quoted or bare, into the enum through its
 * integer lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PlanTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.PlanType> {

    @Override
    public Enums.PlanType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        try {
            final String jsonString = json.toString();
            // Removing every non-digit lets a quoted "4" and a bare 4 both give 4; if nothing
            // remains, parseInt throws and the catch reports an invalid plan type.
            final String numbersOnly = jsonString.replaceAll("[\\D]", "");
            return Enums.PlanType.getPlanType(Integer.parseInt(numbersOnly));
        }
        catch (Exception e) {
            throw new JsonParseException("Not a valid Plan Type");
        }
    }
}
