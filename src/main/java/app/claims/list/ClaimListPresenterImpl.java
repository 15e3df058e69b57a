/*
 * Loads paged claim lists for three claim tabs through ClaimProvider and tells a ClaimListView
 * what to draw. The provider keeps each tab's list, end-of-list flag, filter and refresh flag. The
 * selected tab is held in memory and in the "claimsTab" preference. refreshClaims fetches page
 * one, loadMoreClaims fetches the next page number kept for each tab, and selectTab redraws the
 * cached list before refetching when the filter or refresh flag calls for it. Responses for a tab
 * that is no longer selected are stored but not drawn, and attachView must run before any method
 * that reaches the view.
 */
package app.claims.list;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import app.util.DateFormats;
import app.ids2.AppUtils;
import app.adapters.InfiniteScrollListener;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import storage.PreferenceStore;
import okhttp3.ResponseBody;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimHistoryPage;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsEvent;
import analytics.EventCategory2;
import analytics.AnalyticsTracker;
import analytics.EventCategory;

public class ClaimListPresenterImpl implements ClaimListPresenter {

    private final AnalyticsTracker tracker;
    private final ErrorReporter logger;
    protected final ClaimProvider claimProvider;
    private final MemberProvider memberProvider;
    private final PreferenceStore preferences;
    /**
     * Set while a load-more request is in flight so scroll events cannot start a second one; every
     * outcome clears it.
     */
    private Boolean loadingMore = false;
    /**
     * Start of the latest first-page request, in System.nanoTime units, used to log how long the
     * response took.
     */
    private Long lastRequestTime;
    // Next page number to request for each tab.
    private Integer allTabCount = 2;
    /**
     * Starting at 2 lets a load-more before any refresh ask for page 2. A refresh resets the count
     * to 1, and its success moves it back to 2.
     */
    private Integer actionableTabCount = 2;
    private Integer recentTabCount = 2;
    /**
     * Null until first read; getSelectedTabType and getTabType then fill it from the preference or
     * with ALL.
     */
    private Enums.ClaimTabType tabType = null;
    protected ClaimListView view;

    public ClaimListPresenterImpl(
            ClaimProvider claimProvider,
            MemberProvider memberProvider,
            PreferenceStore preferences,
            AnalyticsTracker tracker,
            ErrorReporter logger) {
        this.claimProvider = claimProvider;
        this.memberProvider = memberProvider;
        this.preferences = preferences;
        this.tracker = tracker;
        this.logger = logger;
    }

    /**
     * Both branches clear the adapter first, so the list is replaced rather than added to. An
     * empty list shows the tab's empty text and hides the list, and stopRefreshing ends the
     * spinner either way.
     */
    private void renderClaims(List<ClaimSummaryGroup> claims, Boolean noMoreClaims) {
        if (claims.size() == 0) {
            view.clearClaims();
            view.showTabHeader();
            view.hideClaimList();
        } else {
            view.clearClaims();
            view.showClaimList();
            view.appendClaims(claims, noMoreClaims);
        }
        view.stopRefreshing();
    }

    /**
     * Returns null when no tab has been saved or the saved value is empty; a non-numeric value
     * makes parseInt throw.
     */
    private Integer readSavedTabIndex() {
        String savedTab = preferences.getString("claimsTab");
        if (savedTab != null && !savedTab.isEmpty()) {
            return Integer.parseInt(savedTab);
        }
        return null;
    }

    private Integer tabCountFor(Enums.ClaimTabType type) {
        switch (type) {
            case ALL: return allTabCount;
            case ACTIONABLE: return actionableTabCount;
            case RECENT: return recentTabCount;
            default: return null;
        }
    }

    /**
     * Resets the tab's page number to 1 and empties its stored list, then requests page one with
     * the provider's current filter. Example on ALL: the count goes to 1 and page 1 is requested;
     * on success the list is replaced and the count becomes 2 for the next load-more.
     */
    private void fetchFirstPage() {
        lastRequestTime = System.nanoTime();
        final Enums.ClaimTabType type = getSelectedTabType();
        resetTabCount(type);
        claimProvider.setClaimsList(new ArrayList<>(), type);

        claimProvider
                .getClaims(tabCountFor(type), type, claimProvider.getFilter())
                .subscribe(new DisposableObserver<ClaimHistoryPage>() {
                    @Override
                    public void onNext(ClaimHistoryPage claimHistory) {
                        // Logs the whole seconds since the latest first-page request, together
                        // with the tab name.
                        tracker.logNumberedLabel(AppUtils.getElapsedSince(lastRequestTime, TimeUnit.SECONDS), type.getName());
                        replaceClaims(claimHistory, type);
                        incrementTabCount(type);
                        // The tab is captured when the request starts. If the user has switched
                        // tabs since, the page is kept in the provider but not drawn.
                        if (type == tabType) {
                            renderClaims(claimHistory.getClaims(), claimHistory.noMoreClaims());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        logger.reportError(FailureReason.FailedGetRecentClaims, t);
                        // An error for a tab that is no longer shown is only reported.
                        if (type == tabType) {
                            view.stopRefreshing();
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Boolean hasMorePages() {
        // Reports more pages when no provider is set, or when the selected tab is not marked as
        // finished.
        return claimProvider == null || !claimProvider.hasNoMoreClaims(getSelectedTabType());
    }

    private Boolean isFilterApplied() {
        return claimProvider.isFilterApplied();
    }

    /**
     * Empties the tab's stored list before adding the page and its end flag, so a first page never
     * stacks on older data.
     */
    private void replaceClaims(ClaimHistoryPage page, Enums.ClaimTabType type) {
        claimProvider.setClaimsList(new ArrayList<>(), type);
        appendPage(page, type);
    }

    private void resetTabCount(Enums.ClaimTabType type) {
        switch (type) {
            case ALL: allTabCount = 1; break;
            case ACTIONABLE: actionableTabCount = 1; break;
            case RECENT: recentTabCount = 1; break;
        }
    }

    private void appendPage(ClaimHistoryPage page, Enums.ClaimTabType type) {
        claimProvider.addToClaimList(page.getClaims(), type);
        claimProvider.setNoMoreClaims(page.noMoreClaims(), type);
    }

    private void incrementTabCount(Enums.ClaimTabType type) {
        switch (type) {
            case ALL: allTabCount += 1; break;
            case ACTIONABLE: actionableTabCount += 1; break;
            case RECENT: recentTabCount += 1; break;
        }
    }

    /**
     * Resolves the tab once: the in-memory value, else the saved index, else ALL. The result is
     * cached so later calls skip the preference.
     */
    public Enums.ClaimTabType getSelectedTabType() {
        if (tabType != null) {
            return tabType;
        }
        Enums.ClaimTabType resolved;
        Integer savedIndex = readSavedTabIndex();
        if (savedIndex != null) {
            resolved = Enums.ClaimTabType.getTabType(savedIndex);
        } else {
            resolved = Enums.ClaimTabType.ALL;
        }
        tabType = resolved;
        return resolved;
    }

    /**
     * True when the tab's list was loaded with the filter now in force; a changed filter makes
     * selectTab refetch. The provider's current filter must not be null, since equals is called on
     * it.
     */
    public boolean isFilterUnchanged() {
        return claimProvider.getFilter()
                .equals(claimProvider.getCurrentClaimsTabFilter(getSelectedTabType()));
    }

    @Override
    public void selectTab(int tabIndex) {
        setTabType(tabIndex);
        trackTabSelected(tabIndex);
        reloadClaimList();

        // setCurrentClaimsTabFilter records the filter this tab is now loaded with. Selecting the
        // tab again with the same filter then skips the fetch, unless the refresh flag is set.
        if (!isFilterUnchanged() || shouldRefreshList()) {
            claimProvider.setCurrentClaimsTabFilter(getSelectedTabType());
            view.startRefreshing();
            refreshClaims();
        }
    }

    @Override
    public void trackDismiss(AnalyticsEvent claimDismissed, ClaimSummaryGroup claim) {
        tracker.logSummaryEvent(claimDismissed, claim);
    }

    @Override
    public Boolean canSubmit() {
        // False when no member provider is set.
        return memberProvider != null && memberProvider.canSubmit();
    }

    @Override
    public void attachView(ClaimListView view) {
        this.view = view;
    }

    /**
     * Builds a description of the provider's filter with its values in bold, or an empty string
     * when there is no filter.
     */
    @Override
    public CharSequence getFilterSummary() {
        final String prefix = "Showing ";
        final String suffix = "claims";
        DateFormat dateFormat = DateFormats.createDayMonthYearFormat();
        CharSequence summary = new SpannableString("");

        if (claimProvider.getFilter() != null) {
            String claimTypeStr = "";
            if (claimProvider.getFilter().getClaimType() != null
                    && !claimProvider.getFilter().getClaimType().isEmpty()) {
                claimTypeStr = claimProvider.getFilter().getClaimTypeName() + " ";
            }

            String planTypeStr = "";
            if (claimProvider.getFilter().getPlanType() != null) {
                planTypeStr = Enums.PlanType.getDisplayName(claimProvider.getFilter().getPlanType());
            }

            SpannableString ssClaimType = new SpannableString(claimTypeStr);
            SpannableString ssPlanType = new SpannableString(planTypeStr + " ");
            ssClaimType.setSpan(new StyleSpan(Typeface.BOLD), 0, ssClaimType.length(), 0);
            ssPlanType.setSpan(new StyleSpan(Typeface.BOLD), 0, ssPlanType.length(), 0);

            // With both set the result is "Showing " + claim type name + " (plan) claims". A plan
            // alone, other than the ALL plan, gives "Showing plan claims". The ALL plan alone, or
            // nothing set, gives "Showing claims", and a claim type alone gives "Showing type
            // claims". The claim type string already carries its trailing space.
            if (!claimTypeStr.isEmpty() && !planTypeStr.isEmpty()) {
                SpannableString ssPlanTypeParens = new SpannableString("(" + planTypeStr + ") ");
                ssPlanTypeParens.setSpan(new StyleSpan(Typeface.BOLD), 0, ssPlanTypeParens.length(), 0);
                summary = TextUtils.concat(
                        new SpannableString(prefix),
                        ssClaimType,
                        ssPlanTypeParens,
                        new SpannableString(suffix));
            } else if (claimTypeStr.isEmpty() && !planTypeStr.isEmpty()) {
                if (!planTypeStr.equals(Enums.PlanType.getDisplayName(Enums.PlanType.ALL))) {
                    summary = TextUtils.concat(
                            new SpannableString(prefix),
                            ssPlanType,
                            new SpannableString(suffix));
                } else {
                    summary = TextUtils.concat(new SpannableString(prefix + suffix));
                }
            } else {
                summary = TextUtils.concat(
                        new SpannableString(prefix),
                        ssClaimType,
                        new SpannableString(suffix));
            }

            // A non-empty patient id adds " for " and the patient's first name.
            if (claimProvider.getFilter().getPatientDrasalorId() != null
                    && !claimProvider.getFilter().getPatientDrasalorId().isEmpty()) {
                SpannableString ssPatient = new SpannableString(
                        claimProvider.getFilter().getPatientFirstName());
                ssPatient.setSpan(new StyleSpan(Typeface.BOLD), 0, ssPatient.length(), 0);
                summary = TextUtils.concat(summary, new SpannableString(" for "), ssPatient);
            }

            // When any date filter is set, both ends are written, using "your first claim" for a
            // missing start and "now" for a missing end. Example: a start date only gives "...
            // from <start date> to now".
            if (claimProvider.getFilter().hasAnyDateFilteringApplied()) {
                if (claimProvider.getFilter().getServiceStartDate() != null) {
                    SpannableString ssStart = new SpannableString(
                            dateFormat.format(claimProvider.getFilter().getServiceStartDate()));
                    ssStart.setSpan(new StyleSpan(Typeface.BOLD), 0, ssStart.length(), 0);
                    summary = TextUtils.concat(summary, new SpannableString(" from "), ssStart);
                } else {
                    SpannableString ssStart = new SpannableString("your first claim");
                    ssStart.setSpan(new StyleSpan(Typeface.BOLD), 0, ssStart.length(), 0);
                    summary = TextUtils.concat(summary, new SpannableString(" from "), ssStart);
                }

                if (claimProvider.getFilter().getServiceEndDate() != null) {
                    SpannableString ssEnd = new SpannableString(
                            dateFormat.format(claimProvider.getFilter().getServiceEndDate()));
                    ssEnd.setSpan(new StyleSpan(Typeface.BOLD), 0, ssEnd.length(), 0);
                    summary = TextUtils.concat(summary, new SpannableString(" to "), ssEnd);
                } else {
                    SpannableString ssEnd = new SpannableString("now");
                    ssEnd.setSpan(new StyleSpan(Typeface.BOLD), 0, ssEnd.length(), 0);
                    summary = TextUtils.concat(summary, new SpannableString(" to "), ssEnd);
                }
            }
        }
        return summary;
    }

    @Override
    public void refreshClaims() {
        // Sets the tab's refresh flag to false before fetching. The static scroll-listener state
        // is reset after the fetch starts, so paging counts from the new first page.
        claimProvider.setRefreshList(getSelectedTabType(), false);
        view.hideFilterBanner();
        view.hideErrorView();
        fetchFirstPage();
        InfiniteScrollListener.resetPreviousTotal();
        InfiniteScrollListener.resetLoading();
    }

    @Override
    public void setTabType(int tabType) {
        // The index is saved as a string in the "claimsTab" preference, so the tab survives a new
        // presenter; readSavedTabIndex converts it back.
        preferences.putString("claimsTab", String.valueOf(tabType));
        this.tabType = Enums.ClaimTabType.getTabType(tabType);
    }

    @Override
    public void trackTabSelected(int tabType) {
        Enums.ClaimTabType tabEnum = Enums.ClaimTabType.getTabType(tabType);
        tracker.logDestination(tabEnum.getName());
    }

    @Override
    public void loadMoreClaims() {
        // Example: on ALL after one refresh the count is 2, so page 2 is requested. On success the
        // count becomes 3, the page is added to the provider's list and, if ALL is still selected,
        // appended on screen.
        if (!loadingMore && hasMorePages()) {
            loadingMore = true;
            final Enums.ClaimTabType type = getSelectedTabType();

            claimProvider
                    .getClaims(tabCountFor(type), type, claimProvider.getFilter())
                    .subscribe(new DisposableObserver<ClaimHistoryPage>() {
                        @Override
                        public void onNext(ClaimHistoryPage claimHistory) {
                            tracker.logSearch(type.getName());
                            incrementTabCount(type);
                            appendPage(claimHistory, type);
                            if (type == tabType) {
                                view.showClaims(claimHistory.getClaims(), claimHistory.noMoreClaims());
                                InfiniteScrollListener.resetLoading();
                            }
                            loadingMore = false;
                        }

                        @Override
                        public void onError(Throwable t) {
                            logger.reportError(FailureReason.FailedGetOlderClaims, t);
                            // The scroll listener is reset on error too, so a later scroll can
                            // request the same page number again, which was not advanced.
                            InfiniteScrollListener.resetLoading();
                            loadingMore = false;
                        }

                        @Override
                        public void onComplete() {
                            loadingMore = false;
                        }
                    });
        }
    }

    /**
     * Same lazy resolution as getSelectedTabType, but returns the numeric tab value.
     */
    @Override
    public int getTabType() {
        if (tabType != null) {
            return tabType.getValue();
        }
        Enums.ClaimTabType resolved;
        Integer savedIndex = readSavedTabIndex();
        if (savedIndex != null) {
            resolved = Enums.ClaimTabType.getTabType(savedIndex);
        } else {
            resolved = Enums.ClaimTabType.ALL;
        }
        tabType = resolved;
        return resolved.getValue();
    }

    @Override
    public void updateFilterIndicator() {
        if (isFilterApplied()) {
            view.showFilterSummary();
        } else {
            view.hideFilterSummary();
        }
    }

    @Override
    public boolean shouldRefreshList() {
        return claimProvider.shouldRefreshList(getSelectedTabType());
    }

    @Override
    public void reloadClaimList() {
        renderClaims(claimProvider.getClaimsList(getSelectedTabType()), !hasMorePages());
    }

    @Override
    public void trackViewClaims() {
        tracker.logCategorizedAction(EventCategory.UserAction, EventCategory2.Claims, AnalyticsEvent.ViewClaims);
    }

    @Override
    public void clearFilters() {
        ClaimFilterModel model = new ClaimFilterModel();
        // The new filter's default plan type depends on whether the member belongs to both plans.
        model.setDefaultPlanType(memberProvider.hasMembershipsInBothPlans());
        claimProvider.setFilter(model);
        // Reselecting the current tab redraws it and refetches when the new filter differs from
        // the one that tab was loaded with.
        selectTab(getTabType());
        updateFilterIndicator();
    }

    @Override
    public void dismissClaim(ClaimSummaryGroup group, int position) {
        claimProvider
                .dismissClaim(group.firstSubmission().getReferenceId())
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        // A refresh may have replaced the list meanwhile, so the claim is found
                        // by its id, not by the position it was swiped from.
                        claimProvider.dismissClaimFromListByID(group.firstSubmission().getReferenceId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        logger.reportError(FailureReason.FailedToDismiss, t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
