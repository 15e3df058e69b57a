/*
 * Loads and coordinates the data behind the home screen. loadAll starts separate RxJava
 * subscriptions on the member, claim, benefits, FendaTec, document, resources and service-provider
 * providers. Each callback writes its result back into its provider and then redraws the HomeView
 * or tells the optional HomeListener. State is shared through those providers and through
 * PreferenceStore keys such as readNotices, claimsTab and LastReceivedNotificationType. Three
 * per-tab flags record which claim tabs have delivered a page, and when all three are set the
 * notification UI is routed. setView must come before loadAll, because several callbacks use view
 * without a null check.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import app.documents.DocumentSource;
import app.documents.TaxSlipSummary;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.util.DateFormats;

import notifications.NotificationScheduler;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import storage.FileHandler;
import storage.PreferenceStore;

import logging.AppLogger;

import com.drasalor.myasebp.activities.newClaim.NewClaimActivity;
import com.drasalor.myasebp.model.Models.Action;
import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.ContactInformation;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Family;
import com.drasalor.myasebp.model.Models.EvvaBexViewModel;
import com.drasalor.myasebp.model.Models.MemberPreferenceModel;
import com.drasalor.myasebp.model.Models.MembershipCoveragePeriodSummary;
import com.drasalor.myasebp.model.Models.Notice;
import com.drasalor.myasebp.model.Models.ProfileModel;
import com.drasalor.myasebp.model.Models.ResourcesViewModel;
import com.drasalor.myasebp.model.Models.DalteTro.ExclusionReasonModel;
import com.drasalor.myasebp.model.Models.UsageSummaryViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberPreferenceProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.NotificationProvider;
import com.drasalor.myasebp.model.Providers.ResourcesProvider;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomePresenterImpl implements ActionListener {
    private final MemberProvider memberProvider;
    private final ClaimProvider claimProvider;
    private final FeatureToggleProvider featureToggleProvider;
    private final ContactProvider contactProvider;
    private final FileHandler objectCache;
    private final PreferenceStore preferences;
    private final NotificationProvider notificationProvider;
    private final BenefitsProvider benefitsProvider;
    private final FendaTecProvider fendaTecProvider;
    private final MemberPreferenceProvider memberPreferenceProvider;
    private final DocumentSource documentProvider;
    private final ResourcesProvider resourcesProvider;
    private final ServiceProvidersProvider serviceProvidersProvider;
    private final AnalyticsTracker logger;
    private final ErrorReporter errorReporter;
    /**
     * Number of retries a failing claim-tab load gets before it gives up. Starting from a counter
     * of 0, a tab is requested at most three times: the first try plus two retries.
     */
    private final int maxRetries = 2;
    /**
     * One counter shared by all three claim tabs; any successful claim page resets it to 0 through
     * resetRetryCount.
     */
    private int retryCount = 0;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private HomeListener listener;
    /**
     * Used without null checks inside load callbacks, so it must be set before any load is
     * started.
     */
    private HomeView view;
    /**
     * Set when the ALL tab's page arrives and cleared again by loadAll; areAllTabsLoadedFlags and
     * isDataReady need this flag and its two siblings all to be true.
     */
    private boolean allTabLoaded = false;
    private boolean actionableTabLoaded = false;
    private boolean recentTabLoaded = false;

    public HomePresenterImpl(MemberProvider memberProvider, ClaimProvider claimProvider, FeatureToggleProvider featureToggleProvider, ContactProvider contactProvider, FileHandler objectCache, PreferenceStore preferences, NotificationProvider notificationProvider, BenefitsProvider benefitsProvider, FendaTecProvider fendaTecProvider, MemberPreferenceProvider memberPreferenceProvider, DocumentSource documentProvider, ResourcesProvider resourcesProvider, ServiceProvidersProvider serviceProvidersProvider, AnalyticsTracker logger, ErrorReporter errorReporter) {
        this.memberProvider = memberProvider;
        this.claimProvider = claimProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.contactProvider = contactProvider;
        this.objectCache = objectCache;
        this.preferences = preferences;
        this.notificationProvider = notificationProvider;
        this.benefitsProvider = benefitsProvider;
        this.fendaTecProvider = fendaTecProvider;
        this.memberPreferenceProvider = memberPreferenceProvider;
        this.documentProvider = documentProvider;
        this.resourcesProvider = resourcesProvider;
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.logger = logger;
        this.errorReporter = errorReporter;
    }

    @Override
    public void setView(HomeView view) {
        this.view = view;
    }

    @Override
    public void setupNotifications() {
        // The scheduler is created and the device registration is logged only when the stored flag
        // is on; otherwise this method does nothing.
        boolean isEnabled = preferences.getBoolean("enableNotifications");

        if (isEnabled) {
            NotificationScheduler notificationScheduler = new NotificationScheduler(preferences, notificationProvider, errorReporter);
            notificationScheduler.schedule();

            // Only records an analytics event; see registerDevice.
            registerDevice();
        }
    }

    /**
     * Called at the end of refreshNotificationUi, so a stored notification type steers the claims
     * tab only once.
     */
    private void clearLastNotificationType() {
        preferences.remove("LastReceivedNotificationType");
    }

    /**
     * Appends this page's claims to the provider's list for the given tab and stores the page's
     * noMoreClaims flag for that same tab.
     */
    private void addClaimHistoryPage(ClaimHistoryPage claims, Enums.ClaimTabType tabType) {
        claimProvider.addToClaimList(claims.getClaims(), tabType);
        claimProvider.setNoMoreClaims(claims.noMoreClaims(), tabType);
    }

    @Override
    public void resetRetryCount() {
        retryCount = 0;
    }

    @Override
    public void markNoticesRead() {
        // Notice ids are stored as decimal strings, so each id goes through Integer.toString
        // before the lookup; for example, id 42 matches "42". Only notices found in the set are
        // marked read, and the others keep their current state.
        Set<String> readNotices = preferences.getStringSet("readNotices");
        List<Notice> notices = memberProvider.getNotices();

        if (notices != null) {
            for (Notice notice : notices) {
                if (readNotices.contains(Integer.toString(notice.getId())))
                    notice.setRead(true);
            }
        }
    }

    @Override
    public int getNoticeCount() {
        // A null notice list counts as zero.
        if (memberProvider.getNotices() != null)
            return memberProvider.getNotices().size();
        else
            return 0;
    }

    @Override
    public int getActionCount() {
        if (memberProvider.getActions() != null)
            return memberProvider.getActions().size();
        else
            return 0;
    }

    @Override
    public int getUnreadNoticeCount() {
        // Counts notices whose id string is not in readNotices. For example, notices 1, 2 and 3
        // with the stored set {"2"} give 2.
        Set<String> readNotices = preferences.getStringSet("readNotices");
        List<Notice> notices = memberProvider.getNotices();
        int unreadCount = 0;

        if (notices != null) {
            for (Notice notice : notices) {
                if (!readNotices.contains(Integer.toString(notice.getId())))
                    unreadCount++;
            }
        }
        return unreadCount;
    }

    @Override
    public int getTotalItemCount() {
        // Badge total is every action plus only the unread notices. For example, 2 actions and 3
        // unread notices out of 5 give 5.
        return getActionCount() + getUnreadNoticeCount();
    }

    @Override
    public boolean hasAnyItems() {
        return getTotalItemCount() > 0;
    }

    @Override
    public void saveReadNotices() {
        // Writes the union of the ids already stored and the ids of the current notices, so ids of
        // notices that are no longer listed stay recorded. For example, stored {"1"} plus notices
        // 2 and 3 gives {"1","2","3"}.
        Set<String> readNotices = preferences.getStringSet("readNotices");
        Set<String> read = new HashSet<>();
        if (memberProvider.getNotices() != null)
            for (Notice notice : memberProvider.getNotices())
                read.add(Integer.toString(notice.getId()));

        read.addAll(readNotices);

        preferences.putStringSet("readNotices", read);
    }

    private void saveClaimsTab(Integer tabNum) {
        // Stored as a string, so 1 becomes "1"; refreshNotificationUi is the only caller.
        preferences.putString("claimsTab", String.valueOf(tabNum));
    }

    private void syncDefaultPlanType() {
        // Copies whether the member has memberships in both plans into the current filter.
        // loadClaimsForTab reads the filter's plan type, so this has to run before claims are
        // requested.
        claimProvider.getFilter().setDefaultPlanType(memberProvider.hasMembershipsInBothPlans());
    }

    @Override
    public void loadAll() {
        // Each load call below only subscribes. The order in which results arrive depends on the
        // providers' streams, not on the order of these lines.
        loadContactInformation();
        // Clearing all three tab flags makes this reload wait for a fresh page from every tab
        // before refreshNotificationUi(true) can run.
        allTabLoaded = false;
        actionableTabLoaded = false;
        recentTabLoaded = false;
        // Must come before loadClaims, which passes the filter's plan type into getClaims.
        syncDefaultPlanType();
        loadClaims(true);
        loadBenefitUtilization();
        loadProfile();
        loadFamily();
        loadClaimCategoryFilters();
        loadActions();
        loadNotices();
        loadPaymentExclusions();
        loadMemberPreferences();
        loadRawDocumentStats();
        loadResources();
        loadEvvaBex();
    }

    @Override
    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyActions() {
        // Resends the actions already stored, which may be null, without reloading them.
        if (listener != null)
            listener.onActionsLoaded(memberProvider.getActions());
    }

    private void loadActions() {
        // An empty result (onComplete) stores null instead of keeping the old actions, so
        // getActionCount drops to 0. An error leaves the previous actions untouched.
        memberProvider.loadActions()
                .subscribe(new DisposableMaybeObserver<List<Action>>() {
                    @Override
                    public void onComplete() {
                        storeActions(null);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedLoadActions, exception);
                    }

                    @Override
                    public void onSuccess(List<Action> actions) {
                        storeActions(actions);
                    }
                });
    }

    private void storeActions(List<Action> actions) {
        // Stores the list before notifying, so a listener that reads memberProvider inside
        // onActionsLoaded sees the new list.
        memberProvider.setActions(actions);
        if (listener != null) {
            listener.onActionsLoaded(actions);
        }
    }

    public void loadFamily() {
        // Both an emitted family and an empty result log FamilyLoaded; the empty case stores null
        // as the family.
        memberProvider.getPersonFamily().subscribe(new DisposableMaybeObserver<Family>() {
            @Override
            public void onSuccess(Family family) {
                logger.logCategorizedAction(EventCategory.Debug, EventCategory2.MyFamily, AnalyticsEvent.FamilyLoaded);

                memberProvider.setFamily(family);
            }

            @Override
            public void onComplete() {
                logger.logCategorizedAction(EventCategory.Debug, EventCategory2.MyFamily, AnalyticsEvent.FamilyLoaded);

                memberProvider.setFamily(null);
            }

            @Override
            public void onError(Throwable exception) {
                errorReporter.reportError(FailureReason.FailedFetchFamily, exception);
            }
        });
    }

    private void loadContactInformation() {
        contactProvider.getContactInformation().subscribe(new DisposableObserver<ContactInformation>() {

            @Override
            public void onNext(ContactInformation contactInformation) {
                // Each emitted value overwrites the cached entry under the key
                // "contactInformation".
                objectCache.put(contactInformation, "contactInformation");
            }

            @Override
            public void onError(Throwable exception) {
                errorReporter.reportError(FailureReason.FailedToGetContactInformation, exception);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private Enums.NotificationType getNotificationType() {
        // Reads the stored string on every call; refreshNotificationUi may call this up to four
        // times before it clears the key.
        final String lastReceivedNotificationType = preferences.getString("LastReceivedNotificationType");
        return DateFormats.notificationTypeOf(lastReceivedNotificationType);
    }

    private void loadNotices() {
        // Same contract as loadActions: an empty result stores null and notifies the listener with
        // null, while an error keeps the old notices.
        memberProvider.loadNotices()
                .subscribe(new DisposableMaybeObserver<List<Notice>>() {
                    @Override
                    public void onComplete() {
                        storeNotices(null);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedLoadNotices, exception);
                    }

                    @Override
                    public void onSuccess(List<Notice> notices) {
                        storeNotices(notices);
                    }
                });
    }

    private void storeNotices(List<Notice> notices) {
        // Stored before the listener is told, so the count methods are already up to date inside
        // onNoticesLoaded.
        memberProvider.setNotices(notices);
        if (listener != null)
            listener.onNoticesLoaded(notices);
    }

    private void loadProfile() {
        memberProvider.loadProfile()
                .subscribe(new DisposableObserver<ProfileModel>() {
                    @Override
                    public void onNext(ProfileModel profile) {
                        // Every emission replaces the stored profile.
                        memberProvider.setProfile(profile);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedLoadProfile, exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadClaims(boolean showScreen) {
        // Requests page 1 for each of the three tabs. Each tab succeeds or retries on its own and
        // sets only its own flag.
        loadClaimsForTab(showScreen, Enums.ClaimTabType.ALL);
        loadClaimsForTab(showScreen, Enums.ClaimTabType.ACTIONABLE);
        loadClaimsForTab(showScreen, Enums.ClaimTabType.RECENT);
    }

    private boolean areAllTabsLoadedFlags() {
        // True only after the first page of every tab has arrived since the last loadAll.
        return allTabLoaded && actionableTabLoaded && recentTabLoaded;
    }


    private void loadClaimsForTab(Boolean showScreen, Enums.ClaimTabType tabType) {
        // Always asks for page 1, using whatever plan type the filter holds at the moment of the
        // call, including on retries.
        claimProvider.getClaims(Integer.valueOf(1), claimProvider.getFilter().getPlanType(), tabType)
                .subscribe(new DisposableObserver<ClaimHistoryPage>() {

                    @Override
                    public void onNext(ClaimHistoryPage claims) {
                        // Resetting here gives the next failure on any tab a full set of retries.
                        resetRetryCount();
                        addClaimHistoryPage(claims, tabType);
                        // Marks only the tab that delivered this page; setting a flag that is
                        // already true changes nothing.
                        switch (tabType){
                            case ALL:
                                if (!allTabLoaded) allTabLoaded = true;
                                break;
                            case ACTIONABLE:
                                if (!actionableTabLoaded) actionableTabLoaded = true;
                                break;
                            case RECENT:
                                if (!recentTabLoaded) recentTabLoaded = true;
                                break;
                        }

                        // With showScreen set and all three tabs loaded, the screen is shown.
                        // Otherwise, if the claim fragment is loaded, the UI refreshes without
                        // showing the screen; else only a log line is written. For example, with
                        // ALL and RECENT already loaded, ACTIONABLE arriving last takes the first
                        // branch. Because the flags stay set, every later page also takes it.
                        if (showScreen && areAllTabsLoadedFlags()) {
                            refreshNotificationUi(true);
                        } else if(view.isClaimFragmentLoaded()) {
                            refreshNotificationUi(false);
                        } else
                            AppLogger.getInstance().log( "Claim fragment not loaded", "INFO");
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Once the counter reaches maxRetries, the load gives up: loading is
                        // hidden, the view state is cleared and the error is reported. Otherwise
                        // the counter rises and the same tab is requested again. Starting at 0,
                        // the sequence is fail to 1 and retry, fail to 2 and retry, then fail and
                        // give up.
                        if (retryCount == maxRetries) {
                            view.hideLoading();
                            view.clearState();
                            {
                                errorReporter.reportError(FailureReason.FailedLoadingClaimList, exception);
                            }
                        } else {
                            retryCount++;
                            loadClaimsForTab(showScreen, tabType);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadBenefitUtilization() {
        benefitsProvider.loadBenefitUtilization()
                .subscribe(new DisposableObserver<List<UsageSummaryViewModel>>() {
                    @Override
                    public void onNext(List<UsageSummaryViewModel> summary) {
                        // Each emission stores the summary and redraws, so hasBenefitUtilization
                        // reflects it afterwards.
                        benefitsProvider.setBenefitUtilization(summary);
                        view.refreshUi();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchBenefitUtilization, exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Claims tab indexes: 0 = all, 1 = actionable
    private void refreshNotificationUi(final boolean showScreen) {
        // The stored type picks the claims tab to preselect. Adjudication failures and invalid
        // images save tab 1, and an upcoming submission deadline saves tab 0. A possible credit
        // forfeiture shows its own notice instead of the notifications. Any other type shows the
        // notifications and leaves the saved tab unchanged.
        if (getNotificationType() == Enums.NotificationType.ADJUDICATION_FAILURE_CLAIM
                || getNotificationType() == Enums.NotificationType.ADJUDICATION_FAILURE_HSA_WSA
                || getNotificationType() == Enums.NotificationType.INVALID_IMAGE) {
            saveClaimsTab(1);
            view.showNotifications(showScreen);
        } else if (getNotificationType() == Enums.NotificationType.UPCOMING_SUBMISSION_DEADLINE) {
            saveClaimsTab(0);
            view.showNotifications(showScreen);
        } else if (getNotificationType() == Enums.NotificationType.POSSIBLE_CREDIT_FORFEITURE) {
            view.showCreditForfeitureNotice();
        } else
            view.showNotifications(showScreen);

        // These cleanup steps run after every branch: the type is cleared, the badges refresh, and
        // both the loading and progress indicators are hidden.
        clearLastNotificationType();
        view.refreshBadges();
        view.hideLoading();
        view.hideProgress();
    }



    public void loadPaymentExclusions() {
        // Starts three separate loads, so a failure in one does not stop the other two. For each
        // load, an empty result stores null in the provider.
        fendaTecProvider.loadPaymentExclusions()
                .subscribe(new DisposableMaybeObserver<List<ExclusionReasonModel>>() {
                    @Override
                    public void onComplete() {
                        fendaTecProvider.setPaymentExclusions(null);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedCheckPaymentExclusion, exception);
                    }

                    @Override
                    public void onSuccess(List<ExclusionReasonModel> reasons) {
                        fendaTecProvider.setPaymentExclusions(reasons);
                    }
                });
        fendaTecProvider.loadFendaTecAllocation()
                .subscribe(new DisposableMaybeObserver<List<AllocatableCoveragePeriodViewModel>>() {
                    @Override
                    public void onComplete() {
                        storeAllocatableCoveragePeriods(null);
                    }

                    @Override
                    public void onSuccess(List<AllocatableCoveragePeriodViewModel> periods) {
                        storeAllocatableCoveragePeriods(periods);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchFendaTecAllocation, exception);
                        // Marks the allocatable periods for reloading after a failure; a later
                        // success through storeAllocatableCoveragePeriods clears the mark.
                        fendaTecProvider.setShouldReloadAllocatableCoveragePeriodsViewModel(true);
                    }
                });
        fendaTecProvider.loadAllocatableCoveragePeriodSummaries()
                .subscribe(new DisposableMaybeObserver<List<MembershipCoveragePeriodSummary>>() {
                    @Override
                    public void onComplete() {
                        fendaTecProvider.setCoveragePeriodSummaries(null);
                    }

                    @Override
                    public void onSuccess(List<MembershipCoveragePeriodSummary> result) {
                        fendaTecProvider.setCoveragePeriodSummaries(result);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
                    }
                });
    }

    private void storeAllocatableCoveragePeriods(List<AllocatableCoveragePeriodViewModel> periods) {
        // Clears the reload mark even when periods is null because the result was empty.
        fendaTecProvider.setShouldReloadAllocatableCoveragePeriodsViewModel(false);
        fendaTecProvider.setAllocatableCoveragePeriodsViewModel(periods);

        view.refreshUi();

    }

    private void loadMemberPreferences() {
        memberPreferenceProvider.loadMemberPreferences()
                .subscribe(new DisposableMaybeObserver<List<MemberPreferenceModel>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedLoadingMemberPreferences, exception);
                    }

                    @Override
                    public void onSuccess(List<MemberPreferenceModel> result) {
                    }
                });
    }

    private void loadRawDocumentStats() {
         documentProvider.loadSlipSummary()
                .subscribe(new DisposableObserver<TaxSlipSummary>() {
                    @Override
                    public void onNext(TaxSlipSummary stats) {
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedLoadingRawDocumentStats, exception);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadResources() {
        // An empty result stores null, which makes shouldShowResourcesPage return false.
        resourcesProvider.getResourcesFromApi()
                .subscribe(new DisposableMaybeObserver<ResourcesViewModel>() {
                    @Override
                    public void onComplete() {
                        storeResources(null);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchResources, exception);
                    }

                    @Override
                    public void onSuccess(ResourcesViewModel result) {
                        storeResources(result);
                    }
                });
    }

    private void storeResources(ResourcesViewModel resources) {
        logger.logCategorizedAction(EventCategory.Debug,EventCategory2.Resources, AnalyticsEvent.ResourcesLoaded);

        // Logs the load event before storing, then redraws so the resources page can appear or
        // disappear.
        resourcesProvider.setResources(resources);
        view.refreshUi();
    }

    private void loadEvvaBex() {
        // Each emission is stored through storeEvvaBex; hasEvvaBex then reads the stored model.
        serviceProvidersProvider.getEvvaBexFromApi()
                .subscribe(new DisposableObserver<EvvaBexViewModel>() {
                    @Override
                    public void onNext(EvvaBexViewModel evvaBexViewModel) {
                        storeEvvaBex(evvaBexViewModel);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchResources, exception);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void storeEvvaBex(EvvaBexViewModel evvaBexViewModel) {
        logger.logCategorizedAction(EventCategory.Debug,EventCategory2.EvvaBex, AnalyticsEvent.EvvaBexLoaded);

        // Stored before refreshUi, so the redraw can see the new model through hasEvvaBex.
        serviceProvidersProvider.setEvvaBexViewModel(evvaBexViewModel);
        view.refreshUi();
    }

    private void registerDevice() {
        // Only records an analytics event; nothing is sent to a push service here.
        logger.logCategorizedAction(EventCategory.Debug,EventCategory2.PushNotification, AnalyticsEvent.RegisterDevice);
    }

    @Override
    public void reportError(Throwable exception) {
        errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
    }

    @Override
    public void onNoticeOpened(int code, String message) {
        logger.logCodeMessage(code, message);
    }

    @Override
    public void handleActionType(String text) {
        logger.logErrorText(text);
    }

    @Override
    public void logCount(int count) {
        logger.logCount(count);
    }

    @Override
    public void logCounts(int pending, int actionable, int recent) {
        logger.logTripleCounts(pending, actionable, recent);
    }

    @Override
    public void openDestination(String url) {
        view.openDestination(url);
    }

    @Override
    public void clearClaimLists() {
        claimProvider.clearLists();
    }

    @Override
    public void showMessage(String text) {
        if (listener != null)
            listener.onMessage(text);
    }

    @Override
    public void resetFilter() {
        // Replaces the whole filter with a new ClaimFilterModel. Only the default plan type is set
        // again, from membership in both plans; every other setting returns to the
        // ClaimFilterModel defaults.
        ClaimFilterModel filter = new ClaimFilterModel();
        filter.setDefaultPlanType(memberProvider.hasMembershipsInBothPlans());
        claimProvider.setFilter(filter);
    }

    public void loadClaimCategoryFilters() {
        claimProvider.getClaimCategoryFilters()
                .subscribe(new DisposableObserver<List<ClaimBenefitFilter>>() {
                    @Override
                    public void onNext(List<ClaimBenefitFilter> filters) {
                        claimProvider.setBenefitFilters(filters);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchClaimCategoryFilter, exception);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean hasEvvaBex() {
        // False when the provider, its stored model or the model's show flag is missing or off.
        return ((serviceProvidersProvider != null) &&
                (serviceProvidersProvider.getEvvaBexViewModel() != null) &&
                (serviceProvidersProvider.getEvvaBexViewModel().getShowEvvaBex()));
    }

    @Override
    public boolean shouldShowResourcesPage() {
        // False until a resources result has been stored with the page flag on; an empty load
        // leaves it false.
        return ((resourcesProvider != null)
                && (resourcesProvider.getResources() != null)
                && resourcesProvider.getResources().getShowResourcesPage());
    }

    @Override
    public boolean shouldShowTorleLor() {
        return ((memberProvider != null)
                && (memberProvider.getLatestPersonModel() != null)
                && memberProvider.getLatestPersonModel().shouldShowTorleLor());
    }

    @Override
    public boolean hasAnyCoverage() {
        // True when any one of four signals holds: savings allowed, spending history, at least one
        // coverage period, or at least one allocatable period. If either member check throws, the
        // error is reported and the checks not yet assigned stay false, so the list checks still
        // decide. For example, a throwing check plus one coverage period still returns true.
        if (memberProvider != null && fendaTecProvider != null) {
            List<CoveragePeriodModel> coveragePeriods = memberProvider.getCoveragePeriods();
            List<AllocatableCoveragePeriodViewModel> allocatableCoveragePeriods = fendaTecProvider.getAllocatableCoveragePeriodsViewModel();
            boolean hasMemberSpendingHistory = false;
            boolean allowsSavings = false;

            try {
                hasMemberSpendingHistory = memberProvider.hasFendaTecHistory();
                allowsSavings = memberProvider.allowsSavings();
            } catch (Throwable exception) {
                errorReporter.reportError(FailureReason.FailedDueToThrowableError, exception);
            }
            return (allowsSavings || hasMemberSpendingHistory ||
                    ((coveragePeriods != null) && (coveragePeriods.size() > 0)) ||
                    ((allocatableCoveragePeriods != null) && (allocatableCoveragePeriods.size() > 0)));
        } else return false;
    }

    @Override
    public boolean hasBenefitUtilization() {
        return ((benefitsProvider != null) &&
                (benefitsProvider.hasBenefitUtilization()));
    }

    @Override
    public void logout() {
        // Logs the event first, then calls onLogout and onLogoutComplete in that order.
        logger.logCategorizedAction(EventCategory.UserAction,EventCategory2.Authentication, AnalyticsEvent.Logout);
        view.onLogout();
        view.onLogoutComplete();
    }

    @Override
    public void startNewClaim(Context context) {
        // Launches NewClaimActivity from the caller's context with no extras.
        Intent intent = new Intent(context, NewClaimActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Enums.TorleLorVersion getTorleLorVersion() {
        // The V3 toggle takes precedence over V2; with neither toggle on, V1 is returned.
        if (featureToggleProvider.useTorleLorV3())
            return Enums.TorleLorVersion.V3;
        else if (featureToggleProvider.useTorleLorV2())
            return Enums.TorleLorVersion.V2;
        else
            return Enums.TorleLorVersion.V1;
    }

    @Override
    public boolean isDataReady() {
        // Needs stored actions or stored notices, plus the first page of every claim tab since the
        // last loadAll. Empty results store null, so if both lists came back empty this stays
        // false.
        return (memberProvider.getActions() != null || memberProvider.getNotices() != null) && areAllTabsLoadedFlags();
    }
}
