/*
 * One dosage under a drug name group. Gson fills the dosage, form and text strings, the
 * coverage-same flag and the list of DIN entries, and the accessors expose them unchanged.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DrugNameGroupDosage implements Model {

    @SerializedName("dosage")
    private String dosage;

    @SerializedName("dosageText")
    private String dosageText;

    @SerializedName("drugIdentificationNumbers")
    private List<DrugNameGroupDosageDIN> drugIdentificationNumbers;

    @SerializedName("form")
    private String form;

    /**
     * A primitive boolean cannot be null, so a missing isCoverageSame key leaves it false. The
     * JSON key stays "isCoverageSame" even though the accessors are named isCoverageSame() and
     * setCoverageSame(), because Gson matches the annotation on the field.
     */
    @SerializedName("isCoverageSame")
    private boolean isCoverageSame;

    public String getDosage() {
        return dosage;
    }

    public String getDosageText() {
        return dosageText;
    }

    public List<DrugNameGroupDosageDIN> getDrugIdentificationNumbers() {
        return drugIdentificationNumbers;
    }

    public String getForm() {
        return form;
    }

    public boolean isCoverageSame() {
        return isCoverageSame;
    }

    public void setCoverageSame(boolean coverageSame) {
        isCoverageSame = coverageSame;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDosageText(String dosageText) {
        this.dosageText = dosageText;
    }

    public void setDrugIdentificationNumbers(List<DrugNameGroupDosageDIN> drugIdentificationNumbers) {
        this.drugIdentificationNumbers = drugIdentificationNumbers;
    }

    public void setForm(String form) {
        this.form = form;
    }
}
