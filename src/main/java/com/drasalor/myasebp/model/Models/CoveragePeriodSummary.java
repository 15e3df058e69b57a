package com.drasalor.myasebp.model.Models;

import t3.c_2;

public class CoveragePeriodSummary {
    /* HSA fields */
    @c_2("hsaAllocation")
    private int hsaAllocation;

    /* TFSA fields */
    @c_2("tfsaAllocation")
    private int tfsaAllocation;

    /* RRSP fields */
    @c_2("rrspAllocation")
    private int rrspAllocation;

    @c_2("id")
    private int id;

    @c_2("wsaAllocation")
    private int wsaAllocation;

    @c_2("canChangeAllocation")
    private boolean canChangeAllocation;

    @c_2("isCoveragePeriodAllocated")
    private boolean isCoveragePeriodAllocated;

    @c_2("planYear")
    private PlanYearSummary planYear;

    /**
     * Requires planYear to be non-null.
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
     * Only HSA and WSA count as spending accounts. TFSA and RRSP allocations are ignored here.
     */
    public boolean hasDalteTro(){ return hsaAllocation > 0 || wsaAllocation > 0;}

    /**
     * False only when the period is already allocated and changes are not allowed.
     */
    public boolean isAllocatable(){ return !isCoveragePeriodAllocated || isEditable(); }
    public boolean isEditable() { return isCoveragePeriodAllocated && canChangeAllocation; }
}
