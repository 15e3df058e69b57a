/*
 * Gson-mapped cluster of service locations sharing one coordinate and image. Each instance also
 * carries a random id created when the object is built rather than read from the JSON.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderStack {
    @SerializedName("geoCoordinate")
    @Expose
    private GeoCoordinate geoCoordinate;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("providers")
    @Expose
    private List<ServiceProviderLocation> providers;

    /**
     * A fresh random UUID string is made each time a stack is constructed, so two stacks parsed
     * from the same response, or from the same data twice, get different ids.
     */
    private final String id = UUID.randomUUID().toString();


    public GeoCoordinate getGeoCoordinate() {
        return geoCoordinate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<ServiceProviderLocation> getProviders() {
        return providers;
    }
}
