/*
 * Shows a searchable, filterable list of ineligible providers and a disclaimer dialog, and keeps
 * the search and filter state in an EvvaBexPresenter taken from the application's member module.
 * onCreate attaches this activity as the presenter's view and asks it to refresh. The EvvaBexView
 * methods at the end of the class update the progress bar, list, empty view and filter row. Search
 * text reaches the presenter on every edit. The filter is picked from a dialog listing the
 * presenter's filter types. When the login check in onCreate returns false, the presenter field
 * stays null, so onResume and onDestroy test it before use.
 */
package com.drasalor.myasebp.activities.evvabex;

import app.ui.binding.SearchToolbarBinding;

import app.adapters.IneligibleProviderAdapter;
import app.adapters.StringSpinnerAdapter;

import app.evvabex.EvvaBexPresenter;
import app.evvabex.EvvaBexView;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.IneligibleProviderViewModel;

import java.util.List;

/**
 * Searchable, filterable list of ineligible providers. The disclaimer dialog appears on open
 * while the presenter asks for the popup.
 */
public class EvvaBexActivity extends AppCompatActivity
        implements EvvaBexView {

    /**
     * Set in onCreate only after the login check passes, so it can be null in the later lifecycle
     * methods.
     */
    private EvvaBexPresenter presenter;
    private SearchToolbarBinding binding;

    /**
     * Rebuilt each time the provider dialog opens with a non-empty list. onProviderSelected reads
     * the chosen key from it by position.
     */
    private StringSpinnerAdapter providerAdapter;
    private SpannableString disclaimerText;

    /**
     * Runs on every edit, so each typed or deleted character sends the whole current text to the
     * presenter and logs one more search event.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            EvvaBexActivity.this.presenter.setSearchQuery(s.toString());
            EvvaBexActivity.this.presenter.trackSearch();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = SearchToolbarBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        MyDrasalorApplication app = (MyDrasalorApplication) this.getApplication();
        // A false result stops setup here: no presenter, toolbar or click listeners are attached.
        if (!app.redirectToLoginIfNeeded()) {
            return;
        }

        this.presenter = app.getMemberModule()
                .getEvvaBexPresenter();
        this.presenter.setView(this);
        this.presenter.refresh();
        this.setupToolbar();

        this.presenter.logEvent(EventCategory.FeatureUsage, AnalyticsEvent.IneligiblePageViewed);

        // The disclaimer opens on create only when the presenter says the filter popup should not
        // be shown. The info button can open it at any time.
        if (!this.presenter.shouldShowFilterPopup()) {
            this.showDisclaimerDialog();
        }

        this.binding.searchInput.addTextChangedListener(this.textWatcher);
        this.binding.navButton.setOnClickListener(this::onInfoClicked);
        this.binding.clearButton.setOnClickListener(this::onRetryClicked);
        this.binding.submitButton.setOnClickListener(this::onProviderListClicked);
    }

    @Override
    public void onResume() {
        super.onResume();

        MyDrasalorApplication app = (MyDrasalorApplication) this.getApplication();
        // The same login check runs on every resume, and a false result skips the refresh.
        if (!app.redirectToLoginIfNeeded()) {
            return;
        }

        // A null presenter means onCreate stopped early, so the activity closes instead of running
        // without one.
        if (this.presenter != null) {
            this.presenter.logEvent(EventCategory.FeatureUsage, AnalyticsEvent.IneligiblePageViewed);
            this.presenter.refresh();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the presenter's reference to this activity and asks it to clear its filters.
        if (this.presenter != null) {
            this.presenter.setView(null);
            this.presenter.clearFilters();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Easy to create a dialog with title when the view must be inflated. Create, don't show.
     * @param title title of the dialog
     * @param dialogResource resource to inflate into dialog
     * @return a data pair containing the builder and inflated view
     */
    private Pair<AlertDialog.Builder, View> createDialog(String title, @LayoutRes int dialogResource) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The title view is inflated against the root only to get layout params. attachToRoot is
        // false, so it is not added to the activity's layout. Nothing is shown here; the caller
        // creates and shows the dialog from the returned builder.
        View titleView = getLayoutInflater().inflate(R.layout.view_dialog_title,
                this.binding.getRoot(), false);
        ((TextView) titleView.findViewById(R.id.dialog_title)).setText(title);
        dialogBuilder.setCustomTitle(titleView);

        View dialogView = getLayoutInflater().inflate(dialogResource, null);
        dialogBuilder.setView(dialogView);

        return new Pair<>(dialogBuilder, dialogView);
    }

    private void showProviderList() {
        Pair<AlertDialog.Builder, View> dialogData = this.createDialog(this.getString(R.string.provider_list), R.layout.view_dialog_spinner);
        AlertDialog.Builder dialogBuilder = dialogData.first;
        View dialogView = dialogData.second;

        List<String> providerList = this.presenter.getFilterTypes();
        final ListView listView = dialogView.findViewById(R.id.dialog_spinner);
        TextView emptyView = dialogView.findViewById(R.id.spinner_empty_view);
        // For a null or empty list no adapter is built and only the empty view shows, so no item
        // click can reach onProviderSelected.
        if (providerList != null && providerList.size() > 0) {
            this.providerAdapter = new StringSpinnerAdapter(this);
            this.providerAdapter.addAll(providerList);
            emptyView.setVisibility(View.GONE);
            listView.setAdapter(this.providerAdapter);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // The listener captures the created dialog so that picking an item can dismiss it.
        listView.setOnItemClickListener((parent, view, position, id) -> onProviderSelected(dialog, parent, view, position, id));
    }

    //region button click handlers

    private void onInfoClicked(View view) {
        this.showDisclaimerDialog();
    }

    private void onRetryClicked(View view) {
        this.presenter.resetFilter();
    }

    private void onProviderListClicked(View view) {
        this.showProviderList();
    }

    private void onProviderSelected(AlertDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        // The position indexes providerAdapter, the adapter that showProviderList set on this
        // list.
        String filterKey = this.providerAdapter.getItem(position);
        this.presenter.selectFilterType(filterKey);
        this.presenter.trackFilter();
        dialog.dismiss();
    }

    //endregion

    //region disclaimer

    private void onDialogCancelled(DialogInterface dialog, int id) {
        // This handles the OK button: it tells the presenter the popup was dismissed, then closes
        // the dialog.
        this.presenter.dismissFilterPopup();
        dialog.dismiss();
    }

    private void showDisclaimerDialog() {
        String ineligibleDisclaimerOne = this.getString(R.string.ineligible_disclaimer_one);
        String ineligibleDisclaimerTwo = this.getString(R.string.ineligible_disclaimer_two);

        // The message is firstPart, a space, the link text, a space, then secondPart. The span
        // offsets below rely on exactly these single-space joins.
        String firstPart = ineligibleDisclaimerOne + ' ' + ineligibleDisclaimerTwo + ' ' + this.getString(R.string.ineligible_disclaimer_three);
        String protectYourRetirementText = this.getString(R.string.protect_your_retirement);
        String secondPart = this.getString(R.string.ineligible_disclaimer_four);



        String disclaimerMessage = firstPart + ' ' + protectYourRetirementText + ' ' + secondPart;

        this.disclaimerText = new SpannableString(disclaimerMessage);

        URLSpan urlSpan = new URLSpan("https://benefits.example/protect");
        // Covers exactly the link text. With a firstPart of 10 characters and link text of 5, the
        // span runs from 11 to 16 and skips the space at index 10.
        this.disclaimerText.setSpan(urlSpan, firstPart.length() + 1, firstPart.length() + protectYourRetirementText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan headingSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the second disclaimer string plus the space after it. With a first string of 4
        // characters and a second of 6, the second string occupies indices 5 to 10, and the span 5
        // to 12 (end exclusive) also takes the space at 11.
        this.disclaimerText.setSpan(headingSpan, ineligibleDisclaimerOne.length() + 1, ineligibleDisclaimerTwo.length() + ineligibleDisclaimerOne.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.presenter.logEvent(EventCategory.UserAction, AnalyticsEvent.ViewExclamationPopup);
        Dialog disclaimerDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(this.disclaimerText)
                .setNegativeButton(R.string.ok, (DialogInterface.OnClickListener) this::onDialogCancelled)
                .create();
        disclaimerDialog.show();
        // The message view exists only after show(), so the lookup comes after it.
        // LinkMovementMethod makes the URL span respond to taps.
        TextView msgTxt = disclaimerDialog.findViewById(android.R.id.message);
        if (msgTxt != null) {
            msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    //endregion

    //region view setup

    private void setupToolbar() {
        this.setSupportActionBar(this.binding.toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle(this.getString(R.string.ineligible_providers));
        }
    }

    //endregion

    @Override
    public void onFilterApplied() {
        // A null label hides the filter row entirely; any other label is shown in the title text.
        CharSequence label = this.presenter.getFilterLabel();
        if (label == null) {
            this.binding.filterRow.setVisibility(View.GONE);
        } else {
            this.binding.filterRow.setVisibility(View.VISIBLE);
            this.binding.titleText.setText(label);
        }
    }

    //region list view

    @Override
    public void showLoading() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProviders(List<IneligibleProviderViewModel> providers) {
        // A null or empty list looks the same as a failed fetch: the empty view replaces the list.
        if (providers == null || providers.isEmpty()) {
            this.showFetchFailure();
        } else {
            this.binding.includedToolbar.recyclerView.setVisibility(View.VISIBLE);
            this.binding.includedToolbar.emptyView.setVisibility(View.GONE);
            // Each call builds a new adapter and layout manager instead of updating the existing
            // ones.
            IneligibleProviderAdapter adapter = new IneligibleProviderAdapter(providers);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            this.binding.includedToolbar.recyclerView.setLayoutManager(layoutManager);
            this.binding.includedToolbar.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showFetchFailure() {
        this.binding.includedToolbar.recyclerView.setVisibility(View.GONE);
        this.binding.includedToolbar.emptyView.setVisibility(View.VISIBLE);
    }

    //endregion
}
