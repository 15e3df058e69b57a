/*
 * Groups submissions under one service date and patient, as parsed by Gson, and answers questions
 * about the group by looking at the first submission in the list.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClaimSummaryGroup implements Serializable, Model {
    @SerializedName("claimSubmissions")
    private List<ClaimSummary> claimSummaries;
    @SerializedName("coveredMember")
    private ClaimPerson coveredMember;
    @SerializedName("patient")
    private ClaimPerson patient;
    @SerializedName("serviceDate")
    private Date serviceDate;

    /**
     * Two groups are equal when their first submissions share a reference id, whatever their
     * patient, date or later submissions; both lists must be non-empty, or firstSubmission throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ClaimSummaryGroup)) {
            return false;
        }

        ClaimSummaryGroup claimSummaryGroup = (ClaimSummaryGroup) o;

        return Objects.equals(firstSubmission().getReferenceId(), claimSummaryGroup.firstSubmission().getReferenceId());
    }

    public ClaimSummary firstSubmission() {
        return claimSummaries.get(0);
    }

    public List<ClaimSummary> getClaimSubmissions() {
        return claimSummaries;
    }

    /**
     * Prefers the adjudicated product description when it is present and non-empty; otherwise,
     * including when it is an empty string, it falls back to the first submission's own
     * description.
     */
    public String getDescriptionText() {
        if(firstSubmission().isAdjudicated() && firstSubmission().getAdjudicationResult().getProductDescription() != null && !firstSubmission().getAdjudicationResult().getProductDescription().isEmpty()) {
            return firstSubmission().getAdjudicationResult().getProductDescription();
        }
        else {
            return firstSubmission().getSubmittedDescription();
        }
    }

    public ClaimPerson getPatient() {
        return patient;
    }

    public Date getServiceDate() {
        return serviceDate;
    }
}
