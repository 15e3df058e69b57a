/*
 * Gson-bound record of one account entry. It extends the header's type and display name with
 * period, allocation, currency, status and link fields, plus an Integer id. Every field is a plain
 * getter/setter pair with no checks or derived values, so the object mirrors the JSON as given,
 * and any meaning of the numeric codes is decided by callers. MyBenefitsMembershipBenefitsSection
 * holds lists of these for its hsaAccounts and wsaAccounts keys.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsFendaTecSection extends MyBenefitsFendaTecHeader {



    @SerializedName("allocationPercentageText")
    private String allocationPercentageText;
    /**
     * Primitive int, so when the JSON omits this key the field stays 0, and that cannot be told
     * apart from an explicit zero.
     */
    @SerializedName("callToActionButtonBehaviour")
    private int callToActionButtonBehaviour;
    @SerializedName("currencyText")
    private String currencyText;
    @SerializedName("description")
    private String description;
    /**
     * The end date and end year are both kept as strings taken verbatim from the JSON; nothing
     * here parses or validates them.
     */
    @SerializedName("endDateText")
    private String endDateText;
    @SerializedName("endYear")
    private String endYear;
    @SerializedName("expenseDescription")
    private String expenseDescription;
    @SerializedName("expensePlanName")
    private String expensePlanName;
    /**
     * Nested Link object; it is null when the key is absent or null in the JSON.
     */
    @SerializedName("link")
    private Link link;
    /**
     * Boxed Integer, unlike status and callToActionButtonBehaviour, so an absent id stays null
     * instead of 0; callers that unbox it must check for null first.
     */
    @SerializedName("fendaTecId")
    private Integer fendaTecId;
    @SerializedName("startDateText")
    private String startDateText;
    @SerializedName("startYear")
    private String startYear;
    /**
     * Numeric status code with statusText alongside it as the displayable form; nothing in this
     * class keeps the two consistent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusText")
    private String statusText;

    public String getAllocationPercentageText() {
        return allocationPercentageText;
    }

    public int getCallToActionButtonBehaviour() {
        return callToActionButtonBehaviour;
    }

    public String getCurrencyText() {
        return currencyText;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public String getEndYear() {
        return endYear;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getExpensePlanName() {
        return expensePlanName;
    }

    public Link getLink() {
        return link;
    }

    public Integer getFendaTecId() {
        return fendaTecId;
    }

    public String getStartDateText() {
        return startDateText;
    }

    public String getStartYear() {
        return startYear;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setAllocationPercentageText(String allocationPercentageText) {
        this.allocationPercentageText = allocationPercentageText;
    }

    public void setCallToActionButtonBehaviour(int callToActionButtonBehaviour) {
        this.callToActionButtonBehaviour = callToActionButtonBehaviour;
    }

    public void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDateText(String endDateText) {
        this.endDateText = endDateText;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setExpensePlanName(String expensePlanName) {
        this.expensePlanName = expensePlanName;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setFendaTecId(Integer fendaTecId) {
        this.fendaTecId = fendaTecId;
    }

    public void setStartDateText(String startDateText) {
        this.startDateText = startDateText;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


}
