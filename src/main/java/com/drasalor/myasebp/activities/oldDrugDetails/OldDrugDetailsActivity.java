/*
 * Shows the details of one drug, named by the "drugName" intent extra, by handing that name to a
 * presenter and filling the layout when the presenter calls back through the DrugDetailsView
 * methods. onCreate reads the extras, tells the presenter whether the screen came from search and
 * requests the load, then builds the alternatives and links lists. The presenter drives the
 * loading, content and error panels through the show/hide callbacks, and the retry button reloads
 * the same name. The presenter is marked active in onCreate and inactive in onDestroy.
 */
package com.drasalor.myasebp.activities.oldDrugDetails;

import app.adapters.DrugAlternativesAdapter;
import app.adapters.DrugLinksAdapter;
import app.ui.binding.MainScreenBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V1.OldDrugDetailsModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.utils.AutoMeasureEnabledLinearLayoutManager;

import java.util.ArrayList;

import olddrugdetails.OldDrugDetailsPresenter;
import drugdetails.DrugDetailsView;
import base.BaseActivity;

public class OldDrugDetailsActivity extends BaseActivity implements DrugDetailsView {

    private MainScreenBinding binding;
    private DrugAlternativesAdapter alternativesAdapter;
    private DrugLinksAdapter linksAdapter;

    private OldDrugDetailsPresenter presenter;
    private String drugName; // Name of the drug, read from the intent extras
    private Boolean drugDetailsOpenedFromSearch = true;

    /**
     * Copies the model into the views; each optional section (extra coverage detail, alternatives,
     * links, maintenance card, footnote) is hidden when the model has no data for it, so a sparse
     * model leaves only name, coverage and usage on screen.
     */
    private void bindDrugDetails(OldDrugDetailsModel source) {
        binding.textE.setText(source.getProductName());
        binding.textB.setText(source.getSimpleCoverage());
        binding.imageView.setImageResource(getCoverageIconResource(source.getDrugCoverageIcon()));

        if (source.getCoverageDescriptionAdditionalDetail() != null && !source.getCoverageDescriptionAdditionalDetail().isEmpty()) {
            binding.textA.setText(source.getCoverageDescriptionAdditionalDetail());
        } else {
            binding.textA.setVisibility(View.GONE);
        }

        binding.textG.setText(source.getUsage());

        // Alternatives
        if ((source.getAlternativeType() != null && !source.getAlternativeType().isEmpty()) && source.getAlternatives().size() > 0) {
            // Reached only when the alternative type is non-empty and at least one alternative
            // exists; the size check runs only after the type check passes, and the type text
            // becomes the section title.
            binding.linearContainer.setVisibility(View.VISIBLE);
            binding.titleText.setText(source.getAlternativeType());
            alternativesAdapter.addAlternatives(source.getAlternatives());
        } else {
            binding.linearContainer.setVisibility(View.GONE);
        }

        // Links
        if (source.getLinks() != null && source.getLinks().size() > 0) {
            binding.linearD.setVisibility(View.VISIBLE);
            linksAdapter.addLinks(source.getLinks());
        } else {
            binding.linearD.setVisibility(View.GONE);
        }

        // Maintenance Drug
        if (source.isMaintenanceDrug()) {
            binding.cardView.setVisibility(View.VISIBLE);
        } else {
            binding.cardView.setVisibility(View.GONE);
        }

        // Footnote

        if (source.getFootnote().isEmpty()) {
            binding.textD.setVisibility(View.GONE);
        } else {
            binding.textD.setVisibility(View.VISIBLE);
            binding.textD.setText(source.getFootnote());
        }
    }

    /**
     * Maps the coverage enum to its drawable; any value other than the three named ones falls
     * through to the hidden-info icon.
     */
    private int getCoverageIconResource(Enums.DrugCoverageIcon coverageIcon) {

        switch (coverageIcon) {
            case COVERED:
                return R.drawable.ic_covered;
            case PARTIALLY_COVERED:
                return R.drawable.ic_partially_covered;
            case NOT_COVERED:
                return R.drawable.ic_not_covered;
            default:
                return R.drawable.ic_coverage_info_hidden;
        }
    }


    /**
     * getBoolean returns false for a missing key, so if extras exist without
     * "drugDetailsOpenedFromSearch" the flag becomes false; it keeps its initial true only when
     * the intent has no extras at all. drugName stays null when absent.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                drugName = getIntent().getExtras().getString("drugName");
                drugDetailsOpenedFromSearch = getIntent().getExtras().getBoolean("drugDetailsOpenedFromSearch");
            }
        }
    }

    /**
     * Clears the error panel, then asks the presenter to load the same drugName again, so a second
     * failure shows the panel afresh.
     */
    private void onRetryClicked(View view) {
        hideError();
        presenter.loadDetails(drugName);
    }


    private void loadDrugDetails() {
        readIntentExtras();
        // The search flag is given to the presenter before loadDetails, so it is already set when
        // the load starts.
        presenter.setDrugDetailsOpenedFromSearch(drugDetailsOpenedFromSearch);
        presenter.loadDetails(drugName);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.DRUG_SEARCH_TITLE));
        }
    }

    //region DrugDetailsView
    @Override
    public void showDrugDetails(OldDrugDetailsModel drugSearchResultModel) {
        bindDrugDetails(drugSearchResultModel);
    }

    @Override
    public void hideContent() {
        binding.linearB.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.linearB.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        binding.linearE.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        binding.linearE.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        String errorMessage = getString(R.string.MSG_DRUG_DETAILS_TRY_AGAIN);
        // The try-again string is used as a format pattern with drugName as its argument,
        // formatted with Locale.CANADA.
        binding.textC.setText(String.format(java.util.Locale.CANADA, errorMessage, drugName));
        binding.linearC.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        binding.linearC.setVisibility(View.GONE);
    }
    //endregion

    //region Base Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // When redirectToLoginIfNeeded returns false, the rest of setup is skipped and presenter
        // stays null, which is why onDestroy checks for null.
        if (!((MyDrasalorApplication)this.getApplication()).redirectToLoginIfNeeded()) {
            return;
        }


        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getOldDrugDetailsPresenter();
        presenter.attach(this);
        presenter.setActive(true);
        setupToolbar();
        // Runs before the adapters are built, so the drugName handed to DrugAlternativesAdapter
        // below is the one read from the intent here.
        loadDrugDetails();

        // Alternatives
        RecyclerView.LayoutManager layoutManager = new AutoMeasureEnabledLinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        alternativesAdapter = new DrugAlternativesAdapter(this, drugName);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(alternativesAdapter);
        // Links
        layoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView2.setLayoutManager(layoutManager);
        linksAdapter = new DrugLinksAdapter(((MyDrasalorApplication) getApplication()).getApplicationModule().getEventLogger());
        binding.recyclerView2.setAdapter(linksAdapter);

        alternativesAdapter.addAlternatives(new ArrayList<>());

        binding.button.setOnClickListener(view -> OldDrugDetailsActivity.this.onRetryClicked(view));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Pairs with setActive(true) in onCreate.
            presenter.setActive(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        // Re-checks the login redirect on every resume; unlike onCreate, the result is ignored.
        super.onResume();
        ((MyDrasalorApplication)this.getApplication()).redirectToLoginIfNeeded();
    }

    //endregion
}
