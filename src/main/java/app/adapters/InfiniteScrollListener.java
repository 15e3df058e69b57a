package app.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.claims.list.ClaimListView;

/**
 * Before the threshold check, this also asks the loader to load more on any vertical scroll while
 * it reports more items.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final ClaimListView loader;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int visibleThreshold = 8;
    // The total number of items in the dataset after the last load
    private static int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private static boolean loading = false;

    protected InfiniteScrollListener(ClaimListView loader, LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.loader = loader;
    }

    public static void resetLoading(){
        loading = false;
    }

    public static void resetPreviousTotal(){
        previousTotal = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Skipped when dy is 0, which includes horizontal-only scrolls.
        if(dy!=0 && this.loader != null && this.loader.hasMoreItems()){
            this.loader.loadMore();
        }

        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    protected abstract void onLoadMore();}
