/*
 * Gson deserializer that maps a JSON integer to a claim submission status through the enum's value
 * lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ClaimSubmissionStatusDeserialiser implements com.google.gson.JsonDeserializer<Enums.ClaimSubmissionStatus> {

    @Override
    public Enums.ClaimSubmissionStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A failure in getAsInt or the lookup becomes a JsonParseException with a fixed message,
        // and the original exception is not attached.
        try {
            return Enums.ClaimSubmissionStatus.getStatusFromValue(json.getAsInt());
        }
        catch (Exception e) {
            throw new JsonParseException("Not a valid Submission Status");
        }
    }
}
