/*
 * Holds the app's terms text and its version number as two public fields.
 */
package com.drasalor.myasebp.model.Models.AppTerms;

public class AppTermsModel {

    public String termsAndConditionsDescription;
    public int versionNumber;
}
