/*
 * Empty implementation of the authentication presenter whose constructor takes the sign-in
 * services and ignores them.
 */
package authentication;

import com.drasalor.myasebp.model.Providers.AccountProvider;

import session.AccessTokenStore;
import session.RefreshTokenStore;

import storage.PreferenceStore;

/**
 * ApplicationModule passes the application object for both token stores. AuthenticationPresenter
 * declares no operations, so nothing is kept from them.
 */
public class AuthenticationPresenterImpl implements AuthenticationPresenter {

    /**
     * None of the arguments is dereferenced, so nulls pass without error.
     */
    public AuthenticationPresenterImpl(PreferenceStore preferences,
                                       AccountProvider accountProvider,
                                       RefreshTokenStore refreshTokenStore,
                                       AccessTokenStore accessTokenStore) {
    }
}
