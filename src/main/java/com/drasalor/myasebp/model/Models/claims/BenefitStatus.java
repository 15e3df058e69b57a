/*
 * Records a benefit's coverage state: its name, the last active coverage date kept as a string,
 * whether coverage existed in the claiming window, and whether it covers today. The fields are
 * public and can be set directly or through the setters.
 */
package com.drasalor.myasebp.model.Models.claims;

public class BenefitStatus {

    public String benefitName;

    public String lastActiveCoverageDate;

    /**
     * Both flags default to false until they are set.
     */
    public boolean hadCoverageInClaimingWindow;

    public boolean isCoveredToday;

    public String getBenefitName() {
        return benefitName;
    }

    public String getLastActiveCoverageDate() {
        return lastActiveCoverageDate;
    }

    public boolean hadCoverageInClaimingWindow() {
        return hadCoverageInClaimingWindow;
    }

    public boolean isCoveredToday() {
        return this.isCoveredToday;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    /**
     * The setter name drops the "is" prefix, but it writes isCoveredToday.
     */
    public void setCoveredToday(boolean coveredToday) {
        isCoveredToday = coveredToday;
    }

    public void setHadCoverageInClaimingWindow(boolean hadCoverageInClaimingWindow) {
        this.hadCoverageInClaimingWindow = hadCoverageInClaimingWindow;
    }

    public void setLastActiveCoverageDate(String lastActiveCoverageDate) {
        this.lastActiveCoverageDate = lastActiveCoverageDate;
    }
}
