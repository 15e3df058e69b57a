/*
 * Gson-mapped details for one drug: coverage, usage, alternatives, links and related text, with
 * plain getters and setters over each field. The constructor sets only productName, and every
 * other field stays null until Gson or a setter fills it. getDrugCoverageIcon turns the raw
 * coverageIcon string into an enum value.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V1;

import com.drasalor.myasebp.model.Models.Enums;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OldDrugDetailsModel implements Serializable {

    @SerializedName("alternativeType")
    private String alternativeType;

    @SerializedName("alternatives")
    private List<OldDrugAlternativeModel> alternatives;

    @SerializedName("coverageDescriptionAdditionalDetail")
    private String coverageDescriptionAdditionalDetail;

    @SerializedName("coverageIcon")
    private String coverageIcon;

    @SerializedName("footnote")
    private String footnote;

    /**
     * Boxed so that a missing JSON key stays null rather than false; callers that unbox
     * isMaintenanceDrug() must check for null.
     */
    @SerializedName("isMaintenanceDrug")
    private Boolean isMaintenanceDrug;

    @SerializedName("links")
    private List<OldDrugLinkModel> links;

    @SerializedName("productName")
    private String productName;

    @SerializedName("simpleCoverage")
    private String simpleCoverage;

    @SerializedName("usage")
    private String usage;

    public OldDrugDetailsModel(String productName) {
        this.productName = productName;
    }

    public String getAlternativeType() {
        return alternativeType;
    }

    public List<OldDrugAlternativeModel> getAlternatives() {
        return alternatives;
    }

    public String getCoverageDescriptionAdditionalDetail() {
        return coverageDescriptionAdditionalDetail;
    }

    public String getCoverageIcon() {
        return coverageIcon;
    }

    /**
     * Matches without regard to case, so "PartiallyCovered" and "PARTIALLYCOVERED" both give
     * PARTIALLY_COVERED, while any other text, including an empty string, gives UNKNOWN.
     * coverageIcon must be non-null, because calling toLowerCase on null throws a
     * NullPointerException.
     */
    public Enums.DrugCoverageIcon getDrugCoverageIcon() {
        switch (coverageIcon.toLowerCase()) {
            case "notcovered":
                return Enums.DrugCoverageIcon.NOT_COVERED;
            case "partiallycovered":
                return Enums.DrugCoverageIcon.PARTIALLY_COVERED;
            case "covered":
                return Enums.DrugCoverageIcon.COVERED;
            default:
                return Enums.DrugCoverageIcon.UNKNOWN;
        }
    }

    public String getFootnote() {
        return footnote;
    }

    public List<OldDrugLinkModel> getLinks() {
        return links;
    }

    public String getProductName() {
        return productName;
    }

    public String getSimpleCoverage() {
        return simpleCoverage;
    }

    public String getUsage() {
        return usage;
    }

    public Boolean isMaintenanceDrug() {
        return isMaintenanceDrug;
    }

    public void setAlternativeType(String alternativeType) {
        this.alternativeType = alternativeType;
    }

    public void setAlternatives(List<OldDrugAlternativeModel> alternatives) {
        this.alternatives = alternatives;
    }

    public void setCoverageDescriptionAdditionalDetail(String coverageDescriptionAdditionalDetail) {
        this.coverageDescriptionAdditionalDetail = coverageDescriptionAdditionalDetail;
    }

    public void setCoverageIcon(String coverageIcon) {
        this.coverageIcon = coverageIcon;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public void setLinks(List<OldDrugLinkModel> links) {
        this.links = links;
    }

    /**
     * Gson reads and writes the field directly under its serialized name, so this setter's name
     * has no effect on the JSON key.
     */
    public void setMaintenanceDrug(Boolean maintenanceDrug) {
        isMaintenanceDrug = maintenanceDrug;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSimpleCoverage(String simpleCoverage) {
        this.simpleCoverage = simpleCoverage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
