/*
 * Bank account model for JSON exchange. The account type is final and fixed at construction, while
 * the account number, institution number, transit number and bank name can be changed through
 * setters.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class BankAccount {
    /**
     * Serialized under accountTypeId; because it is final, BankAccountWithPassword carries it over
     * by passing it to this constructor.
     */
    @SerializedName("accountTypeId")
    private final Enums.BankAccountType accountType;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("bankInstitutionNumber")
    private String bankInstitutionNumber;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("branchTransitNumber")
    private String branchTransitNumber;
    @SerializedName("accountTypeName")
    private String accountTypeName;

    /**
     * The only constructor, so every account is created with a type; null is accepted and stored
     * as is.
     */
    public BankAccount(Enums.BankAccountType accountType) {
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Enums.BankAccountType getAccountType() {
        return accountType;
    }

    public String getBankInstitutionNumber() {
        return bankInstitutionNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchTransitNumber() {
        return branchTransitNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankInstitutionNumber(String bankInstitutionNumber) {
        this.bankInstitutionNumber = bankInstitutionNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchTransitNumber(String branchTransitNumber) {
        this.branchTransitNumber = branchTransitNumber;
    }

}
