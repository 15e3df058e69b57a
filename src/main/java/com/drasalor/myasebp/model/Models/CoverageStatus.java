/*
 * Holds a coverage description and its outcome text, filled by Gson or by the setters.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class CoverageStatus {

    @SerializedName("coverageDescription")
    private String coverageDescription;

    @SerializedName("outcome")
    private String outcome;

    public String getCoverageDescription() {
        return coverageDescription;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setCoverageDescription(String coverageDescription) {
        this.coverageDescription = coverageDescription;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }
}
