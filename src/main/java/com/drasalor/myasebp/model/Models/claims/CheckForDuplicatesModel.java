/*
 * Groups a benefit type number, a patient certificate number, a service date string and a
 * subcategory id. The fields are public, so they can be set directly as well as through the
 * setters, and the two ints stay 0 until set.
 */
package com.drasalor.myasebp.model.Models.claims;

public class CheckForDuplicatesModel {
    public int benefitType;
    public String patientCertificateNumber;
    public String serviceDate;
    public int fendaTecClaimSubcategoryId;

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public void setPatientCertificateNumber(String patientCertificateNumber) {
        this.patientCertificateNumber = patientCertificateNumber;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setFendaTecClaimSubcategoryId(int fendaTecClaimSubcategoryId) {
        this.fendaTecClaimSubcategoryId = fendaTecClaimSubcategoryId;
    }
}
