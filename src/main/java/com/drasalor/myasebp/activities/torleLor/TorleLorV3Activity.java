/*
 * A drug search screen that passes typed queries to a search presenter and shows what the
 * presenter sends back through the DrugSearchV3View callbacks. onCreate inflates the layout first
 * and stops if the user must log in or no presenter is available. Otherwise it attaches the view,
 * requests coverage restriction links, and wires the results adapter, title, search view and list.
 * Each change to the query goes through a Handler debounce before runSearch calls
 * presenter.search. The presenter then toggles the loading, empty, results and error parts of the
 * layout.
 */
package com.drasalor.myasebp.activities.torleLor;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DrugSearchResultAdapter;
import app.torlelor.DrugSearchV3Presenter;
import app.torlelor.DrugSearchV3View;
import app.ui.binding.SearchScreenBinding;
import drug.ui.TorleLorViews;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;
import com.drasalor.myasebp.model.Models.Enums.TorleLorV3SearchType;

import java.util.List;

public class TorleLorV3Activity extends AppCompatActivity implements DrugSearchV3View, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private DrugSearchV3Presenter presenter;

    private DrugSearchResultAdapter resultsAdapter;
    private SearchScreenBinding binding;
    private SearchView searchView;

    /**
     * Created on the thread that builds the activity. Together with pendingSearch, it debounces
     * queries so that only text left unchanged for searchDelayMs (100 ms) is searched.
     */
    private final android.os.Handler handler = new android.os.Handler();
    private final long searchDelayMs = 100;
    private Runnable pendingSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the login check, so the activity has a content view even when onCreate
        // returns early.
        inflateLayout();
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }
        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getTorleLorV3Presenter();
        // With no presenter, onCreate stops here, so the search view, list and licence notice are
        // never set up.
        if(presenter == null){
            return;
        }
        presenter.attachView(this);
        presenter.onStop();
        presenter.loadCoverageRestrictionLinks(this);
        resultsAdapter = new DrugSearchResultAdapter(this);
	    binding.recyclerView.setAdapter(resultsAdapter);
        binding.retryButton.setOnClickListener(this::onClearSearchClicked);

	    setupTitle();
	    setupSearchView();
	    setupResultsList();
        showLicenceNotice();
    }

    /**
     * Shows the empty state and empties the query without submitting it. The text change still
     * reaches onQueryTextChange, which schedules a search for the empty string.
     */
    private void onClearSearchClicked(View view) {
        showEmptyState();
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.attachView(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
            presenter.onStop();
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Cancels the search scheduled by the previous change and schedules this one. Typing "abc"
        // within 100 ms posts three runnables, but only runSearch("abc") runs. Returning false
        // leaves SearchView's default handling in place.
        handler.removeCallbacks(pendingSearch);
        pendingSearch = () -> runSearch(query);
        handler.postDelayed(pendingSearch, searchDelayMs);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        hideKeyboard();
        return true;
    }

    @Override
    public boolean onClose() {
        finish();
        return false;
    }

    @Override
    public void resetView() {
        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void showResults(List<DrugSearchResultModel> result, TorleLorV3SearchType searchType) {
        // A null result empties the list. Otherwise the adapter receives the results together with
        // the search type that produced them.
        if (result != null) {
            resultsAdapter.setResults(result, searchType);
        } else {
            resultsAdapter.clear();
        }
    }

    @Override
    public void showInvalidQuery() {
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        binding.listLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyResults(TorleLorV3SearchType searchType) {
        // Shows a not-found message chosen by search type and also hides the invalid-query text.
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getNotFoundMessage(searchType));

        clearErrors();
    }

    @Override
    public void hideLoadingState() {
        binding.listLayout.setVisibility(View.GONE);
    }

    @Override
    public void showResultsList() {
        // showResultsList and showEmptyState are opposites: each shows one of headerLayout and
        // cardView and hides the other.
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.cardView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResults() {
        binding.searchCard.setVisibility(View.GONE);
    }

    @Override
    public void clearErrors() {
        binding.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showResultsVisible() {
        binding.searchCard.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses searchView's window token, so setupSearchView must already have run.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    // region Control Setup & Customization

    /**
     * Sets up basic searchview parameters.
     */
    private void setupSearchView() {
        searchView = binding.searchView;
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // The keyboard's action key is set to search.
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the field can take the full available width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Starts expanded and focused instead of as a collapsed search icon.
        searchView.setIconified(false);
        searchView.requestFocus();
    }

    private void setupTitle() {
        binding.toolbar.setTitle("Drug Search");
    }

    private void showLicenceNotice() {
        String licenceText = getString(2131952391);
        TorleLorViews.setTitleLink(this, binding.countText,
                "The drug information presented contains information licensed under the", "Open Government Licence - Canada.", licenceText);
    }

    private void setupResultsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    // endregion

    // region Search Operations

    private String getNotFoundMessage(TorleLorV3SearchType searchType) {
        // Search types other than NAME and DIN get an empty message rather than null.
        String message = "";
        switch (searchType) {
            case NAME:
                message = "Drug not found. Please update your \nsearch or try searching by DIN.";
                break;
            case DIN:
                message = "DIN not found. Please update your \nsearch or try searching by name.";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Starts a drug search.
     *
     * @param query string to search by.
     */
    private void runSearch(String query) {
        // runSearch runs later from the handler, so it checks presenter for null again.
        if (presenter != null) {
            presenter.search(query);
        }
    }

    // endregion

    // region Layout Operations

    private void inflateLayout() {
        binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    // endregion
}
