/*
 * Describes one benefit shown in a benefits section, as Gson maps it from JSON: benefit code,
 * coverage level, plan name, status, display name, description, related links and the since value.
 * It implements Model and has only plain getters and setters with no checks or defaults. With no
 * declared constructor, Gson uses the implicit no-argument one, and absent keys leave fields null.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsBenefitSection implements Model {

    @SerializedName("benefitCode")
    private String benefitCode;

    @SerializedName("coverageLevel")
    private String coverageLevel;

    @SerializedName("description")
    private String description;

    @SerializedName("displayName")
    private String displayName;

    /**
     * Null when the JSON has no links key; getLinks returns this same list, so changes made
     * through it show here.
     */
    @SerializedName("links")
    private List<Link> links;

    @SerializedName("planName")
    private String planName;

    @SerializedName("since")
    private String since;

    /**
     * Filled by Gson but reachable through no getter or setter here; callers read the since string
     * instead, and the two values are never compared or combined.
     */
    @SerializedName("sinceDateTime")
    private String sinceDateTime;

    @SerializedName("status")
    private String status;

    public String getBenefitCode() {
        return benefitCode;
    }

    public String getCoverageLevel() {
        return coverageLevel;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSince() {
        return since;
    }

    public String getStatus() {
        return status;
    }

    public void setBenefitCode(String benefitCode) {
        this.benefitCode = benefitCode;
    }

    public void setCoverageLevel(String coverageLevel) {
        this.coverageLevel = coverageLevel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
