/*
 * Describes one dosage and form of a named drug and holds the identification-number entries that
 * share it. DrugNameGroup lists these objects, and each entry inside is a DrugNameGroupDosageDIN.
 * Apart from that list, the fields are plain strings plus one flag, all filled by Gson from the
 * annotated keys.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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
     * This is a primitive boolean, so it reads false when the JSON omits the key.
     * OldDrugDetailsModel instead uses a nullable Boolean for its flag.
     */
    @SerializedName("isCoverageSame")
    private boolean isCoverageSame;

    public String getDosage() {
        return this.dosage;
    }

    public String getDosageText() {
        return this.dosageText;
    }

    public List<DrugNameGroupDosageDIN> getDrugIdentificationNumbers() {
        return this.drugIdentificationNumbers;
    }

    public String getForm() {
        return this.form;
    }

    /**
     * The accessors are named isCoverageSame() and setCoverageSame(), but the JSON mapping depends
     * only on the annotation key.
     */
    public boolean isCoverageSame() {
        return this.isCoverageSame;
    }

    public void setCoverageSame(boolean coverageSame) {
        this.isCoverageSame = coverageSame;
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
