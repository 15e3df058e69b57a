/*
 * Gson reads one coverage period's allocation amounts, its flags and its plan year. The helper
 * methods derive state from them.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class CoveragePeriodSummary {
    /* HSA fields */
    @SerializedName("hsaAllocation")
    private int hsaAllocation;

    /* TFSA fields */
    @SerializedName("tfsaAllocation")
    private int tfsaAllocation;

    /* RRSP fields */
    @SerializedName("rrspAllocation")
    private int rrspAllocation;

    @SerializedName("id")
    private int id;

    @SerializedName("wsaAllocation")
    private int wsaAllocation;

    @SerializedName("canChangeAllocation")
    private boolean canChangeAllocation;

    @SerializedName("isCoveragePeriodAllocated")
    private boolean isCoveragePeriodAllocated;

    @SerializedName("planYear")
    private PlanYearSummary planYear;

    /**
     * Reads through planYear, so planYear must be present in the JSON or this throws.
     */
    public boolean getAllowedSavings() { return planYear.getAllowSavings(); }

    public int getHsaAllocation() {
        return hsaAllocation;
    }

    public int getId() {
        return id;
    }

    public boolean getIsCoveragePeriodAllocated(){ return isCoveragePeriodAllocated; }

    public int getRrspAllocation() {
        return rrspAllocation;
    }

    public int getTfsaAllocation() {
        return tfsaAllocation;
    }

    public int getWsaAllocation() {
        return wsaAllocation;
    }

    /**
     * True when either the HSA or the WSA allocation is above zero. TFSA and RRSP are not counted.
     */
    public boolean hasDalteTro(){ return hsaAllocation > 0 || wsaAllocation > 0;}

    /**
     * Three cases come from the two flags. Not yet allocated means allocatable and not editable.
     * Allocated with canChangeAllocation means both. Allocated without it means neither.
     */
    public boolean isAllocatable(){ return !isCoveragePeriodAllocated || isEditable(); }
    public boolean isEditable() { return isCoveragePeriodAllocated && canChangeAllocation; }
}
