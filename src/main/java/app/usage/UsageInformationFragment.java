/*
 * Shows a member's benefit usage as a list of product-group rows under optional plan tabs, driving
 * a usage presenter from the fragment lifecycle. onCreateView inflates the tabbed list, sets the
 * action bar title and adds both tabs, then stops if redirectToLoginIfNeeded returns false;
 * otherwise it attaches itself to the presenter and sets up the adapter and listeners. onResume
 * and onPause tell the presenter whether the view is visible, and the presenter calls back through
 * the view methods to show progress, tabs, rows, and empty, unavailable or error texts. Tab
 * positions 0 and 1 map to the two plan types in every method that reads them.
 */
package app.usage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;
import com.drasalor.myasebp.model.Models.PerProductGroupUsage;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import analytics.AnalyticsTracker;

import app.adapters.ProductUsageAdapter;
import app.ui.binding.TabbedListBinding;

import usage.UsageContract;

/**
 * Benefit usage, hosted by UsageActivity: a tab per plan when the member has both, then the member
 * selector and one row per product group. The presenter stays null when the login redirect is
 * taken in onCreateView.
 */
public class UsageInformationFragment extends Fragment implements UsageView {

    /**
     * Null when onCreateView returned early; onResume and onPause check it, while the listeners
     * and callbacks use it unchecked.
     */
    private UsageContract presenter;
    private TabbedListBinding binding;
    /**
     * Created in onCreateView after the presenter is attached; showSelectedUsages and showSummary
     * write into it.
     */
    private ProductUsageAdapter adapter;
    /**
     * Taken from the application module; in this class only trackTabSelected uses it.
     */
    private AnalyticsTracker analytics;

    /**
     * The host must implement SetActionBarTitle.
     */
    private void setActionBarTitle() {
        ((SetActionBarTitle) requireActivity()).setActionBarTitle(getString(R.string.usage_title));
    }

    /**
     * Tabs are added before any selection listener exists, so the first tab, which TabLayout
     * selects when it is added to an empty layout, reaches the presenter through no listener.
     */
    private void setupTabs() {
        // Tab 0 is MY_RETIREE and tab 1 DRASALOR, the positions UsagePresenter uses.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.benefits_tab_my_retiree));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.benefits_tab_drasalor));
    }

    /**
     * Called only after the presenter is set, since both listeners call into it.
     */
    private void bindListeners() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passes the raw position; the presenter turns it into a plan.
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Pull-to-refresh reloads utilization and the member even when both are stored.
        binding.refreshLayout.setOnRefreshListener(presenter::loadData);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        binding = TabbedListBinding.inflate(inflater, container, false);
        setActionBarTitle();
        setupTabs();

        MyDrasalorApplication application = (MyDrasalorApplication) requireActivity().getApplication();
        // On this early return the page has its tabs but no presenter, adapter or listeners, which
        // is why onResume and onPause check for null.
        if (!application.redirectToLoginIfNeeded()) return binding.getRootView();

        analytics = application.getApplicationModule().getEventLogger();
        presenter = application.getMemberModule().getUsagePresenter();
        presenter.attachView(this);

        // The adapter receives this fragment as well as the activity.
        adapter = new ProductUsageAdapter(this, requireActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        bindListeners();
        return binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.setVisible(true);
            presenter.trackUsageView();
            // Draws what is stored, or starts the load when nothing is.
            presenter.onDataChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A load that finishes while hidden is stored but not drawn.
        if (presenter != null) {
            presenter.setVisible(false);
        }
    }

    @Override
    public void showProgress() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void trackTabSelected(boolean hasMyRetire, boolean hasDrasalor, int position) {
        // Any position other than 0 counts as the second plan. For example, position 0 with
        // hasMyRetire true logs "MY_RETIREE active"; position 1 with the second flag false logs
        // the second plan's enum name plus " inactive".
        Enums.PlanType planType = position == 0 ? Enums.PlanType.MY_RETIREE : Enums.PlanType.DRASALOR;
        boolean active = position == 0 ? hasMyRetire : hasDrasalor;
        analytics.logTabName(planType.name() + (active ? " active" : " inactive"));
    }

    /**
     * Selecting the tab already selected fires no listener, so that case goes to the presenter
     * directly.
     */
    @Override
    public void showTab(int position) {
        // getTabAt returns null for a position outside the two tabs, and such a request is
        // ignored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        if (tab.isSelected()) {
            presenter.onTabSelected(position);
        } else {
            tab.select();
        }
    }

    @Override
    public Boolean hasMultiplePlanTypes() {
        // Inferred from visibility: true after showTabs until showError hides the tabs; before
        // either, the layout's initial visibility decides.
        return binding.tabLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public Enums.PlanType getPlanType() {
        // getSelectedTabPosition is -1 when no tab is selected, which also maps to the second
        // plan.
        return binding.tabLayout.getSelectedTabPosition() == 0 ? Enums.PlanType.MY_RETIREE : Enums.PlanType.DRASALOR;
    }

    @Override
    public void showSelectedUsages(List<PerProductGroupUsage> allUsages) {
        adapter.updateUsages(allUsages);
    }

    @Override
    public void showTabs() {
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary(List<PerProductGroupUsage> allUsages, List<DependantModel> allDependants) {
        try {
            // A Throwable from the adapter goes to the presenter's error path instead of escaping;
            // no other view method here catches.
            adapter.setData(allUsages, allDependants);
        } catch (Throwable throwable) {
            presenter.onError(throwable);
        }
    }

    @Override
    public void showUnavailable() {
        // Hides the list and reuses titleView for the message; showContent reverses both.
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleView.setText(R.string.usage_unavailable);
        binding.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * New data has arrived, so a running pull-to-refresh ends here.
     */
    @Override
    public void refreshDashboard() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyMessage() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleView.setText(R.string.usage_empty_message);
        binding.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.titleView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Same labels as the benefits tabs: the plan name followed by (ACTIVE) or (INACTIVE).
     */
    @Override
    public void setTabAvailability(boolean hasMyRetiree, boolean hasDrasalor) {
        TabLayout.Tab myRetireeTab = binding.tabLayout.getTabAt(0);
        TabLayout.Tab drasalorTab = binding.tabLayout.getTabAt(1);
        if (myRetireeTab != null) {
            // The suffix string is appended to the plain tab name each time, so a later call
            // replaces the label instead of stacking suffixes.
            myRetireeTab.setText(getString(R.string.benefits_tab_my_retiree) + getString(hasMyRetiree ? R.string.usage_tab_active : R.string.usage_tab_inactive));
        }
        if (drasalorTab != null) {
            drasalorTab.setText(getString(R.string.benefits_tab_drasalor) + getString(hasDrasalor ? R.string.usage_tab_active : R.string.usage_tab_inactive));
        }
    }

    @Override
    public void showMember(String selectedBenefitMemberId) {
        // Passes the member choice straight back to the presenter; the view keeps no copy.
        presenter.onMemberSelected(selectedBenefitMemberId);
    }

    /**
     * Called when the usage cannot be split by plan: the tabs go away and the list that follows
     * shows the member's only plan.
     */
    @Override
    public void showError() {
        // Hiding the tabs also makes hasMultiplePlanTypes return false until showTabs runs again.
        binding.tabLayout.setVisibility(View.GONE);
        binding.titleView.setText(R.string.usage_error);
        binding.titleView.setVisibility(View.VISIBLE);
    }
}
