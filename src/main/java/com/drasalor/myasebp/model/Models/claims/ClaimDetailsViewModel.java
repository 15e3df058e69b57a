/*
 * Groups one claim's submissions with its patient name and service date. The first submission
 * stands for the whole claim, supplying both its title and the reference id used for equality.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailsViewModel {

    @SerializedName("claimSubmissions")
    private List<ClaimSubmissionViewModel> claimSubmissions;

    @SerializedName("patientName")
    private String patientName;

    @SerializedName("serviceDate")
    private Date serviceDate;

    /**
     * Compares only the reference ids of the first submissions, so two claims with different
     * patients or dates are still equal when those ids match. A null or empty submissions list on
     * either side throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClaimDetailsViewModel)) return false;
        ClaimDetailsViewModel that = (ClaimDetailsViewModel) o;
        return Objects.equals(firstSubmission().getReferenceId(), that.firstSubmission().getReferenceId());
    }

    /**
     * An empty list throws IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public ClaimSubmissionViewModel firstSubmission() {
        return claimSubmissions.get(0);
    }

    public List<ClaimSubmissionViewModel> getClaimSubmissions() {
        return claimSubmissions;
    }

    public String getPatientName() {
        return patientName;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public String getSubmissionTitle() {
        return firstSubmission().getSubmissionTitle();
    }

    public void setClaimSubmissions(List<ClaimSubmissionViewModel> claimSubmissions) {
        this.claimSubmissions = claimSubmissions;
    }

}
