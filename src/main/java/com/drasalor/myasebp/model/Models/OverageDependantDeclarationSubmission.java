/*
 * Holds a declaration's fields as plain strings and numbers for Gson to write under the
 * SerializedName keys: both certificate numbers, a school name and school year id, an optional id,
 * and start and end dates as text. Nothing here checks or converts values, and the setters store
 * exactly what they receive.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class OverageDependantDeclarationSubmission {

    @SerializedName("coveredMemberCertificateNumber")
    private String coveredMemberCertificateNumber;

    @SerializedName("dependantCertificateNumber")
    private String dependantCertificateNumber;

    /**
     * Text rather than Date, so whoever sets it picks the date format that ends up in the JSON.
     * The same holds for startDate.
     */
    @SerializedName("endDate")
    private String endDate;

    /**
     * Boxed, so it can be null. By default Gson omits null fields when writing JSON, so an unset
     * id sends no id key at all.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("schoolName")
    private String schoolName;

    /**
     * Primitive int, so an unset school year is written as 0 rather than left out.
     */
    @SerializedName("schoolYearId")
    private int schoolYearId;

    @SerializedName("startDate")
    private String startDate;

    public String getCoveredMemberCertificateNumber() {
        return coveredMemberCertificateNumber;
    }

    public String getDependantCertificateNumber() {
        return dependantCertificateNumber;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSchoolYearId() {
        return schoolYearId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCoveredMemberCertificateNumber(String coveredMemberCertificateNumber) {
        this.coveredMemberCertificateNumber = coveredMemberCertificateNumber;
    }

    public void setDependantCertificateNumber(String dependantCertificateNumber) {
        this.dependantCertificateNumber = dependantCertificateNumber;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolYearId(int schoolYearId) {
        this.schoolYearId = schoolYearId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
