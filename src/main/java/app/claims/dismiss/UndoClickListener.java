/*
 * Holds a swiped claim and the adapter position it was taken from until the snackbar's undo is
 * tapped, then hands both back to the adapter.
 */
package app.claims.dismiss;

import android.view.View;

import app.adapters.ClaimsAdapter;

import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

/**
 * Undo action of the dismiss snackbar: puts the claim back where it was swiped away.
 */
public class UndoClickListener implements View.OnClickListener {
    private final ClaimsAdapter adapter;
    private final ClaimSummaryGroup claim;
    private final int position;

    public UndoClickListener(ClaimsAdapter adapter, ClaimSummaryGroup claim, int position) {
        this.adapter = adapter;
        this.claim = claim;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reinserts the claim at the saved position; the snackbar then closes with the action
        // event, so SnackbarCallback skips the dismissal.
        adapter.insertClaim(claim, position);
    }
}
