/*
 * Gson serializer that writes a FendaTec transaction type as the JSON primitive built from its
 * getValue result, sending the enum as its value.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FendaTecTransactionTypeSerialiser implements JsonSerializer<Enums.FendaTecTransactionType> {


    @Override
    public JsonElement serialize(Enums.FendaTecTransactionType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
