/*
 * Summarizes plan usage: the plan type, whether the plan is active, the latest termination date
 * and the usage for each product group. Gson maps these under their SerializedName keys. The
 * fields are set by the four-argument constructor or by deserialization and read through
 * capitalised getters; there are no setters.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsageSummaryViewModel implements Serializable, Model {
    // region Private Fields
    @SerializedName("planType")
    private Enums.PlanType planType;

    @SerializedName("isActive")
    private Boolean isActive;

    @SerializedName("mostRecentTerminationDate")
    private Date mostRecentTerminationDate;

    @SerializedName("perProductGroupUsages")
    private List<PerProductGroupUsage> perProductGroupUsages;

    /**
     * Leaves every field null, so IsActive throws until the fields are filled.
     */
    public UsageSummaryViewModel() {
    }

    // endregion

    // region Constructor
    public UsageSummaryViewModel(Enums.PlanType planType, Boolean isActive, Date mostRecentTerminationDate,
                                 List<PerProductGroupUsage> perProductGroupUsages
    )
    {
        this.planType=planType;
        this.isActive=isActive;
        this.mostRecentTerminationDate=mostRecentTerminationDate;
        this.perProductGroupUsages=perProductGroupUsages;
    }
    // endregion

    // region Public Methods
    public Date GetMostRecentTerminationDate()
    {
        return mostRecentTerminationDate;
    }

    public List<PerProductGroupUsage> GetPerProductGroupUsages()
    {
        return perProductGroupUsages;
    }

    public Enums.PlanType GetPlanType()
    {
        return planType;
    }

    /**
     * Unboxes the Boolean field, so a null isActive throws NullPointerException. That happens
     * after the no-argument constructor, or when the JSON lacks the key.
     */
    public boolean IsActive()
    {
        return isActive.booleanValue();
    }
    // endregion
}
