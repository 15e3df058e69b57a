/*
 * Serializable JSON model of one benefit, whose kind is decided by matching its name text. Name,
 * coverage and status are fixed by the constructor, and plan can be set later. getDisplayName
 * turns three recognized names into longer labels.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BenefitModel implements Serializable, Model {
    @SerializedName("coverage")
    private final String coverage;
    @SerializedName("effectiveDate")
    private Date effectiveDate;
    @SerializedName("excludedDependantCertificateNumbers")
    private List<Integer> excludedDependantCertificateNumbers;
    @SerializedName("name")
    private final String name;
    @SerializedName("plan")
    private String plan;
    @SerializedName("status")
    private final String status;
    @SerializedName("terminationDate")
    private Date terminationDate;

    public BenefitModel(String name, String coverage, String status) {
        this.name = name;
        this.coverage = coverage;
        this.status = status;
    }

    public String getCoverage() {
        return coverage;
    }

    /**
     * Checks the names in a fixed order and falls back to the raw name, e.g. "LIFE" becomes Life
     * Insurance while "Dental Care" is returned unchanged.
     */
    public String getDisplayName() {
        if (isLife())
            return "Life Insurance";
        if (isADD())
            return "Accidental Death & Dismemberment";
        if (isEDB())
            return "Extended Disability Benefits";

        return name;
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Every predicate except isDalteTro is a whole-string, case-insensitive match. All of them
     * throw NullPointerException when name is null.
     */
    public boolean isADD() {
        return name.equalsIgnoreCase("ad & d");
    }

    public boolean isDental() {
        return name.equalsIgnoreCase("dental care");
    }

    public boolean isEDB() {
        return name.equalsIgnoreCase("extended disability benefit");
    }

    public boolean isEHC() {
        return name.equalsIgnoreCase("extended health care");
    }

    public boolean isLife() {
        return name.equalsIgnoreCase("life");
    }

    public boolean isDalteTro() {
        // Substring match after lowercasing, so "Health Spending Account" and "spending account"
        // both match.
        return name.toLowerCase().contains("spending account");
    }

    public boolean isVision() {
        return name.equalsIgnoreCase("vision care");
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
