/*
 * Fetches the member's benefits view model through the provider, caches it there, and turns it
 * into the flat row list the benefits view draws. refresh chooses between showing the cached model
 * and starting a single request, whose callbacks clear the loading flag and either display or
 * report the error. display picks the tabbed or untabbed layout and buildItems produces the rows,
 * with small helpers adding account headers. The view may be null at any time, so each path that
 * touches it checks first; buildItems runs only after display's check.
 */
package benefits;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MyBenefitsBenefitSection;
import com.drasalor.myasebp.model.Models.MyBenefitsEFAPSection;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecFooter;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsFendaTecSection;
import com.drasalor.myasebp.model.Models.MyBenefitsMembershipBenefitsSection;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsSavingsAccountSection;
import com.drasalor.myasebp.model.Models.MyBenefitsSectionHeader;
import com.drasalor.myasebp.model.Models.MyBenefitsSpace;
import com.drasalor.myasebp.model.Models.MyBenefitsViewModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the benefits in the provider and rebuilds the row list on every display. With benefits in
 * both plans the view shows tabs and the list holds the selected plan only; otherwise it holds
 * every membership.
 */
public class BenefitsPresenterImpl implements BenefitsPresenter {
    private final BenefitsProvider benefitsProvider;
    private final MemberProvider memberProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    /**
     * Null until setView is called, and null again after setView(null), even while a request is
     * running.
     */
    private BenefitsView view;
    /**
     * True while a request for the benefits is running; refresh starts no second one.
     */
    private boolean loading = false;

    public BenefitsPresenterImpl(BenefitsProvider benefitsProvider, MemberProvider memberProvider, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.benefitsProvider = benefitsProvider;
        this.memberProvider = memberProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void setView(BenefitsView view) {
        this.view = view;
    }

    @Override
    public String getSearchText() {
        // The first coverage period in run-off in the provider's order decides; later periods in
        // run-off are ignored.
        List<CoveragePeriodModel> coveragePeriods = memberProvider.getCoveragePeriods();
        if (coveragePeriods != null) {
            for (CoveragePeriodModel coveragePeriod : coveragePeriods) {
                if (coveragePeriod.isInRunoff()) {
                    return coveragePeriod.getRunOffOverDate();
                }
            }
        }
        return "";
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void logEvent(EventCategory category, AnalyticsEvent event) {
        // Every event goes under the MyBenefits sub-category, whatever category the caller passes.
        analytics.logCategorizedAction(category, EventCategory2.MyBenefits, event);
    }

    @Override
    public void refresh() {
        // With a cached model and no reload flag, no request is made. For example, on a second
        // visit after a successful load both conditions hold, and the list is rebuilt from the
        // cache.
        if (benefitsProvider.getMyBenefitsViewModel() != null && !benefitsProvider.shouldRefreshMyBenefitsViewModel()) {
            display();
            return;
        }
        // A second call during a request is dropped, not queued; the running request's onNext will
        // display the result.
        if (loading) {
            return;
        }

        // Set before subscribing, so that a source emitting synchronously still ends with the flag
        // cleared by onNext or onError.
        loading = true;
        if (view != null) {
            view.showProgress();
            view.hideList();
        }

        // No scheduler is applied here; callbacks run on whatever thread the provider's observable
        // delivers on.
        benefitsProvider.loadMyBenefitsViewModel().subscribe(new DisposableObserver<MyBenefitsViewModel>() {
            @Override
            public void onNext(MyBenefitsViewModel myBenefitsViewModel) {
                loading = false;
                // Caching the model and clearing the flag lets the next refresh display straight
                // from the provider.
                benefitsProvider.setMyBenefitsViewModel(myBenefitsViewModel);
                benefitsProvider.setShouldRefreshMyBenefitsViewModel(false);
                analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.MyBenefits, AnalyticsEvent.MyBenefitsLoaded);
                // With no view attached, display returns early and the model stays cached for the
                // next refresh.
                display();
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is cached and the reload flag is left as it was, so the next refresh
                // tries again.
                loading = false;
                errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
                if (view != null) {
                    view.hideProgress();
                    view.showError(e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The view reports the selected plan through getSelectedPlanType, so the tab itself only
     * triggers a new layout of the list.
     */
    @Override
    public void selectTab(int tab) {
        // Ignored while loading or before any model exists; the pending load lays out the list for
        // whichever tab is selected when it finishes.
        if (!loading && benefitsProvider.getMyBenefitsViewModel() != null) {
            display();
        }
    }

    private void display() {
        // Without a view nothing is drawn; a later refresh or selectTab redisplays from the cache.
        if (view == null) {
            return;
        }
        MyBenefitsViewModel model = benefitsProvider.getMyBenefitsViewModel();
        view.hideProgress();

        // Any throwable while rows are built, including one from a view getter, is reported and
        // shown as an error.
        try {
            Enums.PlanType planType = null;
            // Example: with both retiree and DRASALOR memberships, tabs appear and only the
            // selected plan's rows are built. With retiree memberships only, the tabs are hidden
            // and planType stays null, so every membership is listed.
            if (model.containsMyRetireeBenefits() && model.containsDrasalorBenefits()) {
                view.setTabLabels(model.containsActiveMyRetireeBenefits(), model.containsActiveDrasalorBenefits());
                // showTabs is called only when the tabs are hidden, so a redisplay does not show
                // them again.
                if (!view.isTabsVisible()) {
                    view.showTabs();
                }
                planType = view.getSelectedPlanType();
            } else {
                view.hideTabs();
            }

            view.showBenefits(buildItems(model, planType));
            view.showList();
        } catch (Throwable e) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
            view.showError(e);
        }
    }

    /**
     * Each membership of the plan (all plans when planType is null) gets its card, then its
     * benefits under the plans title, its spending accounts with their footer and its savings
     * accounts, then a spacer. A title row for the plan opens each run of memberships of one plan.
     */
    private List<Model> buildItems(MyBenefitsViewModel model, Enums.PlanType planType) {
        List<Model> items = new ArrayList<>();
        Enums.PlanType previousPlanType = null;

        List<MyBenefitsMembershipBenefitsSection> memberships = model.getMyBenefitsMembershipBenefitsSections() != null ? model.getMyBenefitsMembershipBenefitsSections() : new ArrayList<>();
        for (MyBenefitsMembershipBenefitsSection membership : memberships) {
            Enums.PlanType membershipPlanType = membership.getPlanType();
            // With a tab selected, memberships of the other plan are skipped entirely, including
            // their accounts.
            if (planType != null && membershipPlanType != planType) {
                continue;
            }

            // Titles are added when the plan type changes, not once per plan. For example,
            // memberships ordered retiree, DRASALOR, retiree produce three plan titles.
            if (membershipPlanType != previousPlanType) {
                // Any type other than MY_RETIREE, including null, gets the DRASALOR title.
                items.add(new MyBenefitsSectionHeader(membershipPlanType == Enums.PlanType.MY_RETIREE ? view.getMyRetireeTitle() : view.getDrasalorTitle()));
                previousPlanType = membershipPlanType;
            }
            items.add(membership);

            // General health benefits come before income replacement benefits; the plans title is
            // added only when at least one benefit exists.
            List<MyBenefitsBenefitSection> benefits = new ArrayList<>();
            addAll(benefits, membership.getGeneralHealthBenefits());
            addAll(benefits, membership.getIncomeReplacementBenefits());
            if (!benefits.isEmpty()) {
                items.add(new MyBenefitsSectionHeader(view.getPlansTitle()));
                items.addAll(benefits);
            }

            // The non-short-circuit |= still calls the WSA helper, so both groups are added. One
            // footer follows whichever exist: with HSA accounts only, the rows are header,
            // accounts, footer.
            boolean hasSpendingAccounts = addSpendingAccounts(items, membership.getHsaAccounts());
            hasSpendingAccounts |= addSpendingAccounts(items, membership.getWsaAccounts());
            if (hasSpendingAccounts) {
                items.add(new MyBenefitsFendaTecFooter());
            }

            // TFSA accounts come before RRSP accounts; each group gets its own header and neither
            // gets a footer.
            addSavingsAccounts(items, membership.getTfsaAccounts());
            addSavingsAccounts(items, membership.getRrspAccounts());

            // The spacer closes every membership, including one that added no benefits or
            // accounts.
            items.add(new MyBenefitsSpace());
        }

        // When no membership matches (or there are none), the list is a single header holding the
        // empty message; the EFAP section is only appended to a non-empty list.
        if (items.isEmpty()) {
            items.add(new MyBenefitsSectionHeader(view.getEmptyMessage()));
        } else if (model.showEFAPInfo()) {
            items.add(new MyBenefitsEFAPSection());
        }
        return items;
    }

    /**
     * One header for the account type, taken from its first account, then the accounts.
     */
    private static boolean addSpendingAccounts(List<Model> items, List<MyBenefitsFendaTecSection> accounts) {
        // Null and empty both add nothing and return false, so no footer is owed for this type.
        if (accounts == null || accounts.isEmpty()) {
            return false;
        }
        MyBenefitsFendaTecHeader header = new MyBenefitsFendaTecHeader();
        // Only the first account's benefit type and name reach the header; the other accounts'
        // values are not compared.
        header.setBenefitType(accounts.get(0).getBenefitType());
        header.setDisplayName(accounts.get(0).getDisplayName());
        items.add(header);
        items.addAll(accounts);
        return true;
    }

    private static void addSavingsAccounts(List<Model> items, List<MyBenefitsSavingsAccountSection> accounts) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        // Like the spending header, but with only the first account's display name.
        MyBenefitsSavingsAccountHeader header = new MyBenefitsSavingsAccountHeader();
        header.setDisplayName(accounts.get(0).getDisplayName());
        items.add(header);
        items.addAll(accounts);
    }

    private static <T> void addAll(List<T> target, List<T> source) {
        // A null source adds nothing, which covers the membership's nullable benefit lists.
        if (source != null) {
            target.addAll(source);
        }
    }
}
