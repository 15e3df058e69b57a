/*
 * Drives the login screen by chaining RxJava requests, each started from the success callback of
 * the one before. login checks the server's minimum app version, then login2 authenticates, stores
 * the access and refresh tokens and fetches feature toggles. On a full sign-in login2 then starts
 * the member session and loads the person. The person result leads to the access-expired dialog,
 * to the user's terms consent followed by the latest terms (app-terms toggle on), or straight to
 * showTermsOrHome. The view must be attached before any of these run, and the accessTokenExpired
 * flag decides whether a login is a token refresh or a full sign-in.
 */
package app.login;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import android.util.Log;

import app.api.AuthToken;

import base.BasePresenter;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.AppTerms.AppTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.CombinedTermsModel;
import com.drasalor.myasebp.model.Models.AppTerms.UserTermsConsentModel;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;
import com.drasalor.myasebp.model.Models.NetworkModels.TokenExpiryHandlerImp;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.User;
import com.drasalor.myasebp.model.Providers.AccountProvider;
import com.drasalor.myasebp.model.Providers.AppTermsProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.SettingsProvider;

import storage.FileHandler;
import storage.PreferenceStore;

import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.errors.FeatureToggleStoreException;

import session.AccessTokenStore;
import session.MemberSessionHost;
import session.RefreshTokenStore;

import app.util.ApiFactory;
import app.util.DateFormats;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.HttpException;

public class LoginPresenter2 extends BasePresenter implements LoginPresenter {

    /**
     * Set by attachView and used by the callbacks below without null checks, so attachView has to
     * run before login, login2 or start.
     */
    protected LoginView view;
    /**
     * Set to true by showTokenExpired so the next successful login2 only refreshes tokens and
     * notifies the view; only loadCredentials sets it back to false.
     */
    private Boolean accessTokenExpired = false;

    public LoginPresenter2(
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
        // The fields this class reads but does not declare, such as preferences, analytics,
        // personProvider and authenticationProvider, come from BasePresenter.
        super(
                accountProvider,
                settingsProvider,
                appTermsProvider,
                featureToggleProvider,
                memberSession,
                tokenStore,
                accessTokenStore,
                appPreferences,
                fileStore,
                analyticsTracker,
                errorReporter);
    }

    /**
     * Started after each successful token response, but nothing waits for it; a false return from
     * storeFeatureToggles is reported as FailedToStoreFeatureToggles and login carries on.
     */
    protected void fetchFeatureToggles() {
        featureToggleProvider.getFeatureToggles()
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<FeatureTogglesModel>() {
                @Override
                public void onNext(FeatureTogglesModel featureTogglesModel) {
                    if (!featureToggleProvider.storeFeatureToggles(featureTogglesModel)) {
                        errorReporter.reportError(FailureReason.FailedToStoreFeatureToggles,
                                new FeatureToggleStoreException());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    errorReporter.reportError(FailureReason.FailedGetFeatureToggles, e);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    private void fetchLatestAppTerms() {
        appTermsProvider.getLatestAppTerms()
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AppTermsModel>() {
                @Override
                public void onNext(AppTermsModel model) {
                    // The shared combinedTerms object already holds the user's accepted version
                    // from fetchUserTermsConsent; the latest version and description are added so
                    // both sides can be compared.
                    CombinedTermsModel cModel = MyDrasalorApplication.combinedTerms;

                    cModel.appLatestTermsVersionNumber = model.versionNumber;
                    cModel.appTermsAndConditionsDescription = model.termsAndConditionsDescription;

                    // With accepted version 3 and latest 3 the flow continues to showTermsOrHome;
                    // accepted 0, or accepted 2 against latest 3, shows the login form again.
                    if (hasAcceptedLatestTerms(cModel)) {
                        showTermsOrHome();
                    } else {
                        resetLoginUi();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Loaders are hidden before the generic dialog so the form is usable again
                    // after the failure.
                    view.hideProgress();
                    view.hideLoading();
                    errorReporter.reportError(FailureReason.FailedGetLatestAppTerms, e);
                    view.showErrorDialogResId(R.string.error_message_failed_to_login);
                }

                @Override
                public void onComplete() {
                }
            });

    }

    protected void fetchPerson() {
        // The provider comes from memberSession, which login2 starts just before calling this
        // method.
        personProvider = memberSession.getMemberProvider();
        personProvider.getPerson().subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<PersonModel>() {

            @Override
            public void onNext(PersonModel model) {
                try {
                    // The id and person data are saved before the access check, so they are kept
                    // even when access has expired.
                    String drasalorId = model.getDrasalorId();
                    memberSession.setDrasalorId(drasalorId);
                    personProvider.storePersonData(model);

                    // Expired access ends the flow here: the dialog is shown and neither the terms
                    // check nor navigation runs.
                    if (model.accessExpired())
                    {
                        handleAccessExpired();
                        return;
                    }

                    if (isAppTermsToggleEnabled()) {
                        fetchUserTermsConsent(drasalorId);
                    } else {
                        showTermsOrHome();
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the person goes through onError, so the
                    // loaders are hidden and a non-HTTP failure is reported as
                    // FailedGetPersonLogin.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.hideLoading();

                // HTTP failures get a status-specific message from handleLoginError; other errors
                // are only reported, with no dialog shown.
                if (e instanceof HttpException) {
                    handleLoginError((HttpException) e);
                } else {
                    errorReporter.reportError(FailureReason.FailedGetPersonLogin, e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void fetchUserTermsConsent(String drasalorId) {
        appTermsProvider.getUserTermsConsent(drasalorId)
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<UserTermsConsentModel>() {
                @Override
                public void onNext(UserTermsConsentModel model) {
                    // These values must be in place before fetchLatestAppTerms runs, because its
                    // callback compares the latest version against userLastVersionTermsAccepted.
                    MyDrasalorApplication.combinedTerms.userId = drasalorId.trim();
                    MyDrasalorApplication.combinedTerms.userLastVersionTermsAccepted = model.lastVersionTermsAccepted;

                    fetchLatestAppTerms();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgress();
                    view.hideLoading();
                    errorReporter.reportError(FailureReason.FailedGetUserTermsConsent, e);
                    view.showErrorDialogResId(R.string.error_message_failed_to_login);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    private boolean isSameUsername(String username) {
        // Compares with the username saved by the previous login2 call; equals is called on the
        // argument, so a null username throws.
        return username.equals(preferences.getString("username"));
    }

    /**
     * Returns true only when the server's minimum is above the built-in version 2.48.05; any
     * exception, such as a null or non-numeric minimum, returns false, so login is never blocked
     * by a malformed value.
     */
    private boolean isVersionNewer(String minVersion) {
        try {
            String[] value = minVersion.split("\\.", 3);
            // The split limit of 3 keeps at most three parts, so the check below passes only when
            // the minimum also splits into three.
            String[] appVersion = "2.48.05".split("\\.", 3);
            // Ensure format is correct before proceeding.
            if (appVersion.length == 3 && value.length == appVersion.length) {
                // Dots are removed and the digits compared as one number: 2.48.05 becomes 24805,
                // and a minimum of 2.48.06 becomes 24806, which is greater, so an update is
                // required.
                long minVersionNum = Long.parseLong(minVersion.replaceAll("\\.", ""));
                long currentVersion = Long.parseLong("2.48.05".replaceAll("\\.", ""));
                if (minVersionNum > currentVersion) {
                    return true;
                }
            }
            // Version is not newer or the string format is not correct.
        } catch (Exception error) {
            // Don't prompt for update on exception.
        }
        return false;
    }

    /**
     * Acceptance counts as expired when the stored time is more than 90 days before now or the
     * acceptedTermsAndConditionsSinceDrugSearch flag is false.
     */
    private boolean isTermsAcceptanceExpired() {
        boolean hasAcceptedTermsBefore;
        hasAcceptedTermsBefore = preferences.getBoolean("acceptedTermsAndConditionsSinceDrugSearch");

        // An empty stored value becomes 0, which is always before the 90-day cutoff, so a user
        // with no recorded acceptance is expired; a non-numeric value throws
        // NumberFormatException.
        long timestamp = preferences.getString("lastAcceptedTermsAndConditions").isEmpty() ?
                0 :
                Long.parseLong(preferences.getString("lastAcceptedTermsAndConditions"));

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -90);
        // The stored value is compared against milliseconds since the epoch from getTime().
        return timestamp < calendar.getTime().getTime() || !hasAcceptedTermsBefore;
    }

    /**
     * Maps the HTTP status to a dialog or message: 401 unauthorized, 403 by the reason in the
     * body, 503 maintenance, 426 disables the app, and null or any other status gets the generic
     * login failure.
     */
    protected void handleLoginError(HttpException error) {
        if (error == null) {
            view.showErrorDialogResId(R.string.error_message_failed_to_login);
        } else if (error.code() == 401) {
            analytics.logBooleanFlag(false);
            view.showErrorDialogResId(R.string.login_unauthorized);
        } else if (error.code() == 403) {
            // The 403 body is parsed into an AuthToken whose refresh-token field carries the
            // reason; a missing or unrecognised value falls through to the password-change
            // message.
            AuthToken authMessage = ApiFactory.createService(Objects.requireNonNull(error.response()));

            if (authMessage.getRefreshToken() != null && authMessage.getRefreshToken().equals("AccountLocked")) {
                analytics.logBooleanFlag(true);
                analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.Authentication, AnalyticsEvent.LockedAccount);
                view.showErrorDialogResId(R.string.login_forbidden_locked);
            } else if (authMessage.getRefreshToken() != null && authMessage.getRefreshToken().equals("AccountDisabled")) {
                analytics.logBooleanFlag(false);
                view.showErrorDialogResId(R.string.login_forbidden_disabled);
            } else {
                view.showErrorDialogResId(R.string.login_forbidden_password_change);
                analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.Authentication, AnalyticsEvent.NotAuthorized);
            }
        } else if (error.code() == 503) {
            // For 503, with no expiration a non-empty token field is shown verbatim and otherwise
            // the stock maintenance text; with an expiration, the end time is formatted in the
            // device's default time zone.
            AuthToken authMessage = ApiFactory.createService(Objects.requireNonNull(error.response()));

            if (authMessage.getExpiration() == null)
            {
                if (authMessage.getToken() != null && !authMessage.getToken().isEmpty())
                    view.showErrorMessage(authMessage.getToken());
                else
                    view.showErrorResId(R.string.login_maintenance);
            }
            else
            {
                final String message = String.format("The app is currently undergoing maintenance.\nPlease try again at %s", DateFormats.formatDateWithZone(authMessage.getExpiration(), TimeZone.getDefault()));
                view.showErrorMessage(message);
            }

            // Logged for every 503, whichever message branch ran.
            analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.Exception, AnalyticsEvent.ServiceUnderMaintenance);
        } else if (error.code() == 426) {
            view.showAppDisabled();
            // This flag is what detachView checks later to show the disabled screen again.
            authenticationProvider.setAppDisabled(true);
        } else {
            view.showErrorDialogResId(R.string.error_message_failed_to_login);
        }
    }

    private void resetLoginUi() {
        view.clearErrors();
        view.showLoginForm();
    }

    private boolean isAppTermsToggleEnabled() {
        return featureToggleProvider.getAppTermsToggle();
    }

    private boolean hasAcceptedLatestTerms(CombinedTermsModel terms) {
        int lastVersionTermsAccepted = terms.userLastVersionTermsAccepted;
        int appLatestTermsVersionNumber = terms.appLatestTermsVersionNumber;

        // Zero on either side fails the check, even when both versions are zero.
        return lastVersionTermsAccepted > 0
                && appLatestTermsVersionNumber > 0
                && lastVersionTermsAccepted == appLatestTermsVersionNumber;
    }

    @Override
    public void verifyToken(String drasalorId, int userTermsAgreed, final Callback callback)
    {
        // Sends the accepted terms version for this user; the returned model is ignored and only
        // success or failure reaches the callback.
        UserTermsConsentModel request = new UserTermsConsentModel();
        request.drasalorId = drasalorId;
        request.lastVersionTermsAccepted = userTermsAgreed;

        appTermsProvider.updateUserTermsConsent(drasalorId, request)
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<UserTermsConsentModel>() {
                @Override
                public void onNext(UserTermsConsentModel o) {
                    callback.onResult(true);
                }

                @Override
                public void onError(Throwable e) {
                    errorReporter.reportError(FailureReason.FailedUpdateUserTermsConsent, e);
                    callback.onResult(false);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void handleAccessExpired() {
        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.AccountDetail, AnalyticsEvent.AccessExpired);
        // The password is cleared before the dialog so the user has to enter it again.
        view.clearPassword();
        view.showErrorDialogResId(R.string.error_message_access_expired);
        view.hideProgress();
        view.hideLoading();
    }

    @Override
    public void start() {
        String drasalorIdKey = "person";
        String userNameKey = "username";

        // If a person was saved on disk with a non-empty id, the member session is resumed with
        // that id and the view is told to clear the stored person; an object of another type is
        // ignored.
        if(fileStore.exists(drasalorIdKey)){
            try {
                Object person = fileStore.read(drasalorIdKey);
                if(person instanceof PersonModel){
                    PersonModel personObject = (PersonModel)person;
                    String drasalorId = personObject.getDrasalorId();
                    String username = preferences.getString(userNameKey);
                    if(drasalorId != null && !drasalorId.isEmpty()) {
                        memberSession.setDrasalorId(drasalorId);
                        memberSession.startSession();
                        view.clearStoredPerson();
                    }

                }
            } catch (Exception e) {
                // Read or cast failures are reported but not rethrown, so start returns normally
                // and the login form stays usable.
                errorReporter.reportError(FailureReason.FailedToReadPersonObjectFileFromDisk, e);
            }
        }
    }

    @Override
    public void loadCredentials() {
        // Makes the next successful login2 a full sign-in rather than a token refresh.
        accessTokenExpired = false;
    }

    /**
     * Stores the username and requests an access token from the authentication service.
     */
    @Override
    public void login2(final String username, final String password) {
        // Only a change of user clears the cached acceptance, and only when the app-terms toggle
        // is off; after clearing, isTermsAcceptanceExpired treats the new user as expired.
        if (!isSameUsername(username)) {
            // Different users cannot share accepted appTerms cache.
            if (!isAppTermsToggleEnabled()) {
                preferences.remove("lastAcceptedTermsAndConditions");
                preferences.remove("acceptedTermsAndConditionsSinceDrugSearch");
                preferences.remove("readEvvaBexPopup");
            }
        }

        // Saved before authentication, so a failed attempt still changes what isSameUsername and
        // getSavedUsername return.
        preferences.putString("username", username);

        authenticationProvider.login(username, password).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                accessTokenStore.setAccessToken(user.getAccessToken());
                accessTokenStore.setTokenExpiryTime(user.getExpiresIn());
                tokenStore.setRefreshToken(user.getRefreshToken());

                // Toggles are requested on both branches below, whether this login is a refresh or
                // a full sign-in.
                fetchFeatureToggles();

                // A refresh only clears the global expiry-handling flag and notifies the view;
                // accessTokenExpired stays true until loadCredentials clears it, so later logins
                // also take this path.
                if (accessTokenExpired) {
                    view.notifyTokenRefreshed();
                    TokenExpiryHandlerImp.setAlreadyHandlingTokenExpiry(false);
                } else {
                    analytics.logSearchTerm("userName");
                    memberSession.startSession();
                    fetchPerson();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof HttpException) {
                    handleLoginError((HttpException) error);
                } else {
                    errorReporter.reportError(FailureReason.FailedGetAccountLogin, error);
                }

                // String.valueOf keeps the log call from failing when the error has no message.
                Log.d("Login failed:", String.valueOf(error.getMessage()));
                view.hideProgress();
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void showTermsOrHome() {
        view.hideProgress();

        // With the app-terms toggle on, the server-side comparison in fetchLatestAppTerms has
        // already passed, so navigation is direct.
        if (isAppTermsToggleEnabled()) {
            view.navigateToMain();
        } else {
            // With the toggle off, the locally stored acceptance and its 90-day window decide
            // between the main screen and the login form.
            if (isTermsAcceptanceExpired()) {
                resetLoginUi();
            } else {
                view.navigateToMain();
            }
        }
    }

    @Override
    public String getSavedUsername() {
        return preferences.getString("username");
    }

    @Override
    public void setRememberMe(Boolean rememberMe) {
        // Only records the choice in analytics; nothing is stored here.
        analytics.logNullableFlag(rememberMe);
    }

    @Override
    public void stop() {
        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.Exception, AnalyticsEvent.DeprecatedWebServiceRequested);
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view reference is kept; the disabled screen is shown again when
        // authenticationProvider still reports the app as disabled.
        if (this.authenticationProvider.isAppDisabled()) {
            view.showAppDisabled();
        }
    }

    @Override
    public void prepareRegistration() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Authentication, AnalyticsEvent.RegisterClicked);
    }

    /**
     * Informs the view that the access token has expired.
     */
    @Override
    public void showTokenExpired() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Authentication, AnalyticsEvent.AccessTokenExpired);
        view.showSessionExpired();
        // Setting the flag makes the next successful login2 take the token-refresh branch instead
        // of a full sign-in.
        accessTokenExpired = true;
    }

    @Override
    public void prepareForgotPassword() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Authentication, AnalyticsEvent.ForgotPassword);
    }


    ///MARK - Version checking

    /**
     * Checks the minimum supported app version and attempts to login the user
     */
    @Override
    public void login(final String username, final String password) {
        // Loading is shown before the version request, and the login2 callbacks and the error path
        // below hide it.
        view.showLoading();
        // Notify the user if the current app version is lower than the minimum version supported.
        settingsProvider.getMinimumVersion()
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<String>() {
                @Override
                public void onNext(String minVersion) {
                    // When a newer version is required, the user is asked to update instead of
                    // logging in.
                    if (isVersionNewer(minVersion)) {
                        view.showUpdateRequired();
                    } else {
                        // Authentication starts only after the version check passes, so login2 is
                        // never reached when an update is required.
                        login2(username, password);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed minimum-version request stops login entirely; no authentication
                    // request is made.
                    view.hideLoading();
                    Log.e("Settings", String.valueOf(e.getMessage()));
                    errorReporter.reportError(FailureReason.FailedGetSettings, e);
                    view.showErrorDialogResId(R.string.error_message_failed_to_login);
                }

                @Override
                public void onComplete() {
                }
            });
    }

}
