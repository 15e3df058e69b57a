/*
 * Gson serializer that writes a service type as the JSON primitive built from its getId result, so
 * the enum is sent as an identifier.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ServiceTypeSerialiser implements JsonSerializer<Enums.ServiceType> {

    @Override
    public JsonElement serialize(Enums.ServiceType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getId());
    }
}
