/*
 * Declares what the claims screen asks of its presenter: binding a view, choosing and tracking
 * tabs, first-page refresh and paging, the filter summary and clearing it, dismissing a claim, and
 * the member's submit permission.
 */
package app.claims.list;

import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import analytics.AnalyticsEvent;

public interface ClaimListPresenter {
    void attachView(ClaimListView view);

    void clearFilters();

    CharSequence getFilterSummary();

    void refreshClaims();

    void setTabType(int tabType);

    void trackTabSelected(int tabType);

    void dismissClaim(ClaimSummaryGroup claim, int index);

    int getTabType();

    boolean shouldRefreshList();

    void reloadClaimList();

    void trackViewClaims();

    void trackDismiss(AnalyticsEvent claimDismissed, ClaimSummaryGroup claim);

    void loadMoreClaims();

    void updateFilterIndicator();

    Boolean canSubmit();

    void selectTab(int tabIndex);
}
