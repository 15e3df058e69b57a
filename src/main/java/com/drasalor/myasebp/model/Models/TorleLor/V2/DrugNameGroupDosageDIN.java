/*
 * Lowest level of the drug name grouping: one drug identification number with its manufacturer,
 * product text and coverage status. Gson reads these from the keys in @SerializedName, and
 * DrugNameGroupDosage holds them in its list.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.drasalor.myasebp.model.Models.CoverageStatus;
import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

public class DrugNameGroupDosageDIN implements Model {

    /**
     * Gson turns the coverageStatus value into a CoverageStatus through that type's own mapping.
     * If the key is absent, the field stays null and getCoverageStatus returns null.
     */
    @SerializedName("coverageStatus")
    private CoverageStatus coverageStatus;

    @SerializedName("drugIdentificationNumber")
    private String drugIdentificationNumber;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("productText")
    private String productText;

    public CoverageStatus getCoverageStatus() {
        return coverageStatus;
    }

    public String getDrugIdentificationNumber() {
        return drugIdentificationNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProductText() {
        return productText;
    }

    public void setCoverageStatus(CoverageStatus coverageStatus) {
        this.coverageStatus = coverageStatus;
    }

    public void setDrugIdentificationNumber(String drugIdentificationNumber) {
        this.drugIdentificationNumber = drugIdentificationNumber;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }
}
