/*
 * Gson deserializer that maps a JSON integer to a service type through the enum's value lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ServiceTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.ServiceType> {

    @Override
    public Enums.ServiceType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // A failure in getAsInt or the lookup is rethrown as a JsonParseException with a fixed
        // message, and the original exception is not kept.
        try {
            return Enums.ServiceType.getServiceTypeFromValue(json.getAsInt());
        }
        catch (Exception e) {
            throw new JsonParseException("Not a valid Service Type");
        }
    }
}
