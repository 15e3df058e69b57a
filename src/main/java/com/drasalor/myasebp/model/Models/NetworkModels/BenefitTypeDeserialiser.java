/*
 * Gson deserializer that turns a benefit type value, quoted or bare, into the enum through its
 * integer lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BenefitTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.BenefitType> {
    @Override
    public Enums.BenefitType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // toString keeps the JSON quotes, so removing every non-digit lets both "7" and 7
            // become 7; if no digits remain, parseInt throws and the catch reports
            // JsonParseException.
            return Enums.BenefitType.getBenefitTypeFromValue(Integer.parseInt(json.toString().replaceAll("[\\D]", "")));
        }
        catch (Exception e) {

            throw new JsonParseException("Not a valid Benefit Type");
        }
    }
}
