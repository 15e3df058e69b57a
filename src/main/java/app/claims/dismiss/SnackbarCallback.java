/*
 * Decides what happens to a swiped claim when its snackbar closes, holding the claim and its
 * former position for the presenter.
 */
package app.claims.dismiss;

import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.google.android.material.snackbar.Snackbar;

import analytics.AnalyticsEvent;
import app.claims.list.ClaimListPresenter;

/**
 * Sends the dismissal once the snackbar closes, unless it closed through its undo action.
 */
public class SnackbarCallback extends Snackbar.Callback {
    private final ClaimListPresenter presenter;
    private final ClaimSummaryGroup claim;
    private final int position;

    public SnackbarCallback(ClaimListPresenter presenter, ClaimSummaryGroup claim, int position) {
        this.presenter = presenter;
        this.claim = claim;
        this.position = position;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        // DISMISS_EVENT_ACTION means undo was tapped and the claim was put back by the action's
        // listener, so only the event is logged. Any other close, such as a timeout, a swipe-away
        // or a newer snackbar replacing this one, sends the dismissal.
        if (event == DISMISS_EVENT_ACTION) {
            presenter.trackDismiss(AnalyticsEvent.UndoClaimDismissal, claim);
        } else {
            presenter.dismissClaim(claim, position);
        }
    }
}
