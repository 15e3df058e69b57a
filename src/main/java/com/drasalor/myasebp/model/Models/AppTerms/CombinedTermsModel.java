/*
 * Pairs a user's last accepted terms version with the app's latest terms text and version number.
 */
package com.drasalor.myasebp.model.Models.AppTerms;

public class CombinedTermsModel {

    public String userId;
    public int userLastVersionTermsAccepted;
    public String appTermsAndConditionsDescription;
    public int appLatestTermsVersionNumber;
}
