package com.drasalor.myasebp.model.Providers;

import app.api.AccountApi;

import app.util.DeviceInfo;

import com.drasalor.myasebp.model.Models.UpdateRefreshTokenModel;
import com.drasalor.myasebp.model.Models.User;
import com.drasalor.myasebp.model.Models.UserLoginModel;

import M4.a_2;

import w4.b_2;

import x4.j_2;

/**
 * Wraps the account endpoints. It also holds the app-disabled flag.
 */
public class AccountProvider {

    private final AccountApi accountApi;
    /**
     * Starts false and changes only through setAppDisabled. Nothing in this class sets it from a
     * server response.
     */
    private boolean appDisabled = false;

    public AccountProvider(AccountApi accountApi) {
        this.accountApi = accountApi;
    }

    public boolean isAppDisabled(){
        return appDisabled;
    }

    /**
     * Sends the device name with the credentials, so the server sees which device logged in.
     */
    public j_2<User> login(String username, String password) {
        return accountApi
                .login(new UserLoginModel(username, password, DeviceInfo.getDeviceName()))
                .z(a_2.c())
                .q(b_2.c());
    }

    public void setAppDisabled(boolean appDisabled) {
        this.appDisabled = appDisabled;
    }

    /**
     * Exchanges a refresh token for a new User. As with login, the device name is sent along.
     */
    public j_2<User> updateTokens(String refreshToken) {
        return accountApi
                .updateTokens(new UpdateRefreshTokenModel(refreshToken, DeviceInfo.getDeviceName()))
                .z(a_2.c())
                .q(b_2.c());
    }
}
