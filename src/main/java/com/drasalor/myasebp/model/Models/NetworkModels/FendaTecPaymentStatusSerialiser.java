/*
 * Gson serializer that writes a FendaTec payment status as the JSON primitive built from its
 * getValue result, so the enum travels as its value.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FendaTecPaymentStatusSerialiser implements JsonSerializer<Enums.FendaTecPaymentStatus> {

    @Override
    public JsonElement serialize(Enums.FendaTecPaymentStatus src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
