/*
 * Process-wide state for the app: it starts AppCenter analytics and crash reporting, creates an
 * AndroidKeyStore key when the device has a secure lock screen, and builds the dependency modules.
 * initModules wires a token expiry handler into a NetworkModule and that into an
 * ApplicationModule. startSession later builds the MemberModule from both, and
 * redirectToLoginIfNeeded treats a null MemberModule as having no session. The access token and
 * its expiry are static, so every caller of currentAccessToken sees the same values, while the
 * refresh token lives in the ApplicationModule preference handler and clearUserData removes it
 * along with other stored user data.
 */
package com.drasalor.myasebp.application;

import session.AccessTokenStore;
import session.RefreshTokenStore;
import session.MemberSessionHost;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.model.Models.AppTerms.CombinedTermsModel;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureToggleModel;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;
import com.drasalor.myasebp.model.Models.NetworkModels.TokenExpiryHandler;
import com.drasalor.myasebp.model.Models.NetworkModels.TokenExpiryHandlerImp;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.dependencies.ApplicationModule;
import com.drasalor.myasebp.model.dependencies.MemberModule;
import com.drasalor.myasebp.model.dependencies.NetworkModule;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;

public class MyDrasalorApplication extends Application implements AccessTokenStore, RefreshTokenStore, MemberSessionHost {
    /**
     * Static and held only in memory, so after the process restarts it is null until
     * setAccessToken runs again.
     */
    private static String accessToken;
    /**
     * Absolute expiry in epoch milliseconds, computed by setTokenExpiryTime; null until it is
     * first set.
     */
    private static Long tokenExpiryTime;
    public static CombinedTermsModel combinedTerms = new CombinedTermsModel();

    private ApplicationModule applicationModule;
    private MemberModule memberModule;
    /**
     * In-memory list of member ids; duplicates are kept, and containsMemberId scans it linearly.
     */
    private List<Long> memberIds = new ArrayList<>();
    private TokenExpiryHandler tokenExpiryHandler;

    /**
     * Set by ensureKeyIfKeyguardSecure during onCreate; getKeyguardManager and isKeyguardSecure2
     * rely on that having run first.
     */
    private KeyguardManager keyguardManager;
    /**
     * Null until updateLastLockTime is first called.
     */
    private Long lastLockTime;


    private List<FeatureToggleModel> featureToggles;

    private NetworkModule networkModule;

    /**
     * AES key under the alias "drasalor_benefits_key" in AndroidKeyStore, using CBC with PKCS7
     * padding. It is usable only within 30 seconds of the user authenticating. Checked failures
     * become a RuntimeException, so a failure here aborts application startup.
     */
    private void createKeyStoreKey() {
        try {
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            keystore.load(null);

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyGenerator.init(new KeyGenParameterSpec.Builder("drasalor_benefits_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(30)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();

        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | KeyStoreException | CertificateException | IOException exc) {
            throw new RuntimeException("Failed to create a symmetric key", exc);
        }
    }

    /**
     * The key requires user authentication, which needs a secure lock screen, so on an insecure
     * device no key is created and startup continues.
     */
    private void ensureKeyIfKeyguardSecure() {
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (!keyguardManager.isKeyguardSecure()) {
            return;
        }
        createKeyStoreKey();
    }

    public static String currentAccessToken() {
        return accessToken;
    }

    /**
     * Keeps the previous toggles and returns false when the model or its list is null; otherwise
     * it stores a reference to the model's own list and returns true.
     */
    public boolean updateFeatureToggles(FeatureTogglesModel featureTogglesModel) {
        if (featureTogglesModel != null
                && featureTogglesModel.featureToggles != null) {
            this.featureToggles = featureTogglesModel.featureToggles;
            return true;
        }

        return false;
    }

    @Override
    public Long getTokenExpiryTime() {
        return tokenExpiryTime;
    }

    @Override
    public void setAccessToken(String token) {
        accessToken = token;
    }

    @Override
    public void setDrasalorId(String drasalorId) {
        AppCenter.setUserId(drasalorId);
    }

    @Override
    public void setTokenExpiryTime(Long time) {
        // time is a lifetime in seconds that becomes an absolute deadline in milliseconds, e.g.
        // 3600 with now at 1,000,000 ms gives 4,600,000. A null time throws on unboxing.
        tokenExpiryTime = System.currentTimeMillis() + (time * 1000);
    }

    @Override
    public MemberProvider getMemberProvider() {
        // Needs startSession to have run; before that memberModule is null and this throws
        // NullPointerException.
        return memberModule.getMemberProvider();
    }

    @Override
    public void setRefreshToken(String token) {
        // A null or empty token, or a missing module or preference handler, leaves the stored
        // refresh token unchanged.
        if(applicationModule != null) {
            if(applicationModule.getPreferenceHandler() != null) {
                if(token != null && !token.isEmpty()) {
                    applicationModule.getPreferenceHandler().putString("refreshTokenKey", token);
                }
            }
        }
    }

    @Override
    public String getRefreshToken() {
        // Returns null when the module or its preference handler is missing; otherwise it returns
        // whatever the handler holds under refreshTokenKey.
        if(applicationModule != null) {
            if(applicationModule.getPreferenceHandler() != null) {
                return applicationModule.getPreferenceHandler().getString("refreshTokenKey");
            }
        }
        return null;
    }

    @Override
    public void startSession() {
        // Each call builds a new MemberModule from the current network and application modules, so
        // initModules must have run first.
        memberModule = new MemberModule(networkModule, applicationModule);
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public void addMemberId(long memberId) {
        memberIds.add(memberId);
    }

    public void clearUserData() {
        // Requires applicationModule; after clearApplicationModule this throws
        // NullPointerException. Removing refreshTokenKey here undoes setRefreshToken.
        applicationModule.getFileHandler().delete("person");
        applicationModule.getFileHandler().delete("contactInformation");
        applicationModule.getPreferenceHandler().remove("lastAcceptedTermsAndConditions");
        applicationModule.getPreferenceHandler().remove("claimsTab");
        applicationModule.getPreferenceHandler().remove("lastMembershipEhc");
        applicationModule.getPreferenceHandler().remove("useScreenLock");
        applicationModule.getPreferenceHandler().remove("refreshTokenKey");
        applicationModule.getPreferenceHandler().remove("readEvvaBexPopup");
    }

    public boolean containsMemberId(long memberId) {
        return memberIds.contains(memberId);
    }

    public void initModules() {
        // Order matters: the network module takes the expiry handler, and the application module
        // takes the network module. The cast back to TokenExpiryHandlerImp holds because the field
        // was assigned that class on the line above.
        tokenExpiryHandler = new TokenExpiryHandlerImp(this);
        networkModule = new NetworkModule((TokenExpiryHandlerImp) tokenExpiryHandler);
        applicationModule = new ApplicationModule(this, networkModule);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts AppCenter with analytics and crash reporting before the key and module setup.
        AppCenter.start(this, "<APP_CENTER_APP_SECRET>", Analytics.class, Crashes.class);
        ensureKeyIfKeyguardSecure();
        initModules();
    }

    public Boolean redirectToLoginIfNeeded() {
        // memberModule is null when no session has been started or when clearMemberModule has run.
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity. Returns false after launching login, true
        // otherwise.
        if (memberModule == null) {
            final Intent restart = new Intent(getApplicationContext(), LoginActivity.class);
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(restart);

            return false;
        }
        return true;
    }

    public ApplicationModule getApplicationModule() {
        return applicationModule;
    }

    public List<FeatureToggleModel> getFeatureToggles() {
        return featureToggles;
    }

    public KeyguardManager getKeyguardManager() {
        return keyguardManager;
    }

    public Long getLastLockTime() {
        return lastLockTime;
    }

    public MemberModule getMemberModule() {
        return memberModule;
    }

    public Boolean isKeyguardSecure2() {
        // Throws NullPointerException if called before onCreate has set keyguardManager.
        return getKeyguardManager().isKeyguardSecure();
    }

    public void clearApplicationModule() {
        applicationModule = null;
    }

    public void clearMemberModule() {
        memberModule = null;
    }

    public void updateLastLockTime() {
        lastLockTime = System.currentTimeMillis();
    }
}
