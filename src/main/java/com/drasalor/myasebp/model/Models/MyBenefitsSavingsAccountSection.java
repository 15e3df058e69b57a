package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * Inherits benefitType and displayName from the spending-account header, not the savings header.
 * It declares getters only, with no setters.
 */
public class MyBenefitsSavingsAccountSection extends MyBenefitsFendaTecHeader {

    @c_2("allocationPercentageText")
    private String allocationPercentageText;
    @c_2("callToActionButtonBehaviour")
    private int callToActionButtonBehaviour;
    @c_2("endDateText")
    private String endDateText;
    @c_2("endYear")
    private String endYear;
    @c_2("startDateText")
    private String startDateText;
    @c_2("startYear")
    private String startYear;

    public String getAllocationPercentageText() {
        return allocationPercentageText;
    }

    public int getCallToActionButtonBehaviour() {
        return callToActionButtonBehaviour;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public String getEndYear() {
        return endYear;
    }

    public String getStartDateText() {
        return startDateText;
    }

    public String getStartYear() {
        return startYear;
    }
}
