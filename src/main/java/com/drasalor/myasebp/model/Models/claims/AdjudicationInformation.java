/*
 * Carries the detailed outcome of an adjudicated claim line: the amounts inherited from
 * AdjudicationResult plus category, quantities, unit of measure, provider details, a provider
 * rating and free-text messages. Gson fills every field from its serialized name. Unlike the
 * parent class, the amounts declared here stay as plain strings and are never parsed into numbers.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdjudicationInformation extends AdjudicationResult {

    @SerializedName("approvedUnitOfMeasure")
    private String approvedUnitOfMeasure;

    @SerializedName("claimCategory")
    private String claimCategory;

    @SerializedName("copayAmount")
    private String copayAmount;

    @SerializedName("deductibleAmount")
    private String deductibleAmount;

    @SerializedName("documentNumber")
    private String documentNumber;

    @SerializedName("eligibleAmount")
    private String eligibleAmount;

    /**
     * When the object is built through its implicit no-argument constructor, this starts empty, so
     * a response without messages leaves an empty list rather than null.
     */
    @SerializedName("messages")
    private final List<String> messages = new ArrayList<>();

    @SerializedName("paidPercentage")
    private String paidPercentage;

    @SerializedName("productNumber")
    private String productNumber;

    @SerializedName("provider")
    private String provider;

    @SerializedName("providerId")
    private String providerId;

    /**
     * Nested object that Gson builds from the "providerRatingResponse" entry; it stays null when
     * that entry is absent.
     */
    @SerializedName("providerRatingResponse")
    private ServiceProviderRatingResponse providerRatingResponse;

    @SerializedName("quantityApproved")
    private String quantityApproved;

    @SerializedName("quantityClaimed")
    private String quantityClaimed;

    @SerializedName("toothAndSurfaceCode")
    private String toothAndSurfaceCode;

    public String getClaimCategory() {
        return claimCategory;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object.
     */
    public List<String> getMessages() {
        return messages;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderId() {
        return providerId;
    }

    public ServiceProviderRatingResponse getProviderRatingResponse() {
        return providerRatingResponse;
    }

    public String getQuantityApproved() {
        return quantityApproved;
    }

    public String getToothAndSurfaceCode() {
        return toothAndSurfaceCode;
    }
}
