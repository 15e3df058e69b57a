/*
 * Builds and holds the app's shared services and hands out presenters wired to them. The
 * constructor creates the loggers, file and preference storage, the document downloader, and four
 * providers backed by Retrofit API interfaces from the NetworkModule. The getters return these
 * same instances for the life of the module. Each presenter getter instead builds a new presenter
 * on every call, and all of them share the same providers and stores.
 */
package com.drasalor.myasebp.model.dependencies;

import lockscreen.LockPresenter;
import lockscreen.LockPresenterImpl;

import app.login.LoginPresenter;
import app.login.LoginPresenter2;

import app.api.FeatureToggleApi;
import app.api.SettingsApi;
import app.api.TermsApi;
import app.api.AccountApi;

import android.content.Context;

import app.errors.AppErrorReporter;
import app.errors.ErrorReporter;

import analytics.AnalyticsEventLogger;
import analytics.AnalyticsTracker;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Providers.AccountProvider;
import com.drasalor.myasebp.model.Providers.AppTermsProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.SettingsProvider;

import storage.DocumentDownloader;
import storage.DocumentDownloaderImpl;
import storage.FileHandler;
import storage.FileHandlerImpl;
import storage.PreferenceStore;

import terms.TermsPresenter;
import terms.TermsPresenterImpl;

import authentication.AuthenticationPresenter;
import authentication.AuthenticationPresenterImpl;

public class ApplicationModule {

    private final MyDrasalorApplication myDrasalorApplication;
    private final NetworkModule networkModule;
    private final AnalyticsTracker eventLogger;
    private final ErrorReporter errorLogger;
    private final FileHandler fileHandler;
    private final PreferenceStore preferenceHandler;
    private final DocumentDownloader documentDownloader;
    private final AccountProvider accountProvider;
    private final SettingsProvider settingsProvider;
    private final AppTermsProvider appTermsProvider;
    private final FeatureToggleProvider featureToggleProvider;

    public ApplicationModule(MyDrasalorApplication myDrasalorApplication, NetworkModule networkModule) {
        this.myDrasalorApplication = myDrasalorApplication;
        // This must be assigned before the providers are built, because getLoginApi and the other
        // private API getters read this field during construction and would otherwise see null.
        this.networkModule = networkModule;
        // The event and error loggers are created first because the file handler and the document
        // downloader take them as constructor arguments.
        this.eventLogger = new AnalyticsEventLogger();
        this.errorLogger = new AppErrorReporter();
        this.fileHandler = new FileHandlerImpl(this.myDrasalorApplication, errorLogger);
        this.preferenceHandler = new PreferenceStore(this.myDrasalorApplication);
        this.documentDownloader = new DocumentDownloaderImpl(this.myDrasalorApplication, eventLogger, errorLogger);
        // The account and settings APIs come from the unauthenticated Retrofit, while the terms
        // and feature toggle APIs come from the authenticated one.
        this.accountProvider = new AccountProvider(getLoginApi());
        this.settingsProvider = new SettingsProvider(getSettingsApi());
        this.appTermsProvider = new AppTermsProvider(getAppTermsApi());
        this.featureToggleProvider = new FeatureToggleProvider(myDrasalorApplication, getFeatureToggleApi());
    }

    private TermsApi getAppTermsApi() {
        // Each call creates a new API proxy from Retrofit; the constructor calls it once.
        return networkModule.getAuthenticatedRetrofit().create(TermsApi.class);
    }

    private FeatureToggleApi getFeatureToggleApi() {
        return networkModule.getAuthenticatedRetrofit().create(FeatureToggleApi.class);
    }

    public DocumentDownloader getDocumentDownloader() {
        return documentDownloader;
    }

    public ErrorReporter getErrorLogger() {
        return errorLogger;
    }

    public AnalyticsTracker getEventLogger() {
        return eventLogger;
    }

    private AccountApi getLoginApi() {
        return networkModule.getUnauthenticatedRetrofit().create(AccountApi.class);
    }

    private SettingsApi getSettingsApi() {
        return networkModule.getUnauthenticatedRetrofit().create(SettingsApi.class);
    }

    public AuthenticationPresenter getAuthenticationPresenter() {
        // Returns a new presenter on each call, with the application object filling both of its
        // last two parameters.
        return new AuthenticationPresenterImpl(preferenceHandler, accountProvider, myDrasalorApplication, myDrasalorApplication);
    }

    public FeatureToggleProvider getFeatureToggleProvider() {
        return featureToggleProvider;
    }

    public FileHandler getFileHandler() {
        return fileHandler;
    }

    public LockPresenter getLockPresenter() {
        // Takes the same argument list as the login presenter below, with the application object
        // passed for three of the parameters.
        return new LockPresenterImpl(accountProvider, settingsProvider, appTermsProvider,
                featureToggleProvider, preferenceHandler, fileHandler, myDrasalorApplication, myDrasalorApplication, myDrasalorApplication, eventLogger, errorLogger);
    }

    public LoginPresenter getLoginPresenter() {
        return new LoginPresenter2(accountProvider, settingsProvider, appTermsProvider,
                featureToggleProvider, preferenceHandler, fileHandler, myDrasalorApplication, myDrasalorApplication, myDrasalorApplication, eventLogger, errorLogger);
    }

    public PreferenceStore getPreferenceHandler() {
        return preferenceHandler;
    }

    public TermsPresenter getTermsPresenter() {
        // Takes only the feature toggle provider, the preferences and the event logger, and none
        // of the account or settings providers.
        return new TermsPresenterImpl(featureToggleProvider, preferenceHandler, eventLogger);
    }

    public Context providesApplicationContext(){
        // Returns the application's context rather than the application object, for callers that
        // need a plain Context.
        return myDrasalorApplication.getApplicationContext();
    }
}
