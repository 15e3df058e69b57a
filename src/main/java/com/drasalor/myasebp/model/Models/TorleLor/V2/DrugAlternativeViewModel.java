/*
 * Holds one alternative drug read from JSON. Gson fills the three private string fields by the
 * keys named in @SerializedName, and the getters and setters only read or replace them.
 * DrugDetailsViewModel uses this type both for its alternatives list and for its single generic
 * modification.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.google.gson.annotations.SerializedName;

public class DrugAlternativeViewModel {

    @SerializedName("dosageText")
    private String dosageText;

    @SerializedName("drugIdentificationNumber")
    private String drugIdentificationNumber;

    @SerializedName("drugName")
    private String drugName;

    public String getDosageText() {
        return dosageText;
    }

    public String getDrugIdentificationNumber() {
        return drugIdentificationNumber;
    }

    public String getDrugName() {
        return drugName;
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
