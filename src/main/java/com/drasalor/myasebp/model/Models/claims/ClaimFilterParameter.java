/*
 * Pairs a filter parameter name with a value that Gson reads as whatever JSON type it holds.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.google.gson.annotations.SerializedName;

public class ClaimFilterParameter {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public Object value;
}
