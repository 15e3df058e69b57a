package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import t3.c_2;

/**
 * Both fields are final and have no getters. The c_2 names are refresh_token and device_name,
 * while the fields are camelCase.
 */
public class UpdateRefreshTokenModel implements Serializable {
    @c_2("refresh_token")
    private final String refreshToken;

    @c_2("device_name")
    private final String deviceName;


    public UpdateRefreshTokenModel(String refresh_token, String device_name)
    {
                this.refreshToken = refresh_token;
                this.deviceName = device_name;
    }

}
