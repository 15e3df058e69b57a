/*
 * Read-only alternative drug entry filled by Gson. Serializable lets it be passed in an Intent or
 * Bundle, and Model lets it sit in a list of mixed rows. Any field missing from the JSON stays
 * null.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V1;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One alternative listed under a drug's details. name is the drug name that opens its own
 * details; displayName and strengths are only shown.
 */
public class OldDrugAlternativeModel implements Serializable, Model {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("name")
    private String name;

    @SerializedName("strengths")
    private String strengths;

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getStrengths() {
        return strengths;
    }
}
