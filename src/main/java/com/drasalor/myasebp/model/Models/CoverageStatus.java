package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * Holds a coverage description and an outcome string, both null until set or filled.
 */
public class CoverageStatus {

    @c_2("coverageDescription")
    private String coverageDescription;

    @c_2("outcome")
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
