/*
 * Top-level model for one drug's details. Gson reads a JSON object into these private fields
 * through the keys in @SerializedName, building the nested alternatives, coverage, term links and
 * modifications objects as it goes. The class adds no logic: each getter returns the stored value
 * and each setter replaces it. It implements Model, so it can be passed wherever that interface is
 * expected.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DrugDetailsViewModel implements Model {

    @SerializedName("alternativeType")
    private String alternativeType;

    /**
     * Gson leaves a list field null when its key is absent from the JSON, so callers must handle
     * null as well as an empty list.
     */
    @SerializedName("alternatives")
    private List<DrugAlternativeViewModel> alternatives;

    /**
     * Null when the response has no coverage object; the getter does not create one.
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
     * Elements are DrugTermLink objects built by Gson from the drugTermLinks array; their shape is
     * set by that class.
     */
    @SerializedName("drugTermLinks")
    private List<DrugTermLink> drugTermLinks;

    /**
     * The generic modification reuses DrugAlternativeViewModel, so it has a drug name, DIN and
     * dosage text, unlike the entries of modifications, which carry only product text.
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
        return alternativeType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's state.
     */
    public List<DrugAlternativeViewModel> getAlternatives() {
        return alternatives;
    }

    public DrugCoverageViewModel getCoverage() {
        return coverage;
    }

    public String getDosageText() {
        return dosageText;
    }

    public String getDrugIdentificationNumber() {
        return drugIdentificationNumber;
    }

    public String getDrugName() {
        return drugName;
    }

    public List<DrugTermLink> getDrugTermLinks() {
        return drugTermLinks;
    }

    public DrugAlternativeViewModel getGenericModification() {
        return genericModification;
    }

    public List<DrugModificationViewModel> getModifications() {
        return modifications;
    }

    public String getProductText() {
        return productText;
    }

    public String getSearchCardSummaryText() {
        return searchCardSummaryText;
    }

    public String getUsage() {
        return usage;
    }

    public void setAlternativeType(String alternativeType) {
        this.alternativeType = alternativeType;
    }

    public void setAlternatives(List<DrugAlternativeViewModel> alternatives) {
        this.alternatives = alternatives;
    }

    public void setCoverage(DrugCoverageViewModel coverage) {
        this.coverage = coverage;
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

    public void setGenericModification(DrugAlternativeViewModel genericModification) {
        this.genericModification = genericModification;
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
