/*
 * Runs a live drug search: the SearchView built in onCreateOptionsMenu sends every text change to
 * the presenter, which answers through the OldSearchView callbacks that fill the results list and
 * toggle the loading panel. Submitting only hides the keyboard, since results already follow
 * typing. The clear button resets the field and panels, while closing the search view or pressing
 * up finishes the activity. The presenter is attached, marked active and started in onCreate, and
 * marked inactive in onDestroy.
 */
package com.drasalor.myasebp.activities.oldSearch;

import app.adapters.DrugSearchAdapter;
import app.ui.binding.ToolbarScreenBinding;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import java.util.ArrayList;

import base.BaseActivity;
import drugsearch.OldSearchView;
import oldsearch.OldSearchPresenter;

public class OldSearchActivity extends BaseActivity implements OldSearchView, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private DrugSearchAdapter searchResultsAdapter;
    private SearchView searchView;
    private ToolbarScreenBinding binding;
    private OldSearchPresenter presenter;

    /**
     * searchView is assigned in onCreateOptionsMenu, so this relies on the options menu having
     * been created first.
     */
    private void hideKeyboard() {
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(),0);
    }

    /**
     * Hides the loading panel and shows the list, then empties the field; false means the empty
     * query is not submitted, and clearFocus takes focus off the field.
     */
    private void onClearClicked(View view) {
        hideLoading();
        showResults();
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    private void searchDrug(String query) {
        presenter.search(query);
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView skips its default action of
        // sending the query through the searchable configuration.
        hideKeyboard();
        return true;
    }


    //region OldSearchView
    @Override
    public void showSearchResults(ArrayList<OldSearchResultModel> searchResults, String query) {
        // The query travels with the results to the adapter.
        searchResultsAdapter.setResults(searchResults, query);
    }


    @Override
    public void showLoading() {
        binding.linearA.setVisibility(View.VISIBLE);
        // Each time loading starts, the keyboard is hidden as well.
        hideKeyboard();

    }

    @Override
    public void hideLoading() {
        binding.linearA.setVisibility(View.GONE);
    }

    @Override
    public void hideResults() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showResults() {
        binding.recyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When redirectToLoginIfNeeded returns false, the rest of setup is skipped and presenter
        // stays null, which onDestroy guards against.
        if (!((MyDrasalorApplication)this.getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getOldSearchPresenter();
        presenter.attach(this);
        presenter.setActive(true);
        presenter.start();
        setupToolbar();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        searchResultsAdapter = new DrugSearchAdapter(OldSearchActivity.this);
        binding.recyclerView.setAdapter(searchResultsAdapter);

        binding.button.setOnClickListener(view -> OldSearchActivity.this.onClearClicked(view));

    }


    @Override
    public boolean onQueryTextChange(String query) {

        // Every text change starts a search; returning false lets SearchView keep its default
        // handling, such as showing suggestions.
        searchDrug(query);
        return false;
    }

    @Override public boolean onClose() {
        // Finishes the activity; returning false leaves SearchView's default close handling of
        // clearing and dismissing in place.
        finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchMenuItem
                .getActionView();
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        // Removes the width cap so the field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // The field opens expanded and focused as soon as the menu is built, so typing can start
        // at once.
        searchView.setIconified(false);
        searchView.setImeOptions(6);
        searchMenuItem.expandActionView();
        searchView.requestFocus();
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.setActive(false);
        }
    }

    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            // Up finishes this activity directly instead of going through onBackPressed.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        // Re-checks the login redirect on every resume; the result is ignored here.
        super.onResume();
        ((MyDrasalorApplication)this.getApplication()).redirectToLoginIfNeeded();
    }
}
