/*
 * Gson serializer that writes a benefit type as the JSON primitive built from its getValue result,
 * sending the enum as a value instead of a name.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BenefitTypeSerialiser implements JsonSerializer<Enums.BenefitType> {

    @Override
    public JsonElement serialize(Enums.BenefitType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
