/*
 * Backs the terms screen by reading the terms feature toggle, writing acceptance state to
 * preferences and sending analytics events. The constructor records a System.nanoTime() start
 * mark. getAcceptedTimestamp returns that mark and trackAcceptance measures from it, so acceptance
 * timing counts from when this object was built.
 */
package terms;

import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;

import storage.PreferenceStore;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.ids2.AppUtils;

public class TermsPresenterImpl implements TermsPresenter
{
    private final PreferenceStore preferences;

    private final FeatureToggleProvider featureToggles;
    private final AnalyticsTracker analytics;

    /**
     * Set only in the constructor and never reset. An instance reused across several openings of
     * the terms screen keeps the first start mark.
     */
    private Long startTimeNanos;

    public TermsPresenterImpl(FeatureToggleProvider featureToggles,
                              PreferenceStore preferences,
                              AnalyticsTracker analytics)
    {
        this.preferences = preferences;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.startTimeNanos = System.nanoTime();
    }

    @Override
    public Long getAcceptedTimestamp()
    {
        return startTimeNanos;
    }

    @Override
    public void trackTermsView()
    {
        analytics.logCategorizedAction(EventCategory.UserAction,
                EventCategory2.Terms,
                AnalyticsEvent.ViewFromSettings);


    }

    @Override
    public boolean isTermsToggleEnabled()
    {
        return featureToggles.getAppTermsToggle();
    }

    @Override
    public void saveAcceptedTerms()
    {
        // This stores the string form of AppUtils.getCurrentMillis(), so any reader must parse that same
        // format.
        preferences.putString(
                "lastAcceptedTermsAndConditions",
                AppUtils.getCurrentMillis().toString()
        );
    }

    @Override
    public void markAcceptedSinceDrugSearch()
    {
        // Only ever set to true; nothing in this class clears it.
        preferences.putBoolean("acceptedTermsAndConditionsSinceDrugSearch", Boolean.TRUE);
    }

    @Override
    public void trackAcceptance()
    {
        // Reports the time since construction in seconds as a step index. For example, accepting
        // about 45 seconds after the presenter was built passes whatever getElapsedSince yields
        // for 45 seconds in that unit.
        analytics.logStepIndex(AppUtils.getElapsedSince(startTimeNanos, TimeUnit.SECONDS));
    }
}
