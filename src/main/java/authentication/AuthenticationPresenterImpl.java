package authentication;

import com.drasalor.myasebp.model.Providers.AccountProvider;

import session.AccessTokenStore;
import session.RefreshTokenStore;

import storage.PreferenceStore;

/**
 * ApplicationModule passes the application object for both token stores.
 */
public class AuthenticationPresenterImpl implements AuthenticationPresenter {

    private final PreferenceStore preferences;
    private final AccountProvider accountProvider;
    private final RefreshTokenStore refreshTokenStore;
    private final AccessTokenStore accessTokenStore;

    public AuthenticationPresenterImpl(PreferenceStore preferences,
                                       AccountProvider accountProvider,
                                       RefreshTokenStore refreshTokenStore,
                                       AccessTokenStore accessTokenStore) {
        this.preferences = preferences;
        this.accountProvider = accountProvider;
        this.refreshTokenStore = refreshTokenStore;
        this.accessTokenStore = accessTokenStore;
    }
}
