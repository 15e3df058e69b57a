/*
 * Shows the member's benefits as a list split into two plan tabs, acting as the passive view for a
 * BenefitsPresenter taken from the application's member module. onCreate inflates the layout and
 * stops early if redirectToLoginIfNeeded returns false. Otherwise it sets up the toolbar, attaches
 * the presenter, then sets up the tab listener and the recycler; setupRecycler reads
 * presenter.isLoading, so the presenter must be attached first. The presenter then drives the
 * screen through the view methods: tab labels, progress and list visibility, items, errors.
 * onResume reattaches the view and refreshes, and onDestroy detaches it.
 */
package com.drasalor.myasebp.activities.benefits;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapters.BenefitsAdapter;
import benefits.BenefitsPresenter;
import benefits.BenefitsView;
import app.ui.binding.MainActivityBinding;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class BenefitsActivity extends AppCompatActivity implements BenefitsView {
    private MainActivityBinding binding;

    private BenefitsAdapter adapter;
    private BenefitsPresenter presenter;
    /**
     * Tracks the tab strip's visibility only as set through showTabs and hideTabs, and reports it
     * back through isTabsVisible; it starts false whatever the layout's initial visibility is.
     */
    private Boolean tabsVisible = false;

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new BenefitsAdapter();
        // Seeds the new adapter with the presenter's current loading state, so the first bind
        // matches it.
        adapter.setLoading(presenter.isLoading());

        // Turning off change animations stops rows from cross-fading when an item changes in
        // place; the cast requires the default animator to be a SimpleItemAnimator.
        if (binding.recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Keeps up to 50 off-screen rows cached instead of rebinding them on scroll.
        binding.recyclerView.setItemViewCacheSize(50);
    }

    private void setupTabs() {
        // Only selection is forwarded, as the tab's position; reselecting the current tab or
        // leaving a tab does nothing.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.selectTab(tab.getPosition());
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.benefits_title));
        }
    }

    // Interface implementations
    @Override
    public void setTabLabels(Boolean myRetireeActive, Boolean drasalorActive) {
        String myRetireeTitle = getString(R.string.benefits_tab_my_retiree);
        // Each label is its string resource followed by " (ACTIVE)" or " (INACTIVE)"; a null
        // Boolean argument would throw NullPointerException on unboxing.
        if (myRetireeActive) {
            myRetireeTitle += " (ACTIVE)";
        } else {
            myRetireeTitle += " (INACTIVE)";
        }

        String drasalorTitle = getString(R.string.benefits_tab_drasalor);
        if (drasalorActive) {
            drasalorTitle += " (ACTIVE)";
        } else {
            drasalorTitle += " (INACTIVE)";
        }

        // Assumes tabs 0 and 1 exist; requireNonNull throws NullPointerException otherwise. Index
        // 0 is the retiree tab and index 1 the DRASALOR tab, the same order getSelectedPlanType uses.
        Objects.requireNonNull(binding.tabs.getTabAt(0)).setText(myRetireeTitle);
        Objects.requireNonNull(binding.tabs.getTabAt(1)).setText(drasalorTitle);
    }

    @Override
    public void showBenefits(List<Model> items) {
        adapter.setItems(items);
        // The presenter's current search text is handed to the adapter together with each new item
        // list.
        adapter.setSearchText(presenter.getSearchText());
    }

    @Override
    public Enums.PlanType getSelectedPlanType() {
        // Position 0 maps to MY_RETIREE and 1 to DRASALOR; any other position, including -1 when
        // no tab is selected, throws.
        switch (binding.tabs.getSelectedTabPosition()) {
            case 0:
                return Enums.PlanType.MY_RETIREE;
            case 1:
                return Enums.PlanType.DRASALOR;
            default:
                throw new IllegalArgumentException("Unknown benefit tab selected");
        }
    }

    @Override
    public void setSelectedTab(int tab) {
        // Selection goes through the presenter, not straight to the TabLayout, so the presenter
        // decides what the selection does.
        presenter.selectTab(tab);
    }

    @Override
    public void showProgress() {
        binding.progressPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressPanel.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Shows the throwable's toString, which is its class name followed by any message.
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getMyRetireeTitle() {
        return getString(R.string.benefits_my_retiree);
    }

    @Override
    public String getDrasalorTitle() {
        return getString(R.string.benefits_drasalor);
    }

    @Override
    public String getPlansTitle() {
        return getString(R.string.benefits_plans);
    }

    @Override
    public String getEmptyMessage() {
        return getString(R.string.benefits_empty_message);
    }

    @Override
    public void showTabs() {
        binding.tabs.setVisibility(View.VISIBLE);
        tabsVisible = true;
    }

    @Override
    public void hideTabs() {
        binding.tabs.setVisibility(View.GONE);
        tabsVisible = false;
    }

    @Override
    public Boolean isTabsVisible() {
        return this.tabsVisible;
    }

    // Activity overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When this returns false, onCreate stops before the presenter is assigned. presenter then
        // stays null, so onResume finishes the activity and onDestroy skips detaching.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        setupToolbar();

        // The presenter comes from the application's member module rather than being created here;
        // onDestroy clears its view so the presenter does not keep referring to a destroyed
        // activity.
        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getBenefitsPresenter();
        presenter.setView(this);

        setupTabs();
        setupRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.setView(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        // presenter is null only when onCreate returned before the login check passed.
        if (presenter != null) {
            presenter.logEvent(EventCategory.UserAction, AnalyticsEvent.ViewMyBenefits);
            // The view is reattached on every resume before refresh, so refresh results are
            // delivered to this instance.
            presenter.setView(this);
            presenter.refresh();
        } else {
            finish();
        }
    }
}
