/*
 * Carries one ineligible provider's name, provider type, municipalities and delisted date, set by
 * the four-argument constructor or filled by Gson through the no-argument one. EvvaBexViewModel
 * maps a list of these to their distinct provider types.
 */
package com.drasalor.myasebp.model.Models;

import app.util.DateFormats;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class IneligibleProviderViewModel implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("providerType")
    private String providerType;

    @SerializedName("municipalities")
    private String municipalities;

    @SerializedName("delistedDate")
    private Date delistedDate;

    public IneligibleProviderViewModel(String name, String providerType, String municipalities, Date delistedDate) {
        this.name = name;
        this.providerType = providerType;
        this.municipalities = municipalities;
        this.delistedDate = delistedDate;
    }

    /**
     * Returns the delisted date as text from DateFormats.formatMonthYearUtc, not the stored Date
     * object.
     */
    public String getDelistedDate() {
        return DateFormats.formatMonthYearUtc(delistedDate);
    }

    public String getMunicipalities() {
        return municipalities;
    }

    public String getName() {
        return name;
    }

    public String getProviderType() {
        return providerType;
    }

    public IneligibleProviderViewModel() {}
}
