/*
 * Shows a member's claims in a three-tab list and passes user actions to a ClaimListPresenter,
 * which calls back through ClaimListView to draw the results. onCreateView builds the list,
 * adapter and tab listener, attaches itself to the presenter and asks it to render the cached list
 * for the stored tab. onResume later syncs the selected tab and refreshes when the presenter
 * reports stale data. Pull-to-refresh, infinite scrolling, the filter screen and the reload button
 * all end in presenter refresh or load-more calls. Swipe-to-dismiss raises an undoable snackbar,
 * and its reference is kept so a touch or a refresh can close it.
 */
package app.claims.list;

import app.home.HomeView;
import app.ui.binding.TabsPageBinding;
import app.adapters.ClaimsAdapter;
import app.adapters.InfiniteScrollListener;
import app.claims.dismiss.SnackbarCallback;
import app.claims.dismiss.SwipeCallback;
import app.claims.dismiss.UndoClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.filters.FiltersActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;
import com.drasalor.myasebp.model.Models.claims.ClaimSummary;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsEvent;

import java.util.List;

/**
 * Claims screen with three tabs, driven by the presenter through ClaimListView. Most fields are
 * set only in onCreateView after the login check passes.
 */
public class ClaimListFragment extends Fragment implements ClaimListView {

    /**
     * View binding, set at the start of onCreateView even when the login redirect returns early.
     */
    private TabsPageBinding binding;
    private ClaimListPresenter presenter;
    /**
     * Created once in setupRecyclerView, then attached to the list or detached from it by
     * updateSwipeHelper as tabs change.
     */
    private androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    /**
     * The dismiss snackbar currently open, or null; a non-null value is what isSnackbarShowing
     * reports.
     */
    private Snackbar snackbar;
    private LinearLayoutManager layoutManager;
    private ClaimsAdapter adapter;

    /**
     * Routes pull-to-refresh gestures to onRefresh, which closes any open snackbar before
     * refetching.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. On return the filter summary header is always updated. Only RESULT_OK
     * reselects the current tab, which lets the presenter refetch if the filter now differs from
     * the one that tab was loaded with.
     */
    private final androidx.activity.result.ActivityResultLauncher<Intent> filterLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            presenter.updateFilterIndicator();
            if (result.getResultCode() == Activity.RESULT_OK) {
                presenter.selectTab(presenter.getTabType());
            }
        }
    });

    /**
     * Shows the floating button and turns on the host's loading state together, or hides both. The
     * host activity must implement HomeView, or the cast throws.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
        ((HomeView) requireActivity()).setLoading(visible);
    }

    private void refreshFilterBanner() {
        presenter.updateFilterIndicator();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        binding.swipeRefresh.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private void setupClickListeners() {
        binding.menuButton.setOnClickListener(v -> onFiltersClicked(v));
        binding.retryButton.setOnClickListener(v -> onClearFiltersClicked(v));
        binding.fab.setOnClickListener(v -> onHelpClicked(v));
        binding.contentInclude.reloadButton.setOnClickListener(v -> onRetryClicked(v));
    }

    /**
     * Drives setProgressVisible from the member's submit permission: true shows the floating
     * button and also sets the host's loading flag.
     */
    private void syncLoadingState() {
        setProgressVisible(presenter.canSubmit());
    }

    /**
     * Must run after the adapter exists and after the tab type has been taken from the arguments.
     * The swipe callback holds the adapter, and the first attach depends on the current tab.
     */
    private void setupRecyclerView() {
        int deleteColor = getResources().getColor(R.color.app_coral);
        SwipeCallback swipeCallback = new SwipeCallback(this, adapter, deleteColor);
        itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(swipeCallback);
        updateSwipeHelper(presenter.getTabType());
    }

    private void setupTabs() {
        // Each selection, by the user or through selectCurrentTab, stores the tab in the
        // presenter, which renders that tab's cached list and may refetch; swipe handling is then
        // reattached for the new tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                presenter.selectTab(tabIndex);
                updateSwipeHelper(tabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Logs the dismiss, then shows a snackbar that stays until closed. Its Undo action gets the
     * adapter, the claim and its list position, and its callback gets the presenter. The snackbar
     * is stored so a later touch or refresh can close it.
     */
    public void showDismissSnackbar(ClaimSummaryGroup claim, int position) {
        presenter.trackDismiss(AnalyticsEvent.ClaimDismissed, claim);
        Snackbar dismissSnackbar = Snackbar.make(
                binding.recyclerView,
                requireContext().getString(R.string.claim_item_dismissed),
                Snackbar.LENGTH_INDEFINITE);

        dismissSnackbar.setAction(requireContext().getString(R.string.undo_dismiss_claim),
                new UndoClickListener(adapter, claim, position));
        dismissSnackbar.setActionTextColor(requireContext().getResources().getColor(R.color.app_pink));
        dismissSnackbar.addCallback(new SnackbarCallback(presenter, claim, position));
        dismissSnackbar.show();
        snackbar = dismissSnackbar;
    }

    @Override
    public boolean isRefreshing() {
        return binding.swipeRefresh.isRefreshing();
    }

    // Swipe-to-dismiss is attached only on the tab at index 1.
    private void updateSwipeHelper(int tabIndex) {
        if (tabIndex == 1) {
            itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        } else {
            itemTouchHelper.attachToRecyclerView(null);
        }
    }

    /**
     * Action code 0 is a touch-down, so any touch on the refresh layout closes an open dismiss
     * snackbar. Returning false leaves the event unconsumed, so scrolling and pull-to-refresh
     * still work.
     */
    private boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0 && isSnackbarShowing()) {
            dismissSnackbar();
        }
        return false;
    }

    private void onFiltersClicked(View v) {
        openFilters();
    }

    private void onClearFiltersClicked(View v) {
        presenter.clearFilters();
    }

    private void onHelpClicked(View v) {
        ((HomeView) requireActivity()).showLoading();
    }

    private void onRetryClicked(View v) {
        reloadClaims();
    }

    /**
     * Starts the filter screen through filterLauncher so its result reaches the launcher callback.
     */
    private void openFilters() {
        Intent intent = new Intent(getActivity(), FiltersActivity.class);
        filterLauncher.launch(intent);
    }

    @Override
    public void showClaims(List<ClaimSummaryGroup> claims, Boolean onClear) {
        adapter.appendClaims(claims, onClear);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateActionBarTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabsPageBinding.inflate(inflater, container, false);
        CoordinatorLayout root = binding.getRootLayout();

        MyDrasalorApplication application = (MyDrasalorApplication) requireActivity().getApplication();
        // On a login redirect the bare layout is returned. Presenter, adapter and layout manager
        // stay null, and onResume checks for that.
        if (!application.redirectToLoginIfNeeded()) {
            return root;
        }
        super.setHasOptionsMenu(true);

        presenter = ((MyDrasalorApplication) requireActivity().getApplication())
                .getMemberModule()
                .getClaimListV2Presenter();
        presenter.attachView(this);
        // Without arguments the presenter keeps its own tab, resolved from the saved preference or
        // ALL. With arguments, a missing TAB_TYPE key also means ALL.
        if (getArguments() != null) {
            int tabIndex = getArguments().getInt("TAB_TYPE", Enums.ClaimTabType.ALL.getValue());
            presenter.setTabType(tabIndex);
        }
        binding.swipeRefresh.setOnRefreshListener(refreshListener);

        // The layout manager and adapter must exist before reloadClaimList below, because
        // rendering calls clearClaims and appendClaims on the adapter.
        layoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ClaimsAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The scroll listener calls onLoadMore near the end of the list. The presenter ignores the
        // call while a page is loading or when the tab has no more pages.
        binding.recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager) {
            @Override
            public void onLoadMore() {
                presenter.loadMoreClaims();
            }
        });

        // Draws whatever the provider already holds for the tab, with no network call; onResume
        // decides whether to refetch.
        presenter.reloadClaimList();
        updateActionBarTitle();
        // setupTabs only registers the listener, so itemTouchHelper, which is created two calls
        // later, is not used until a tab is selected.
        setupTabs();
        setupTouchListener();
        setupRecyclerView();
        refreshFilterBanner();
        setupClickListeners();
        syncLoadingState();
        return root;
    }

    @Override
    public void openTransferToHsa(ClaimSummary claim) {
        ((ClaimActivity) requireActivity()).openTransferToHsa(claim);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showTabHeader() {
        // Sets the empty-state text for the current tab; a type outside the three cases leaves the
        // text unchanged. The empty-state layout is shown in every case.
        Enums.ClaimTabType tabType = Enums.ClaimTabType.getTabType(presenter.getTabType());
        switch (tabType) {
            case ACTIONABLE:
                binding.contentInclude.emptyStateText.setText(R.string.claims_no_actionable_claims);
                break;
            case RECENT:
                binding.contentInclude.emptyStateText.setText(R.string.claims_no_recent_claims);
                break;
            case ALL:
                binding.contentInclude.emptyStateText.setText(R.string.claims_no_claims);
                break;
        }

        binding.contentInclude.emptyStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void hideErrorView() {
        // Hides the footer that showEmptyState reveals after a failed first-page load.
        binding.footerLayout.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void stopRefreshing() {
        // Called after each first-page result or error; the full notify redraws whatever the
        // adapter now holds.
        binding.swipeRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startRefreshing() {
        binding.swipeRefresh.setRefreshing(true);
        // Scrolls back to the first row so a refetched list starts at the top.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void clearClaims() {
        adapter.clearClaims();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyDrasalorApplication application = (MyDrasalorApplication) requireActivity().getApplication();
        // A login redirect stops here, before any tracking, tab sync or refresh.
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }
        if (presenter == null) return; // indicates the presenter has not been initialized yet.
        presenter.trackViewClaims();
        // Selecting the stored tab fires the tab listener when it differs from the tab shown, and
        // that runs the presenter's selectTab. The refresh below still runs when the provider
        // marks the tab as needing one.
        selectCurrentTab();
        if (presenter.shouldRefreshList()) {
            reloadClaims();
        }
    }

    @Override
    public void dismissSnackbar() {
        // Precondition: a snackbar is open, and this fragment's own callers check
        // isSnackbarShowing first. Only this method clears the field.
        snackbar.dismiss();
        snackbar = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void hideFilterBanner() {
        // Hides the empty-state layout. refreshClaims calls this before each first-page fetch so
        // old empty text does not stay on screen.
        binding.contentInclude.emptyStateLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isSnackbarShowing() {
        return snackbar != null;
    }

    @Override
    public void showFilterSummary() {
        binding.titleText.setText(presenter.getFilterSummary());
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterSummary() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        binding.swipeRefresh.setEnabled(enabled);
    }

    @Override
    public void showClaimList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendClaims(List<ClaimSummaryGroup> claims, Boolean noMoreClaims) {
        // An empty page leaves the adapter untouched; the presenter clears the list and shows the
        // empty text itself in that case.
        if (claims.size() != 0) {
            adapter.replaceClaims(claims, noMoreClaims);
        }
    }

    @Override
    public boolean hasMoreItems() {
        return adapter.hasMoreItems();
    }

    @Override
    public void loadMore() {
        presenter.loadMoreClaims();
    }

    @Override
    public void openClaimDetails(String referenceId) {
        ((ClaimActivity) requireActivity()).openClaimDetails(referenceId);
    }

    @Override
    public void showEmptyState() {
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClaimList() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh() {
        // A pending dismiss snackbar is closed before the list is refetched.
        if (isSnackbarShowing()) {
            dismissSnackbar();
        }
        adapter.notifyDataSetChanged();
        presenter.refreshClaims();
    }

    /**
     * Used by the reload button and by onResume. Unlike onRefresh, it turns the spinner on itself,
     * because no pull gesture started it.
     */
    public void reloadClaims() {
        startRefreshing();
        presenter.refreshClaims();
    }

    /**
     * getTabAt returns null for an index outside the tab bar, and then nothing is selected or
     * tracked.
     */
    public void selectCurrentTab() {
        int tabIndex = presenter.getTabType();
        TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.select();
            presenter.trackTabSelected(tabIndex);
        }
    }

    /**
     * Only stores the tab in the presenter; nothing is redrawn or fetched.
     */
    public void selectTab(int tabIndex) {
        presenter.setTabType(tabIndex);
    }

    /**
     * The host activity must implement SetActionBarTitle. This runs in onAttach and again in
     * onCreateView.
     */
    public void updateActionBarTitle() {
        ((SetActionBarTitle) requireActivity()).setActionBarTitle(requireActivity().getString(R.string.claim_list_heading));
    }
}
