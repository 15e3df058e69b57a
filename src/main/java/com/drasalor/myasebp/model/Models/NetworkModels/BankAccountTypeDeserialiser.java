/*
 * Gson deserializer that reads a JSON number and maps it to a bank account type through the enum's
 * integer lookup.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BankAccountTypeDeserialiser implements com.google.gson.JsonDeserializer<Enums.BankAccountType> {

    @Override
    public Enums.BankAccountType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // A failure in getAsInt on a non-numeric value or in the lookup is rethrown as a
        // JsonParseException with a fixed message and no cause attached.
        try {
            return Enums.BankAccountType.getBankAccountTypeFromInt(json.getAsInt());
        }
        catch (Exception e) {
            throw new JsonParseException("Not a valid BankAccount Type");
        }
    }
}
