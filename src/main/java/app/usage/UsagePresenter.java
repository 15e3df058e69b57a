/*
 * Drives the usage summary screen. loadData zips the benefit utilization and person streams,
 * stores both results in the providers, and then refreshes. refresh does nothing until
 * setVisible(true). When visible, it does one of three things: with no stored utilization it shows
 * the unavailable state and reloads; on the first pass after a load it sets up tabs through
 * updateTabs; afterwards it displays the summary. Member selection is written into the product
 * group usage objects by selectMember, and getSelectedUsages filters on those flags. attachView
 * must come before any method that reaches the view.
 */
package app.usage;

import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PerMemberUsageModel;
import com.drasalor.myasebp.model.Models.PerProductGroupUsage;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.UsageSummaryViewModel;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import analytics.AnalyticsEvent;
import analytics.EventCategory2;
import analytics.AnalyticsTracker;
import analytics.EventCategory;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import app.ids2.ListUtils;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import usage.UsageContract;

public class UsagePresenter implements UsageContract {

    private final MemberProvider memberProvider;
    private final BenefitsProvider benefitsProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter logger;

    /**
     * Null until attachView; every path that shows something dereferences it.
     */
    private UsageView view;
    private Disposable subscription;

    /**
     * Gate for refresh: while false, nothing is shown or loaded.
     */
    private Boolean visible = false;

    /**
     * Whether each plan type has active utilization, set by updateTabs and passed to tab tracking
     * in onTabSelected.
     */
    private boolean myRetireeActive = false;
    private boolean drasalorActive = false;
    /**
     * True until updateTabs runs; loadData sets it again so the refresh that follows new data
     * rebuilds the tabs instead of redisplaying.
     */
    private boolean firstLoad = true;

    public UsagePresenter(MemberProvider memberProvider, BenefitsProvider benefitsProvider,
                                   AnalyticsTracker analyticsTracker, ErrorReporter logger) {
        this.memberProvider = memberProvider;
        this.benefitsProvider = benefitsProvider;
        this.analytics = analyticsTracker;
        this.logger = logger;
    }

    /**
     * Wraps the account holder as a dependant so it can head the member list, with the current
     * time as its date, a fixed relationship label and the first name alone as display name.
     */
    private DependantModel personToDependant(PersonModel personModel) {
        DependantModel dependantModel = new DependantModel(
                personModel.getDrasalorId(),
                personModel.getFirstName(),
                personModel.getLastName(),
                personModel.getFullName(),
                new Date(),
                "Member"
        );
        dependantModel.setDisplayName(personModel.getFirstName());
        return dependantModel;
    }

    /**
     * Member first, then the active dependants of the latest person. On failure the error is
     * reported and the list built so far is returned, which may be empty or hold only the member.
     */
    private List<DependantModel> getAllDependants() {
        List<DependantModel> allDependants = new ArrayList<>();
        try {
            PersonModel model = memberProvider.getLatestPersonModel();
            if (model != null) {
                allDependants.add(personToDependant(model));
                allDependants.addAll(DependantModel.getActiveDependants(model.getDependants()));
            }
        } catch (Throwable ex) {
            logger.reportError(FailureReason.FailedDueToThrowableError, ex);
        }
        return allDependants;
    }

    /**
     * With several plan types it uses the one summary whose plan type matches the view's current
     * one; otherwise it uses the first summary. It then keeps only the product groups flagged
     * enabled for the selected member.
     */
    private List<PerProductGroupUsage> getSelectedUsages(List<UsageSummaryViewModel> utilizations) {
        List<PerProductGroupUsage> usages = new ArrayList<>();
        if (utilizations == null || utilizations.size() == 0) {
            return usages;
        }

        // If the lookup below throws, this fresh summary is used, and any failure reading it is
        // caught further down and yields an empty list.
        UsageSummaryViewModel firstUSVM = new UsageSummaryViewModel();
        if (view.hasMultiplePlanTypes()) {
            try {
                firstUSVM = ListUtils.findOnly(utilizations, this::isCurrentPlanType);
            } catch (Throwable ex) {
                logger.reportError(FailureReason.FailedQuerySingleUsagePlanType, ex);
            }
        } else {
            firstUSVM = utilizations.get(0);
        }

        try {
            usages = ListUtils.filter(firstUSVM.GetPerProductGroupUsages(), PerProductGroupUsage::isSelectedMemberEnabled);
        } catch (Throwable ex) {
            logger.reportError(FailureReason.FailedDueToThrowableError, ex);
            return new ArrayList<>();
        }
        return usages;
    }

    private Boolean isCurrentPlanType(UsageSummaryViewModel usvm) throws Throwable {
        // Plan types are enum constants, so == compares them directly.
        return usvm.GetPlanType() == view.getPlanType();
    }

    /**
     * Tab order is MY_RETIREE at 0 and DRASALOR at 1. Any other plan type throws, which updateTabs
     * reports as an error.
     */
    private int usageTabPosition(Enums.PlanType type) {
        switch (type) {
            case MY_RETIREE:
                return 0;
            case DRASALOR:
                return 1;
            default:
                throw new IllegalArgumentException("PlanType " + type + " has unknown usage tab position");
        }
    }

    /**
     * True when any summary has a product group enabled for the selected member; display uses
     * false to pick a default member, and a reported failure also counts as false.
     */
    private boolean hasSelectedMember(List<UsageSummaryViewModel> utilizations) {
        try {
            return ListUtils.anyMatch(utilizations, UsagePresenter::hasEnabledMember);
        } catch (Throwable ex) {
            logger.reportError(FailureReason.FailedDueToThrowableError, ex);
            return false;
        }
    }

    private static Boolean hasEnabledMember(UsageSummaryViewModel usvm) throws Throwable {
        return ListUtils.anyMatch(usvm.GetPerProductGroupUsages(), PerProductGroupUsage::isSelectedMemberEnabled);
    }

    /**
     * Pairs the two results of the zip in loadData so storeLoadedData can save them together.
     */
    private static class LoadedData {
        List<UsageSummaryViewModel> usages;
        PersonModel person;
    }

    /**
     * Zip combiner, called once per pair of items, one from each source.
     */
    private static LoadedData newLoadedData(List list, PersonModel person) throws Throwable {
        LoadedData data = new LoadedData();
        data.usages = list;
        data.person = person;
        return data;
    }

    /**
     * Saves utilization before person data; onDataChanged then refreshes the dashboard and the
     * summary.
     */
    private void storeLoadedData(LoadedData data) throws Throwable {
        benefitsProvider.setBenefitUtilization(data.usages);
        memberProvider.storePersonData(data.person);
        onDataChanged();
    }

    /**
     * Matches on member id across every summary.
     */
    private void selectMember(String memberId, List<UsageSummaryViewModel> usages) {
        // revoke enabled status everywhere.
        for (UsageSummaryViewModel usage : usages) {
            for (PerProductGroupUsage productGroupUsage : usage.GetPerProductGroupUsages()) {
                productGroupUsage.setSelectedMemberEnabled(false);
            }
        }

        // point each product group that lists the member at that member's amounts
        for (UsageSummaryViewModel usage : usages) {
            for (PerProductGroupUsage productGroupUsage : usage.GetPerProductGroupUsages()) {
                for (PerMemberUsageModel member : productGroupUsage.getPerMemberUsages()) {
                    if (member.getDrasalorId().equals(memberId)) {
                        productGroupUsage.setSelectedMemberDrasalorId(memberId);
                        productGroupUsage.setSelectedMemberRemainingAmount(member.getRemainingAmount());
                        productGroupUsage.setSelectedMemberUsedAmount(member.getUsedAmount());
                        productGroupUsage.setSelectedMemberUpcomingAdjustments(member.getUpcomingAdjustments());
                        // Amounts are copied whenever the member is listed, but the group is
                        // enabled only if membersEnabled also holds the id; a member listed with
                        // amounts but absent from membersEnabled leaves the group disabled.
                        productGroupUsage.setSelectedMemberEnabled(productGroupUsage.getMembersEnabled().contains(memberId));
                        // Only the first matching entry in a group is applied.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void onError(Throwable throwable) {
        logger.reportError(FailureReason.FailedDueToThrowableError, throwable);
    }

    @Override
    public void onTabSelected(int position) {
        // Tracks with the availability flags from the last updateTabs, then refreshes so the
        // summary for the view's new plan type is picked.
        view.trackTabSelected(myRetireeActive, drasalorActive, position);
        refresh();
    }

    @Override
    public void loadData() {
        // Reset so the refresh triggered by the stored data rebuilds the tabs.
        firstLoad = true;
        // An earlier load still running is dropped so that only the newest result is stored.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // zip waits for one item from each source before storing; an error from either goes to
        // onError and nothing is stored.
        subscription = Observable.zip(benefitsProvider.loadBenefitUtilization(), memberProvider.getPerson(), UsagePresenter::newLoadedData).subscribe(this::storeLoadedData, this::onError);
    }

    @Override
    public void attachView(UsageView view) { this.view = view; }

    @Override
    public void onDataChanged() {
        view.refreshDashboard();
        refresh();
    }

    @Override
    public void trackUsageView() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.UsageSummary, AnalyticsEvent.ViewDashboard);
    }

    @Override
    public void onMemberSelected(String memberId) {
        // Rewrites the selection flags in the provider's current summaries and shows the filtered
        // groups directly, without going through refresh or the visible check.
        List<UsageSummaryViewModel> utilizations = benefitsProvider.getBenefitUtilization();
        selectMember(memberId, utilizations);
        view.showSelectedUsages(getSelectedUsages(utilizations));
    }

    public void updateTabs() {
        // Cleared first so the refresh calls on the error paths below go to display rather than
        // back here.
        firstLoad = false;

        try {
            // All three kinds of utilization must be present for tabs; if any is missing the error
            // is shown and refresh falls through to display.
            if (!benefitsProvider.hasBenefitUtilization() ||
                    !benefitsProvider.hasDrasalorUtilization() ||
                    !benefitsProvider.hasMyRetireeUtilization()) {
                view.showError();
                refresh();
                return;
            }
            view.showTabs();

            myRetireeActive = benefitsProvider.hasActiveMyRetireeUtilization();
            drasalorActive = benefitsProvider.hasActiveDrasalorUtilization();
            view.setTabAvailability(myRetireeActive, drasalorActive);

            // The MY_RETIREE tab wins when active, then the other plan type; with neither active,
            // the first summary's plan type decides, and one with no tab throws into the catch
            // below.
            if (myRetireeActive) {
                view.showTab(usageTabPosition(Enums.PlanType.MY_RETIREE));
            } else if (drasalorActive) {
                view.showTab(usageTabPosition(Enums.PlanType.DRASALOR));
            } else {
                view.showTab(usageTabPosition(benefitsProvider.getBenefitUtilization().get(0).GetPlanType()));
            }
        } catch (Throwable ex) {
            logger.reportError(FailureReason.FailedDueToThrowableError, ex);
            view.showError();
            refresh();
        }
    }

    public void refresh() {
        if (!visible) {
            return;
        }

        List<UsageSummaryViewModel> usages = benefitsProvider.getBenefitUtilization();

        // Null means nothing has been loaded yet; an empty list still goes on to tabs or display.
        if (usages == null) {
            view.showUnavailable();
            loadData();
        } else if (firstLoad) {
            updateTabs();
        } else {
            display(usages);
        }
    }

    public void display(List<UsageSummaryViewModel> usages) {
        if (!hasSelectedMember(usages)) {
            // Defaults to the member, who is always first in getAllDependants(). When no person is
            // stored that list is empty and no member is selected.
            List<DependantModel> dependants = getAllDependants();
            if (!dependants.isEmpty()) {
                selectMember(dependants.get(0).getDrasalorId(), usages);
            }
        }

        // Filters the provider's current summaries down to the groups enabled for the selected
        // member.
        List<PerProductGroupUsage> allUsages = getSelectedUsages(benefitsProvider.getBenefitUtilization());

        // The empty message needs both no coverage periods and no enabled groups; either one alone
        // is enough to show content.
        if (memberProvider.getCoveragePeriods().size() <= 0 && allUsages.size() <= 0) {
            view.showEmptyMessage();
        } else {
            view.showContent();
        }

        // getAllDependants runs again here, so the list shown is re-read from the member provider.
        view.showSummary(allUsages, getAllDependants());

        view.showProgress();
        view.hideProgress();
    }
}
