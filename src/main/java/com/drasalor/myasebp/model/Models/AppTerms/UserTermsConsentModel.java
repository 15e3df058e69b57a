package com.drasalor.myasebp.model.Models.AppTerms;

/**
 * Records the last terms version accepted for the given drasalorId; defaults to 0.
 */
public class UserTermsConsentModel {

    public String drasalorId;
    public int lastVersionTermsAccepted;
}
