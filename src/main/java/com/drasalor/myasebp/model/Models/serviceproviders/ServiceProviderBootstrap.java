/*
 * Gson-mapped startup data for service-provider search: the grouped class lists plus a home
 * location and a flag, each exposed read-only through a getter. The fields carry no @Expose,
 * unlike the sibling models.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceProviderBootstrap {
    @SerializedName("classes")
    List<ServiceProviderClassGroup> classes;

    @SerializedName("homeLocationEnabled")
    boolean homeLocationEnabled;

    @SerializedName("homeLocation")
    GeoCoordinate homeLocation;

    public List<ServiceProviderClassGroup> getClasses() {
        return classes;
    }

    public GeoCoordinate getHomeLocation() {
        return homeLocation;
    }

    public boolean isHomeLocationEnabled() {
        return homeLocationEnabled;
    }
}
