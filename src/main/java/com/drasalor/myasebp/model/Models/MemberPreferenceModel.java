/*
 * Records one preference by its drasalorId and name, with a UTC last-update timestamp and an
 * enabled flag. It is Gson-mapped and Serializable, built either through the four-argument
 * constructor or empty for Gson to fill.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * drasalorId has no setter, so only the constructor fixes it. Name, timestamp and flag can change
 * afterwards.
 */
public class MemberPreferenceModel implements Serializable {
    @SerializedName("drasalorId")
    private String drasalorId;
    @SerializedName("memberPreferenceName")
    private String memberPreferenceName;
    @SerializedName("lastUpdatedDateTimeUtc")
    private Date lastUpdatedDateTimeUtc;
    /**
     * A Boolean rather than a boolean, so it may be null when the JSON omits it; getIsEnabled
     * passes that null through, and unboxing it at the caller throws NullPointerException.
     */
    @SerializedName("isEnabled")
    private Boolean isEnabled;

    public MemberPreferenceModel(String drasalorId, String memberPreferenceName, Date lastUpdatedDateTimeUtc, Boolean isEnabled) {
        this.drasalorId = drasalorId;
        this.memberPreferenceName = memberPreferenceName;
        this.lastUpdatedDateTimeUtc = lastUpdatedDateTimeUtc;
        this.isEnabled = isEnabled;
    }

    public String getDrasalorId() {
        return drasalorId;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Date getLastUpdatedDateTimeUtc() {
        return lastUpdatedDateTimeUtc;
    }

    public String getMemberPreferenceName() {
        return memberPreferenceName;
    }

    /**
     * Changing the flag, or the name below, does not touch lastUpdatedDateTimeUtc; callers set the
     * timestamp themselves.
     */
    public void setIsEnabled(Boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setLastUpdatedDateTimeUtc(Date lastUpdatedDateTimeUtc) {
        this.lastUpdatedDateTimeUtc = lastUpdatedDateTimeUtc;
    }

    public void setMemberPreferenceName(String memberPreferenceName) {
        this.memberPreferenceName = memberPreferenceName;
    }

    public MemberPreferenceModel() {}
}
