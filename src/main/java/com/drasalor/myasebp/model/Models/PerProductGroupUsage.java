/*
 * Describes one product group: its name, a maximum amount, messages, a per-member usage list and
 * the ids of enabled members, mapped by Gson. A second set of selectedMember fields holds one
 * member's figures. This class never fills them from perMemberUsage, so a caller must copy the
 * values in through the setters, or the selectedMember getters return null.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PerProductGroupUsage implements Serializable, Model {

    @SerializedName("maxAmount")
    private BigDecimal maxAmount;

    /**
     * Plain id strings. Nothing here checks selectedMemberEnabled against this list.
     */
    @SerializedName("membersEnabled")
    private List<String> membersEnabled;

    @SerializedName("messages")
    private List<String> messages;

    @SerializedName("name")
    private String name;

    @SerializedName("perMemberUsage")
    private List<PerMemberUsageModel> perMemberUsage;

    /**
     * These fields lack SerializedName but are not transient, so Gson still reads and writes them
     * under their Java field names. selectedMemberDrasalorId has a setter but no getter here.
     */
    private String selectedMemberDrasalorId;

    private BigDecimal selectedMemberRemainingAmount;

    private BigDecimal selectedMemberUsedAmount;

    private List<PerMemberUpcomingAdjustment> selectedMemberUpcomingAdjustments;

    private boolean selectedMemberEnabled;

    /**
     * Among the selected-member fields it sets only selectedMemberEnabled. The selected id,
     * amounts and adjustments stay null.
     */
    public PerProductGroupUsage(String name, BigDecimal maxAmount, List<String> messages, List<PerMemberUsageModel> perMemberUsage, List<String> membersEnabled, boolean selectedMemberEnabled) {
        this.name = name;
        this.maxAmount = maxAmount;
        this.messages = messages;
        this.perMemberUsage = perMemberUsage;
        this.membersEnabled = membersEnabled;
        this.selectedMemberEnabled = selectedMemberEnabled;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public List<String> getMembersEnabled() {
        return membersEnabled;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getName() {
        return name;
    }

    /**
     * Named in the plural, unlike the perMemberUsage key and field.
     */
    public List<PerMemberUsageModel> getPerMemberUsages() {
        return perMemberUsage;
    }

    public BigDecimal getSelectedMemberRemainingAmount() {
        return selectedMemberRemainingAmount;
    }

    public List<PerMemberUpcomingAdjustment> getSelectedMemberUpcomingAdjustments() {
        return selectedMemberUpcomingAdjustments;
    }

    public BigDecimal getSelectedMemberUsedAmount() {
        return selectedMemberUsedAmount;
    }

    public boolean isSelectedMemberEnabled() {
        return selectedMemberEnabled;
    }

    public void setSelectedMemberDrasalorId(String selectedMemberDrasalorId) {
        this.selectedMemberDrasalorId = selectedMemberDrasalorId;
    }

    public void setSelectedMemberEnabled(boolean selectedMemberEnabled) {
        this.selectedMemberEnabled = selectedMemberEnabled;
    }

    public void setSelectedMemberRemainingAmount(BigDecimal selectedMemberRemainingAmount) {
        this.selectedMemberRemainingAmount = selectedMemberRemainingAmount;
    }

    public void setSelectedMemberUpcomingAdjustments(List<PerMemberUpcomingAdjustment> selectedMemberUpcomingAdjustments) {
        this.selectedMemberUpcomingAdjustments = selectedMemberUpcomingAdjustments;
    }

    public void setSelectedMemberUsedAmount(BigDecimal selectedMemberUsedAmount) {
        this.selectedMemberUsedAmount = selectedMemberUsedAmount;
    }

    /**
     * Leaves every object field null and selectedMemberEnabled false until Gson or the setters
     * fill them.
     */
    public PerProductGroupUsage(){}
}
