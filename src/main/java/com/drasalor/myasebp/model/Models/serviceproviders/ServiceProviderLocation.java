/*
 * Gson-mapped service location holding its owning Provider, contact details, address and
 * coordinate. The rating response is kept alongside but has no JSON annotations; it is attached
 * after parsing through setProviderRatingResponse and read back with getProviderRatingResponse.
 * Only the provider and the rating response can be replaced after parsing.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderLocation {

    @SerializedName("provider")
    @Expose
    private Provider provider;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("geoCoordinate")
    @Expose
    private GeoCoordinate geoCoordinate;

    @SerializedName("address")
    @Expose
    private String address;

    private ServiceProviderRatingResponse providerRatingResponse;

    public String getAddress() {
        return address;
    }

    public GeoCoordinate getGeoCoordinate() {
        return geoCoordinate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Provider getProvider() {
        return provider;
    }

    public ServiceProviderRatingResponse getProviderRatingResponse() {
        return providerRatingResponse;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setProviderRatingResponse(ServiceProviderRatingResponse providerRatingResponse) {
        this.providerRatingResponse = providerRatingResponse;
    }
}
