/*
 * Gson-bound account entry that extends the header's type and display name with allocation,
 * button-behaviour and start/end period fields, exposed through getters only.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsSavingsAccountSection extends MyBenefitsFendaTecHeader {

    /**
     * There are no setters, so these fields get their values from Gson's reflective binding.
     * callToActionButtonBehaviour stays 0 when its key is absent.
     */
    @SerializedName("allocationPercentageText")
    private String allocationPercentageText;
    @SerializedName("callToActionButtonBehaviour")
    private int callToActionButtonBehaviour;
    @SerializedName("endDateText")
    private String endDateText;
    @SerializedName("endYear")
    private String endYear;
    @SerializedName("startDateText")
    private String startDateText;
    @SerializedName("startYear")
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
