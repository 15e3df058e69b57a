/*
 * Connects ItemTouchHelper swipes to the claim list. A swipe takes the claim out of the adapter
 * and passes it, with its former position, to the fragment, which shows the dismiss snackbar.
 * While a row slides, the strip it uncovers is filled with the colour given to the constructor.
 */
package app.claims.dismiss;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClaimsAdapter;
import app.benefits.LoadingViewHolder;
import app.claims.list.ClaimListFragment;

import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

/**
 * Swipe-to-dismiss for claim cards, either direction. The swiped claim leaves the list at once;
 * the fragment's snackbar then offers the undo, and the server dismissal only runs when the
 * snackbar goes away without it.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final ClaimListFragment fragment;
    private final ClaimsAdapter adapter;
    private final Paint background = new Paint();

    public SwipeCallback(ClaimListFragment fragment, ClaimsAdapter adapter, int color) {
        // Drag directions of 0 turn reordering off; left and right are the swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragment;
        this.adapter = adapter;
        background.setColor(color);
    }

    /**
     * Only claim cards swipe; the spinner and end-of-list rows do not.
     */
    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof LoadingViewHolder)) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no item moved.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before removal because it is both where removeClaimAt takes the
        // claim and where undo reinserts it.
        int position = viewHolder.getAdapterPosition();
        ClaimSummaryGroup claim = adapter.removeClaimAt(position);
        fragment.showDismissSnackbar(claim, position);
    }

    /**
     * Paints the uncovered part of the row in the dismiss colour while the card slides.
     */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // dX is the card's horizontal offset, positive for a right swipe, which uncovers the
            // left side. Example: with left 0 and dX 120 the fill covers x 0 to 120. For a left
            // swipe with right 1080 and dX -120 it covers x 960 to 1080.
            if (dX > 0) {
                canvas.drawRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX,
                        itemView.getBottom(), background);
            } else if (dX < 0) {
                canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(),
                        itemView.getBottom(), background);
            }
        }
        // super applies dX to the card. Since this drawing happens in the list's pass beneath its
        // items, the colour shows only in the gap the card leaves.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
