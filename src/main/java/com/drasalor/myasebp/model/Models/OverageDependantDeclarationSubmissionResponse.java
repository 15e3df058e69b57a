/*
 * Holds the fields Gson reads back for a declaration: the two certificate numbers, an id, a school
 * name, a school year id and start and end dates. It uses the same keys as
 * OverageDependantDeclarationSubmission, but it parses the dates into Date objects and keeps id as
 * a primitive int.
 */
package com.drasalor.myasebp.model.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class OverageDependantDeclarationSubmissionResponse {

    @SerializedName("coveredMemberCertificateNumber")
    private String coveredMemberCertificateNumber;

    @SerializedName("dependantCertificateNumber")
    private String dependantCertificateNumber;

    /**
     * Filled by Gson's Date handling, so the accepted text format depends on how the Gson instance
     * is set up.
     */
    @SerializedName("endDate")
    private Date endDate;

    /**
     * Primitive, so a missing id reads as 0, while the submission class uses a nullable Integer.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("schoolName")
    private String schoolName;

    @SerializedName("schoolYearId")
    private int schoolYearId;

    @SerializedName("startDate")
    private Date startDate;

    public String getCoveredMemberCertificateNumber() {
        return coveredMemberCertificateNumber;
    }

    public String getDependantCertificateNumber() {
        return dependantCertificateNumber;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSchoolYearId() {
        return schoolYearId;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this object.
     * Unlike OverageDependantDeclaration, it does no conversion through DateFormats.toUtcDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setCoveredMemberCertificateNumber(String coveredMemberCertificateNumber) {
        this.coveredMemberCertificateNumber = coveredMemberCertificateNumber;
    }

    public void setDependantCertificateNumber(String dependantCertificateNumber) {
        this.dependantCertificateNumber = dependantCertificateNumber;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolYearId(int schoolYearId) {
        this.schoolYearId = schoolYearId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
