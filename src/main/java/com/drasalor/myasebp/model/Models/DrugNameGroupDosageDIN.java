/*
 * Represents one drug identification number inside a dosage group, with its manufacturer, product
 * text and coverage status. Gson builds coverageStatus from the JSON value into the CoverageStatus
 * type from this package, while the other three fields are plain strings. The class adds no logic
 * beyond storing and returning these values.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

public class DrugNameGroupDosageDIN implements Model {
    /**
     * Typed as CoverageStatus rather than a string, so how the JSON value is parsed depends on
     * that type's own declaration.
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
        return this.coverageStatus;
    }

    public String getDrugIdentificationNumber() {
        return this.drugIdentificationNumber;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getProductText() {
        return this.productText;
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
