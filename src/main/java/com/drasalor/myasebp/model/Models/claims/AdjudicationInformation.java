package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;

import java.util.ArrayList;
import java.util.List;

import json.JsonName;

/**
 * Full adjudication detail. Amounts and quantities here stay as strings, unlike the BigDecimal
 * getters inherited from AdjudicationResult.
 */
public class AdjudicationInformation extends AdjudicationResult {

    @JsonName("approvedUnitOfMeasure")
    private String approvedUnitOfMeasure;

    @JsonName("claimCategory")
    private String claimCategory;

    @JsonName("copayAmount")
    private String copayAmount;

    @JsonName("deductibleAmount")
    private String deductibleAmount;

    @JsonName("documentNumber")
    private String documentNumber;

    @JsonName("eligibleAmount")
    private String eligibleAmount;

    /**
     * The field is final and starts empty, so it is never null when built through a constructor.
     */
    @JsonName("messages")
    private final List<String> messages = new ArrayList<>();

    @JsonName("paidPercentage")
    private String paidPercentage;

    @JsonName("productNumber")
    private String productNumber;

    @JsonName("provider")
    private String provider;

    @JsonName("providerId")
    private String providerId;

    @JsonName("providerRatingResponse")
    private ServiceProviderRatingResponse providerRatingResponse;

    @JsonName("quantityApproved")
    private String quantityApproved;

    @JsonName("quantityClaimed")
    private String quantityClaimed;

    @JsonName("toothAndSurfaceCode")
    private String toothAndSurfaceCode;

    public String getClaimCategory() {
        return claimCategory;
    }

    /**
     * Returns the live list, so changes made by callers show up in this object.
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
