/*
 * Groups the coverage period summaries of one membership id and answers queries over them through
 * ListUtils: the allocatable ones, the editable ones, and the first whose id equals a given value.
 * Each query passes the list exactly as Gson left it, with no null check here, and declares throws
 * Throwable, so callers must catch or rethrow it.
 */
package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MembershipCoveragePeriodSummary {
    @SerializedName("coveragePeriodSummaries")
    private List<CoveragePeriodSummary> coveragePeriodSummaries;

    @SerializedName("membershipId")
    private int membershipId;

    public List<CoveragePeriodSummary> getAllocatableCoveragePeriods() throws Throwable {
        return ListUtils.filter(coveragePeriodSummaries, CoveragePeriodSummary::isAllocatable);
    }

    public CoveragePeriodSummary getByCoveragePeriodId(int id) throws Throwable {
        return ListUtils.findFirst(coveragePeriodSummaries, (cp) -> cp.getId() == id);
    }

    public List<CoveragePeriodSummary> getEditableCoveragePeriods() throws Throwable {
        return ListUtils.filter(coveragePeriodSummaries, CoveragePeriodSummary::isEditable);
    }

    public int getMembershipId() {
        return membershipId;
    }
}
