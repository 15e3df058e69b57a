/*
 * Top of a three-level grouping: a drug name holds dosage groups, and each dosage group holds DIN
 * entries. Gson builds the whole tree from nested JSON arrays using the annotated keys.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DrugNameGroup implements Model {

    @SerializedName("dosageGroups")
    private List<DrugNameGroupDosage> dosageGroups;

    @SerializedName("drugName")
    private String drugName;

    public List<DrugNameGroupDosage> getDosageGroups() {
        return dosageGroups;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDosageGroups(List<DrugNameGroupDosage> dosageGroups) {
        this.dosageGroups = dosageGroups;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

}
