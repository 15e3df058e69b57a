/*
 * Groups a user's profile for Gson mapping: address, bank accounts, email with its confirmation
 * details, phone numbers, and the list of countries and provinces. Every field has a getter. All
 * of them except countriesAndProvinces also have a setter, so that list has no setter in this
 * class.
 */
package com.drasalor.myasebp.model.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileModel {
    @SerializedName("address")
    private AddressWithAllowedFlag address;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * through this model.
     */
    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    @SerializedName("bankAccounts")
    private List<BankAccount> bankAccounts;

    public List<CountryModel> getCountriesAndProvinces() {
        return countriesAndProvinces;
    }

    @SerializedName("countriesAndProvinces")
    private List<CountryModel> countriesAndProvinces;

    @SerializedName("email")
    private String email;

    public EmailConfirmationDetails getEmailConfirmationDetails() {
        return emailConfirmationDetails;
    }

    @SerializedName("emailConfirmationDetails")
    private EmailConfirmationDetails emailConfirmationDetails;
    public String getEmail() {
        return email;
    }

    public PhoneNumberViewModel getPhoneNumbers() {
        return phoneNumbers;
    }

    @SerializedName("phoneNumbers")
    private PhoneNumberViewModel phoneNumbers;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(AddressWithAllowedFlag address) {
        this.address = address;
    }

    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setPhoneNumbers(PhoneNumberViewModel phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setEmailConfirmationDetails(EmailConfirmationDetails emailConfirmationDetails) {
        this.emailConfirmationDetails = emailConfirmationDetails;
    }

    /**
     * Returns the object passed to setAddress or read from JSON; it is null if neither has
     * happened.
     */
    public AddressWithAllowedFlag getAddress() {
        return this.address;
    }}
