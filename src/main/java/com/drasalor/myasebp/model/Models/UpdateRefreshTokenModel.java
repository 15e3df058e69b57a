package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Both fields are final and have no getters. The SerializedName names are refresh_token and device_name,
 * while the fields are camelCase.
 */
public class UpdateRefreshTokenModel implements Serializable {
    @SerializedName("refresh_token")
    private final String refreshToken;

    @SerializedName("device_name")
    private final String deviceName;


    public UpdateRefreshTokenModel(String refresh_token, String device_name)
    {
                this.refreshToken = refresh_token;
                this.deviceName = device_name;
    }

}
