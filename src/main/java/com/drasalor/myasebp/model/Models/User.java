/*
 * Read-only token answer filled by Gson from snake_case keys. expiresIn is a Long, so a missing
 * expires_in stays null rather than 0 and must be checked before unboxing. Serializable lets the
 * object be stored or passed whole.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens the account API answers with after a login or a token renewal. expiresIn is the
 * access token's lifetime in seconds.
 */
public class User implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("expires_in")
    private Long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }
}
