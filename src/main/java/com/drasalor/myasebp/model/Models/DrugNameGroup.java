/*
 * Groups dosage entries under one drug name. Gson reads drugName and builds each dosageGroups
 * element as a DrugNameGroupDosage, which in turn lists entries per identification number. A
 * missing dosageGroups key leaves the list null, not empty.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugNameGroup implements Model {
    @SerializedName("dosageGroups")
    private List<DrugNameGroupDosage> dosageGroups;

    @SerializedName("drugName")
    private String drugName;

    public List<DrugNameGroupDosage> getDosageGroups() {
        return this.dosageGroups;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public void setDosageGroups(List<DrugNameGroupDosage> dosageGroups) {
        this.dosageGroups = dosageGroups;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
