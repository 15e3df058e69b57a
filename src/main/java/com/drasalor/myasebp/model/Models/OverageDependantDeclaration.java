/*
 * Holds a declaration read from JSON: an id, the covered member's certificate number, a school
 * name and a start and end date. Only the two date getters do more than return a field. Each
 * passes the stored Date through DateFormats.toUtcDate, while the setters store their argument
 * unchanged.
 */
package com.drasalor.myasebp.model.Models;

import app.util.DateFormats;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class OverageDependantDeclaration {

    @SerializedName("coveredMemberCertificateNumber")
    private String coveredMemberCertificateNumber;

    @SerializedName("endDate")
    private Date endDate;

    /**
     * Primitive int, so a JSON object without id leaves it at 0, not null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("schoolName")
    private String schoolName;

    @SerializedName("startDate")
    private Date startDate;

    public String getCoveredMemberCertificateNumber() {
        return coveredMemberCertificateNumber;
    }

    /**
     * The conversion runs on every read and never on write, so what is stored is always the raw
     * Date given to the setter or parsed by Gson.
     */
    public Date getEndDate() {
        return DateFormats.toUtcDate(endDate);
    }

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Date getStartDate() {
        return DateFormats.toUtcDate(startDate);
    }

    public void setCoveredMemberCertificateNumber(String coveredMemberCertificateNumber) {
        this.coveredMemberCertificateNumber = coveredMemberCertificateNumber;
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

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
