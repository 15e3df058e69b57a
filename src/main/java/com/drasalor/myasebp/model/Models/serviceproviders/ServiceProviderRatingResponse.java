/*
 * Gson-mapped rating state for one provider: whether the user has rated or may edit, the relevant
 * times and a numeric status. The status is kept as the raw integer and turned into an
 * Enums.ServiceProviderRatingResponseStatus on each getStatus call.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ServiceProviderRatingResponse implements Serializable {

    /**
     * canEdit and hasRated are Boolean wrappers, so they are null rather than false when the key
     * is missing, and callers unboxing them must check for null first.
     */
    @SerializedName("canEdit")
    private Boolean canEdit;

    @SerializedName("hasRated")
    private Boolean hasRated;

    @SerializedName("editableUntilDateTime")
    private Date editableUntilDateTime;

    @SerializedName("lastRatingDateTime")
    private Date lastRatingDateTime;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("allowedToRate")
    private boolean allowedToRate;

    @SerializedName("isProviderRecommended")
    private boolean isProviderRecommended;

    @SerializedName("status")
    private Integer status;

    public Boolean canEdit() {
        return canEdit;
    }

    public Date getEditableUntilDateTime() {
        return editableUntilDateTime;
    }

    public Date getLastRatingDateTime() {
        return lastRatingDateTime;
    }

    /**
     * Converts on every call; a null status is passed to getStatusFromValue unchanged.
     */
    public Enums.ServiceProviderRatingResponseStatus getStatus() {
        return Enums.ServiceProviderRatingResponseStatus.getStatusFromValue(status);
    }

    public Boolean hasRated() {
        return hasRated;
    }

    public boolean isAllowedToRate() {
        return allowedToRate;
    }

    public boolean isProviderRecommended() {
        return isProviderRecommended;
    }
}
