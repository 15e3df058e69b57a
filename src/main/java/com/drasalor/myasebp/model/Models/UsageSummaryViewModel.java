package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import t3.c_2;

/**
 * Accessors use capitalized names such as GetPlanType and IsActive, not getX or isX.
 */
public class UsageSummaryViewModel implements Serializable, Model {
    // region Private Fields
    @c_2("planType")
    private Enums.PlanType planType;

    @c_2("isActive")
    private Boolean isActive;

    @c_2("mostRecentTerminationDate")
    private Date mostRecentTerminationDate;

    @c_2("perProductGroupUsages")
    private List<PerProductGroupUsage> perProductGroupUsages;

    /**
     * Leaves every field null, including isActive.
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
     * Unboxes isActive, so a null value throws NullPointerException instead of returning false.
     */
    public boolean IsActive()
    {
        return isActive.booleanValue();
    }
    // endregion
}
