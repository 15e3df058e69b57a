/*
 * Bank account request body that adds a confirmation password, serialized as confirmationPassword.
 */
package com.drasalor.myasebp.model;

import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.Enums;

import com.google.gson.annotations.SerializedName;

public class BankAccountWithPassword extends BankAccount {
    @SerializedName("confirmationPassword")
    private String confirmationPassword;

    public BankAccountWithPassword(Enums.BankAccountType bankAccountType) {
        super(bankAccountType);
    }

    public void setConfirmationPassword(String password) {
        this.confirmationPassword = password;
    }

    /**
     * Copies the account type, account number, institution number and transit number from an
     * existing account; the bank name is not copied and stays null.
     */
    public BankAccountWithPassword(BankAccount bankAccount) {
        this(bankAccount.getAccountType());

        setAccountNumber(bankAccount.getAccountNumber());
        setBankInstitutionNumber(bankAccount.getBankInstitutionNumber());
        setBranchTransitNumber(bankAccount.getBranchTransitNumber());
    }
}
