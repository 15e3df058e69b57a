/*
 * Holds drug details in the older response format. Gson maps the annotated keys into strings, a
 * nullable Boolean, and lists of alternative and link models from the TorleLor V1 package. The
 * coverage icon also has a derived view, getDrugCoverageIcon(), which turns the raw coverageIcon
 * text into an Enums.DrugCoverageIcon value. The only constructor takes the product name. The
 * class implements Serializable, so the element types of both lists must also be serializable for
 * an instance to be written out.
 */
package com.drasalor.myasebp.model.Models.OldDrugs;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugAlternativeModel;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugLinkModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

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
     * This is a boxed Boolean, so it can be null when the key is absent. isMaintenanceDrug()
     * returns that null, and unboxing it into a boolean would throw.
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

    /**
     * Lowercases the stored text so that matching ignores case: "NotCovered" and "NOTCOVERED" both
     * give NOT_COVERED, and "PartiallyCovered" gives PARTIALLY_COVERED. Any other text, such as
     * "not covered" with a space, falls to UNKNOWN. If coverageIcon was never set, calling
     * toLowerCase() on null throws a NullPointerException instead of returning UNKNOWN.
     */
    public Enums.DrugCoverageIcon getDrugCoverageIcon() {
        String lowerCase = coverageIcon.toLowerCase();
        switch (lowerCase) {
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

    public void setAlternativeType(String newAlternativeType) {
        alternativeType = newAlternativeType;
    }

    public void setAlternatives(List<OldDrugAlternativeModel> newAlternatives) {
        alternatives = newAlternatives;
    }

    public void setCoverageDescriptionAdditionalDetail(String newCoverageDescriptionAdditionalDetail) {
        coverageDescriptionAdditionalDetail = newCoverageDescriptionAdditionalDetail;
    }

    public void setCoverageIcon(String newCoverageIcon) {
        coverageIcon = newCoverageIcon;
    }

    public void setFootnote(String newFootnote) {
        footnote = newFootnote;
    }

    public void setLinks(List<OldDrugLinkModel> newLinks) {
        links = newLinks;
    }

    public void setMaintenanceDrug(Boolean newIsMaintenanceDrug) {
        isMaintenanceDrug = newIsMaintenanceDrug;
    }

    public void setProductName(String newProductName) {
        productName = newProductName;
    }

    public void setSimpleCoverage(String newSimpleCoverage) {
        simpleCoverage = newSimpleCoverage;
    }

    public void setUsage(String newUsage) {
        usage = newUsage;
    }
}
