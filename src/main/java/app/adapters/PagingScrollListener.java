package app.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the visible end comes within visibleThreshold items of totalItemCount. It
 * then waits for the total to grow before asking again.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener implements Resettable {

    private final LinearLayoutManager layoutManager;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int visibleThreshold = 8;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = false;

    protected PagingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.previousTotal = 0;
        this.loading = false;
    }

    @Override
    public void reset() {
        // Only clears the pending flag. previousTotal keeps its value, so the next load counts as
        // finished only once the total passes it.
        this.loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Growth past previousTotal marks the last load as finished.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // For example, with 40 total items, 6 visible and first at 26, 34 <= 34 triggers a load.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    protected abstract void onLoadMore();}
