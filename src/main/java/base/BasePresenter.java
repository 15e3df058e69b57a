/*
 * Gives the sign-in presenters one final reference to each service they share, plus one mutable
 * slot for the member provider. The constructor only copies its arguments into the protected
 * fields, so subclasses pass everything at once through super and then read the fields directly.
 * Nothing here calls any of the services, so no call order is imposed by this class.
 */
package base;

import analytics.AnalyticsTracker;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.model.Providers.AccountProvider;
import com.drasalor.myasebp.model.Providers.AppTermsProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.SettingsProvider;

import session.AccessTokenStore;
import session.MemberSessionHost;
import session.RefreshTokenStore;

import storage.FileHandler;
import storage.PreferenceStore;

/**
 * Shared dependencies of the sign-in presenters. ApplicationModule passes the application object
 * for the session and both token stores.
 */
public abstract class BasePresenter {

    protected final AccountProvider authenticationProvider;
    protected final SettingsProvider settingsProvider;
    protected final AppTermsProvider appTermsProvider;
    protected final FeatureToggleProvider featureToggleProvider;
    protected final MemberSessionHost memberSession;
    /**
     * Holds the refresh-token store; the access-token store is the separate field below, so the
     * two must not be swapped when passing arguments.
     */
    protected final RefreshTokenStore tokenStore;
    protected final AccessTokenStore accessTokenStore;
    protected final PreferenceStore preferences;
    protected final FileHandler fileStore;
    protected final AnalyticsTracker analytics;
    protected final ErrorReporter errorReporter;
    /**
     * Null until a subclass takes it from the started session.
     */
    protected MemberProvider personProvider;

    /**
     * No argument is checked for null; a null given here only fails later, when a subclass uses
     * that field.
     */
    protected BasePresenter(
            AccountProvider authenticationProvider,
            SettingsProvider settingsProvider,
            AppTermsProvider appTermsProvider,
            FeatureToggleProvider featureToggleProvider,
            MemberSessionHost memberSession,
            RefreshTokenStore tokenStore,
            AccessTokenStore accessTokenStore,
            PreferenceStore preferences,
            FileHandler fileStore,
            AnalyticsTracker analytics,
            ErrorReporter errorReporter) {
        this.authenticationProvider = authenticationProvider;
        this.settingsProvider = settingsProvider;
        this.appTermsProvider = appTermsProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.memberSession = memberSession;
        this.tokenStore = tokenStore;
        this.accessTokenStore = accessTokenStore;
        this.preferences = preferences;
        this.fileStore = fileStore;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }
}
