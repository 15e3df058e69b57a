/*
 * Models the full details of one drug as returned in JSON. Gson fills the scalar strings directly
 * and builds the nested coverage, the generic modification and the list elements from their own
 * annotated types. The getters and setters only read and replace references, so callers share the
 * same list objects that the instance holds. A missing key leaves the matching field null rather
 * than an empty list.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugTermLink;
import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugDetailsViewModel implements Model {
    @SerializedName("alternativeType")
    private String alternativeType;

    /**
     * Each element is a DrugAlternativeViewModel carrying its own name, identification number and
     * dosage text. alternativeType above is kept as a separate plain string, and the code enforces
     * no link between it and this list.
     */
    @SerializedName("alternatives")
    private List<DrugAlternativeViewModel> alternatives;

    /**
     * This nested JSON object is parsed into a DrugCoverageViewModel. It is null when the response
     * has no coverage key, so code reading getCoverage() must check for null before calling its
     * getters.
     */
    @SerializedName("coverage")
    private DrugCoverageViewModel coverage;

    @SerializedName("dosageText")
    private String dosageText;

    @SerializedName("drugIdentificationNumber")
    private String drugIdentificationNumber;

    @SerializedName("drugName")
    private String drugName;

    /**
     * Elements are DrugTermLink objects from the TorleLor V2 package, and their JSON shape comes
     * from that type's own annotations.
     */
    @SerializedName("drugTermLinks")
    private List<DrugTermLink> drugTermLinks;

    /**
     * Typed as DrugAlternativeViewModel rather than DrugModificationViewModel, so this single
     * object has dosage text, an identification number and a name. The modifications list below
     * holds entries that carry only product text.
     */
    @SerializedName("genericModification")
    private DrugAlternativeViewModel genericModification;

    @SerializedName("modifications")
    private List<DrugModificationViewModel> modifications;

    @SerializedName("productText")
    private String productText;

    @SerializedName("searchCardSummaryText")
    private String searchCardSummaryText;

    @SerializedName("usage")
    private String usage;

    public String getAlternativeType() {
        return this.alternativeType;
    }

    public List<DrugAlternativeViewModel> getAlternatives() {
        return this.alternatives;
    }

    public DrugCoverageViewModel getCoverage() {
        return this.coverage;
    }

    public String getDosageText() {
        return this.dosageText;
    }

    public String getDrugIdentificationNumber() {
        return this.drugIdentificationNumber;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public List<DrugTermLink> getDrugTermLinks() {
        return this.drugTermLinks;
    }

    public DrugAlternativeViewModel getGenericModification() {
        return this.genericModification;
    }

    public List<DrugModificationViewModel> getModifications() {
        return this.modifications;
    }

    public String getProductText() {
        return this.productText;
    }

    public String getSearchCardSummaryText() {
        return this.searchCardSummaryText;
    }

    public String getUsage() {
        return this.usage;
    }

    public void setAlternativeType(String alternativeType) {
        this.alternativeType = alternativeType;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * getAlternatives().
     */
    public void setAlternatives(List<DrugAlternativeViewModel> alternatives) {
        this.alternatives = alternatives;
    }

    public void setCoverage(DrugCoverageViewModel drugCoverageViewModel) {
        this.coverage = drugCoverageViewModel;
    }

    public void setDosageText(String dosageText) {
        this.dosageText = dosageText;
    }

    public void setDrugIdentificationNumber(String drugIdentificationNumber) {
        this.drugIdentificationNumber = drugIdentificationNumber;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugTermLinks(List<DrugTermLink> drugTermLinks) {
        this.drugTermLinks = drugTermLinks;
    }

    public void setGenericModification(DrugAlternativeViewModel drugAlternativeViewModel) {
        this.genericModification = drugAlternativeViewModel;
    }

    public void setModifications(List<DrugModificationViewModel> modifications) {
        this.modifications = modifications;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    public void setSearchCardSummaryText(String searchCardSummaryText) {
        this.searchCardSummaryText = searchCardSummaryText;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
