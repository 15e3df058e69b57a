/*
 * Holds one alternative drug as read from JSON. Gson fills the three string fields from the keys
 * named in each @SerializedName, and the getters return them unchanged. DrugDetailsViewModel uses
 * this type both for its alternatives list and for its single generic modification. A key missing
 * from the JSON leaves its field null.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class DrugAlternativeViewModel {
    @SerializedName("dosageText")
    private String dosageText;

    @SerializedName("drugIdentificationNumber")
    private String drugIdentificationNumber;

    @SerializedName("drugName")
    private String drugName;

    public String getDosageText() {
        return this.dosageText;
    }

    public String getDrugIdentificationNumber() {
        return this.drugIdentificationNumber;
    }

    public String getDrugName() {
        return this.drugName;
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
}
