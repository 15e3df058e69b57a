/*
 * The constructor hands every dependency up to LoginPresenter2. unlock uses the inherited view,
 * stores and helpers to renew the tokens with the stored refresh token, then runs the follow-up
 * steps. attachView must run before unlock, since unlock calls the view directly.
 */
package lockscreen;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import android.util.Log;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.login.LoginPresenter2;

import com.drasalor.myasebp.model.Models.User;
import com.drasalor.myasebp.model.Providers.AccountProvider;
import com.drasalor.myasebp.model.Providers.AppTermsProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.SettingsProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import retrofit2.HttpException;

import session.AccessTokenStore;
import session.MemberSessionHost;
import session.RefreshTokenStore;

import storage.FileHandler;
import storage.PreferenceStore;

/**
 * The lock screen's presenter. It takes the login presenter's dependencies and, after the token
 * renewal, its path: feature toggles, session start, person, terms, then the main screen.
 */
public class LockPresenterImpl extends LoginPresenter2 implements LockPresenter {

    /**
     * Takes the same parameters in the same order as the login presenter and passes them through
     * unchanged.
     */
    public LockPresenterImpl(
            AccountProvider accountProvider,
            SettingsProvider settingsProvider,
            AppTermsProvider appTermsProvider,
            FeatureToggleProvider featureToggleProvider,
            PreferenceStore appPreferences,
            FileHandler fileStore,
            MemberSessionHost memberSession,
            RefreshTokenStore tokenStore,
            AccessTokenStore accessTokenStore,
            AnalyticsTracker analyticsTracker,
            ErrorReporter errorReporter) {
        super(
                accountProvider,
                settingsProvider,
                appTermsProvider,
                featureToggleProvider,
                appPreferences,
                fileStore,
                memberSession,
                tokenStore,
                accessTokenStore,
                analyticsTracker,
                errorReporter);
    }

    /**
     * Errors are handled as for a password login, so an expired refresh token shows the
     * unauthorized message and the form stays usable for a password login.
     */
    @Override
    public void unlock() {
        // Only the error path below hides the loading again.
        view.showLoading();
        authenticationProvider.updateTokens(tokenStore.getRefreshToken()).subscribe(new DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                // All three token values are stored before any follow-up call starts, and the new
                // refresh token replaces the one just used.
                accessTokenStore.setAccessToken(user.getAccessToken());
                accessTokenStore.setTokenExpiryTime(user.getExpiresIn());
                tokenStore.setRefreshToken(user.getRefreshToken());

                fetchFeatureToggles();

                // Logged under LockScreen, which keeps unlocks apart from password logins in
                // analytics.
                analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.LockScreen, AnalyticsEvent.Login);
                memberSession.startSession();
                fetchPerson();
            }

            @Override
            public void onError(Throwable error) {
                // HTTP errors, such as a refused token, take the login error path; any other
                // failure is only reported.
                if (error instanceof HttpException) {
                    handleLoginError((HttpException) error);
                } else {
                    errorReporter.reportError(FailureReason.FailedGetAccountLogin, error);
                }

                // Only the message is logged; String.valueOf turns a null message into "null".
                Log.d("Unlock failed:", String.valueOf(error.getMessage()));
                // Both progress and loading are hidden, since either may be showing.
                view.hideProgress();
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
