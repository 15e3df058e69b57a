/*
 * Gson-mapped provider read from JSON, with an id, a practitioner name, two yes/no flags and a
 * nested ProviderRating under the key "rating". Only the id and the rating have setters, so the
 * other fields change only through deserialization.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Provider {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("practitionerName")
    @Expose
    private String practitionerName;

    @SerializedName("isIneligible")
    @Expose
    private boolean isIneligible;

    @SerializedName("hasDirectBilling")
    @Expose
    private boolean hasDirectBilling;

    /**
     * The JSON key is "rating", not "providerRating"; renaming the key breaks the mapping.
     */
    @SerializedName("rating")
    @Expose
    private ProviderRating providerRating;

    public String getId() {
        return id;
    }

    public String getPractitionerName() {
        return practitionerName;
    }

    public ProviderRating getProviderRating() {
        return providerRating;
    }

    public boolean hasDirectBilling() {
        return hasDirectBilling;
    }

    public boolean isIneligible() {
        return isIneligible;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProviderRating(ProviderRating providerRating) {
        this.providerRating = providerRating;
    }
}
