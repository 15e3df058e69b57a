/*
 * Gson-mapped mailing address with plain getters and setters. setNewAddress overwrites every field
 * at once from another address.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Member mailing address. Country and province are sent by their full names, as the pickers show
 * them.
 */
public class Address {
    /**
     * An int, so an addressId missing from the JSON reads as 0.
     */
    @SerializedName("addressId")
    private int addressId;
    @SerializedName("street")
    private String street;
    @SerializedName("suiteNumber")
    private String suiteNumber;
    @SerializedName("city")
    private String city;
    @SerializedName("province")
    private String province;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("country")
    private String country;

    public int getAddressId() {
        return addressId;
    }

    public String getStreet() {
        return street;
    }

    public String getSuiteNumber() {
        return suiteNumber;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSuiteNumber(String suiteNumber) {
        this.suiteNumber = suiteNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Copies every address field from the saved address. Fields of a subclass, such as the edit
     * flag, are kept.
     */
    public void setNewAddress(Address address) {
        // address must not be null. Each value is read through its getter, so a subclass that
        // overrides a getter supplies its own value here.
        this.addressId = address.getAddressId();
        this.street = address.getStreet();
        this.suiteNumber = address.getSuiteNumber();
        this.city = address.getCity();
        this.province = address.getProvince();
        this.postalCode = address.getPostalCode();
        this.country = address.getCountry();
    }
}
