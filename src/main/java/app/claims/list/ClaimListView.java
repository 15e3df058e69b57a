/*
 * Lists what a presenter may ask of the claims screen: toggling the refresh spinner and the list,
 * empty-state, error and filter views, replacing or adding claim rows, opening claim details or an
 * HSA transfer, and reading snackbar, paging and host state. requireContext matches Fragment's own
 * method, so a fragment that implements this interface needs no extra code for it.
 */
package app.claims.list;

import android.app.Activity;
import android.content.Context;

import com.drasalor.myasebp.model.Models.claims.ClaimSummary;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.util.List;

public interface ClaimListView {
    boolean isRefreshing();

    void stopRefreshing();

    void startRefreshing();

    void appendClaims(List<ClaimSummaryGroup> claims, Boolean noMoreItems);

    void openClaimDetails(String referenceId);

    void hideClaimList();

    void showClaimList();

    void showTabHeader();

    void showEmptyState();

    void clearClaims();

    void dismissSnackbar();

    void setRefreshEnabled(boolean enabled);

    void hideFilterSummary();

    void showFilterSummary();

    boolean isSnackbarShowing();

    void hideErrorView();

    Activity getHostActivity();

    void hideFilterBanner();

    void openTransferToHsa(ClaimSummary claim);

    void showClaims(List<ClaimSummaryGroup> claims, Boolean noMoreItems);

    Context requireContext();

    boolean hasMoreItems();

    void loadMore();
}
