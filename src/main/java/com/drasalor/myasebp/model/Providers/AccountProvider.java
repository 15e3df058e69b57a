/*
 * Wraps the account API for login and token refresh, sending the device name with each request.
 * Both calls start their work on a new thread and deliver results on the Android main thread.
 * Separately it holds an app-disabled flag that callers set and read; neither API call touches it.
 */
package com.drasalor.myasebp.model.Providers;

import app.api.AccountApi;

import app.util.DeviceInfo;

import com.drasalor.myasebp.model.Models.UpdateRefreshTokenModel;
import com.drasalor.myasebp.model.Models.User;
import com.drasalor.myasebp.model.Models.UserLoginModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class AccountProvider {

    private final AccountApi accountApi;
    /**
     * Starts false and changes only through setAppDisabled.
     */
    private boolean appDisabled = false;

    public AccountProvider(AccountApi accountApi) {
        this.accountApi = accountApi;
    }

    public boolean isAppDisabled(){
        return appDisabled;
    }

    /**
     * subscribeOn(Schedulers.newThread()) creates a new thread for each subscription, and
     * observeOn moves emissions and errors to the Android main thread so subscribers can update
     * views.
     */
    public Observable<User> login(String username, String password) {
        return accountApi
                .login(new UserLoginModel(username, password, DeviceInfo.getDeviceName()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setAppDisabled(boolean appDisabled) {
        this.appDisabled = appDisabled;
    }

    /**
     * Same scheduling as login; the refresh token is sent together with the device name in an
     * UpdateRefreshTokenModel.
     */
    public Observable<User> updateTokens(String refreshToken) {
        return accountApi
                .updateTokens(new UpdateRefreshTokenModel(refreshToken, DeviceInfo.getDeviceName()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
