/*
 * Plain Gson value object for one latitude and longitude pair. It is set once, by the constructor
 * or by Gson through reflection, and is then only read through the two getters.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point on the map in decimal degrees, as the server sends it and as the search sends it back.
 */
public class GeoCoordinate {
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
