/*
 * Drug search screen with a debounced search box. The search view is built in onCreateOptionsMenu
 * and expanded at once. Every text change restarts a 500 ms timer, and only when typing pauses
 * does runSearch send the query to the DrugSearchPresenter. The presenter answers through the
 * DrugSearchView methods, which fill the suggestion list or switch between the empty state and the
 * list.
 */
package com.drasalor.myasebp.activities.torleLor;

import app.ui.binding.ToolbarScreenBinding;

import android.app.SearchManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.claims.Model;

import app.torlelor.DrugSearchPresenter;
import app.torlelor.DrugSearchView;

import app.adapters.DrugSuggestionAdapter;

import analytics.AnalyticsEvent;

import java.util.List;

public class TorleLorActivity extends AppCompatActivity implements
        DrugSearchView,
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {

    private DrugSearchPresenter presenter;
    private ToolbarScreenBinding binding;

    LinearLayoutManager resultsLayoutManager;
    DrugSuggestionAdapter searchResultsAdapter;
    private SearchView searchView;
    /**
     * Created with the activity on the main thread, so posted searches run on that thread.
     * pendingSearch holds the one search still waiting, if any.
     */
    private final Handler searchHandler = new Handler();
    private Runnable pendingSearch;

    /**
     * Uses searchView's window token, so onCreateOptionsMenu must have assigned searchView first.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Brings back the result list in place of the empty state, then empties the query and drops
     * focus. Passing submit false means onQueryTextSubmit is not called.
     */
    private void resetSearch(View view) {
        hideEmptyState();
        showResultList();
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    /**
     * presenter is null when onCreate returned early at the login check, and any queued search is
     * then dropped.
     */
    private void runSearch(String queryString) {

        if(presenter != null) {
            presenter.search(queryString);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    private void setupResultsList() {
        resultsLayoutManager = new LinearLayoutManager(getApplicationContext());
        resultsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(resultsLayoutManager);
        searchResultsAdapter = new DrugSuggestionAdapter();
        binding.recyclerView.setAdapter(searchResultsAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        hideKeyboard();
        return true;
    }

    @Override
    public void showSearchResults(List<Model> results, String query) {
        searchResultsAdapter.setItems(results, query);
    }

    @Override
    public void showEmptyState() {
        binding.linearA.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    public void hideEmptyState() {
        binding.linearA.setVisibility(View.GONE);
    }

    @Override
    public void hideResultList() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showResultList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setup stops here if redirectToLoginIfNeeded returns false, which leaves presenter null.
        if(!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) return;

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getTorleLorPresenter();
        presenter.attachView(this);
        presenter.logAction(AnalyticsEvent.ViewTorleLorV2Screen);

        setupToolbar();
        setupResultsList();


        binding.button.setOnClickListener(this::resetSearch);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(2131689478, menu);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Integer.MAX_VALUE lets the search field stretch across the toolbar. setIconified(false)
        // and expandActionView open it straight away, and requestFocus puts the cursor in it.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconified(false);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchMenuItem.expandActionView();
        searchView.requestFocus();
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.attachView(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        if (presenter != null) {
            presenter.logAction(AnalyticsEvent.ViewTorleLorV2Screen);
        }
    }

    /**
     * Example: typing "asp" in quick keystrokes queues searches for "a" and "as", each removed by
     * the next keystroke, so only "asp" is searched, 500 ms after the last key. Returning false
     * leaves default handling to the SearchView.
     */
    @Override
    public boolean onQueryTextChange(String queryString) {
        // Cancel any pending search that has not yet run
        searchHandler.removeCallbacks(pendingSearch);

        // Schedule a new search with a debounce interval of 500 ms
        pendingSearch = () -> {
            runSearch(queryString);
        };
        searchHandler.postDelayed(pendingSearch, 500);

        return false;
    }

    /**
     * Closing the search view ends the screen; returning false keeps the default close behaviour.
     */
    @Override
    public boolean onClose() {
        finish();
        return false;
    }
}
