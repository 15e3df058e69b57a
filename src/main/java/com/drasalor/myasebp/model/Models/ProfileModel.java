package com.drasalor.myasebp.model.Models;

import java.util.List;

import t3.c_2;

/**
 * countriesAndProvinces has a getter but no setter in this class.
 */
public class ProfileModel {
    @c_2("address")
    private AddressWithAllowedFlag address;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this model.
     */
    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    @c_2("bankAccounts")
    private List<BankAccount> bankAccounts;

    public List<CountryModel> getCountriesAndProvinces() {
        return countriesAndProvinces;
    }

    @c_2("countriesAndProvinces")
    private List<CountryModel> countriesAndProvinces;

    @c_2("email")
    private String email;

    public EmailConfirmationDetails getEmailConfirmationDetails() {
        return emailConfirmationDetails;
    }

    @c_2("emailConfirmationDetails")
    private EmailConfirmationDetails emailConfirmationDetails;
    public String getEmail() {
        return email;
    }

    public PhoneNumberViewModel getPhoneNumbers() {
        return phoneNumbers;
    }

    @c_2("phoneNumbers")
    private PhoneNumberViewModel phoneNumbers;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(AddressWithAllowedFlag address) {
        this.address = address;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show up here.
     */
    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setPhoneNumbers(PhoneNumberViewModel phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setEmailConfirmationDetails(EmailConfirmationDetails emailConfirmationDetails) {
        this.emailConfirmationDetails = emailConfirmationDetails;
    }

    public AddressWithAllowedFlag getAddress() {
        return this.address;
    }}
