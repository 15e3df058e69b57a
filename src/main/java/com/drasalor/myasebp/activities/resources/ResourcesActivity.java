/*
 * Shows the member's resources in a list, driven by a presenter from the application's member
 * module, with this activity attached as its view. onCreate checks the login state, attaches,
 * loads the list and records an analytics event. onResume reloads and records again, and onDestroy
 * releases the adapter's subscriptions and detaches. The presenter answers through the view
 * callbacks below, which switch between the list, an empty-state title and a progress layout.
 */
package com.drasalor.myasebp.activities.resources;

import app.ui.binding.AppBarBinding2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.IntentNavigator;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.ResourceViewModel;

import app.adapters.ResourceAdapter;

import java.util.List;

import analytics.EventCategory;
import analytics.AnalyticsEvent;

import resources.ResourcesPresenter;
import resourcelist.ResourcesView;

/**
 * Displays the list of resources.
 */
public class ResourcesActivity extends AppCompatActivity implements ResourcesView {
    /**
     * Null until onCreate gets past the login check; the null checks in onDestroy and onResume
     * depend on that.
     */
    private ResourcesPresenter presenter;
    private AppBarBinding2 binding;
    private ResourceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        // On a false result nothing below runs, so no view is attached, nothing is loaded and no
        // toolbar is set up.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getResourcesPresenter();
        presenter.attachView(this);
        presenter.loadResources();

        initToolbar();

        presenter.trackEvent(EventCategory.UserAction, AnalyticsEvent.ViewResources);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter exists only once a non-empty list has been shown.
            adapter.disposeSubscriptions();
        }
        if (presenter != null) {
            // Attaches null in place of this activity before it is torn down.
            presenter.attachView(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openUrl(String url) {
        IntentNavigator.openExternalUrl(this, url);
    }

    @Override
    public void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Progress is shown and hidden through contentLayout's visibility, not through a separate
        // progress bar.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResources(List<ResourceViewModel> resources) {
        // Null and empty lists both fall back to the empty state.
        if (resources == null || resources.isEmpty()) {
            showEmptyState();
            return;
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);

        // The adapter and layout manager are built once, on the first non-empty list; later calls
        // only switch visibility back to the list.
        if (adapter == null) {
            adapter = new ResourceAdapter(resources, presenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        // This runs on every return to the foreground, including the first start right after
        // onCreate, so the event is recorded and the list loaded again each time. With no
        // presenter, which means the login redirect was taken, the activity closes.
        if (presenter != null) {
            presenter.trackEvent(EventCategory.UserAction, AnalyticsEvent.ViewResources);
            presenter.loadResources();
        } else {
            finish();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            // The Up arrow is handled in onOptionsItemSelected, which maps it to back navigation.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131952461));
        }
    }
}
