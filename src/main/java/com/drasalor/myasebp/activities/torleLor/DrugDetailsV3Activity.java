/*
 * Shows coverage details for one drug found either by identification number (DIN) or by name.
 * onCreate reads the search type and the matching search term from intent extras and asks the
 * presenter to search. The presenter answers through showDrugByDin or showDrugByName, which store
 * the returned model and call updateViews. Every field lookup first switches on searchType to
 * choose between the two models, so only the model for the current type is read. updateViews then
 * sets the product name, coverage text and background, the licence and disclaimer texts, the
 * restriction rows, and either the DIN details or the name's product table.
 */
package com.drasalor.myasebp.activities.torleLor;

import app.ui.binding.CardDetailBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StringUtils;

import app.resources3.ResourceCompat;
import drug.ui.TorleLorViews;

import app.torlelor.DrugDetailPresenter;
import app.torlelor.DrugDetailView;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugCoverageRestrictionModel.CoverageLevel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugProductSummaryModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchDinDetailModel;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchNameDetailModel;
import com.drasalor.myasebp.model.Models.Enums.CoverageRestrictionType;
import com.drasalor.myasebp.model.Models.Enums.TorleLorV3SearchType;

import java.util.ArrayList;
import java.util.List;

public class DrugDetailsV3Activity extends AppCompatActivity implements DrugDetailView {

    private DrugDetailPresenter presenter;
    private CardDetailBinding binding;

    String drugName;
    String drugIdentificationNumber;
    private TorleLorV3SearchType searchType;

    /**
     * Only the model that matches searchType is filled by the presenter callbacks; the helper
     * switches read only that one.
     */
    private DrugSearchNameDetailModel nameDetail;
    private DrugSearchDinDetailModel dinDetail;

    /**
     * Picks the coverage level from the DIN or name model by searchType; any other type counts as
     * NotCovered.
     */
    private CoverageLevel resolveCoverageLevel() {
        switch (searchType) {
            case DIN:
                return dinDetail.getCoverageLevel();
            case NAME:
                return nameDetail.getCoverageLevel();
            default:
                return CoverageLevel.NotCovered;
        }
    }

    /**
     * Maps the level to its display label; for example, CoveredWithConditions gives "COVERED WITH
     * CONDITIONS". A level with no case leaves the empty string.
     */
    private String getCoverageText() {

        String textValue = "";
        switch (resolveCoverageLevel()) {
            case Covered:
                textValue = "COVERED";
                break;
            case CoveredWithConditions:
                textValue = "COVERED WITH CONDITIONS";
                break;
            case NotCovered:
                textValue = "NOT COVERED";
                break;
        }

        return textValue;
    }

    private List<CoverageRestrictionType> getCoverageRestrictions() {
        switch (searchType) {
            case DIN:
                return dinDetail.getCoverageRestrictions();
            case NAME:
                return nameDetail.getCoverageRestrictions();
            default:
                return null;
        }
    }

    private String getProductName() {
        switch (searchType) {
            case DIN:
                return dinDetail.productName;
            case NAME:
                return nameDetail.cleansedDrugName;
            default:
                return null;
        }
    }

    /**
     * Coverage decides the restriction section: Covered and CoveredWithConditions list the
     * restriction rows, while NotCovered shows valueFour instead. The search type decides the
     * lower section: DIN shows its name link and ingredient details, and NAME hides the name and
     * fills the product table.
     */
    private void updateViews() {

        CoverageLevel result = resolveCoverageLevel();

        binding.valueThree.setText(getProductName());
        binding.valueOne.setText(getCoverageText());

        setCoverageBackground();
        showOpenLicence();

        if (result == CoverageLevel.Covered || result == CoverageLevel.CoveredWithConditions) {
            showRestrictions();
        } else {
            hideRestrictions();
        }
        showCoverageDisclaimer();

        if (this.searchType == TorleLorV3SearchType.DIN) {
            showDinName();
            showDinDetails();
        } else {
            hideDinName();
            showNameDetails();
        }

    }

    /**
     * Must run before anything touches binding, which is why onCreate calls it first.
     */
    private void initBinding() {
        binding = CardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupToolbar() {
        binding.toolbar.setTitle("Drug Details");
    }

    /**
     * Each coverage level has its own drawable resource for the details background; a level with
     * no case leaves the current background.
     */
    private void setCoverageBackground() {

        switch (resolveCoverageLevel()) {
            case Covered:
                binding.detailsLayout.setBackground(ResourceCompat.getDrawable(this, 2131230924));
                break;
            case CoveredWithConditions:
                binding.detailsLayout.setBackground(ResourceCompat.getDrawable(this, 2131230923));
                break;
            case NotCovered:
                binding.detailsLayout.setBackground(ResourceCompat.getDrawable(this, 2131230925));
                break;
        }
    }

    private void showCoverageDisclaimer() {
        // The link target comes from a string resource and is attached to the trailing link text
        // that follows the disclaimer sentence.
        String link = getString(2131951667);

        TorleLorViews.setTitleLink(
                this,
                binding.subtitleView,
                "Subject to plan coverage percentage and maximums, dispensing fee maximums, and other coverage details available for viewing on",
                "memberplan.example.",
                link
        );
    }

    /**
     * Only a NAME search has a product list; a DIN search gets null, which populateProductTable
     * treats as nothing to add.
     */
    private List<DrugProductSummaryModel> getProducts() {

        switch (searchType) {
            case NAME:
                return nameDetail.products;

        }

        return null;
    }

    private void populateProductTable() {

        List<DrugProductSummaryModel> products = getProducts();

        if (products == null || products.size() == 0) {
            return;
        }

        // Header row
        TableLayout table = this.binding.headerBinding.getRoot();
        // The table's first child is taken as its header row. Its TextViews are passed to
        // addSummaryRow together with each product, in list order.
        TableRow headerRow = (TableRow) table.getChildAt(0);

        List<TextView> headers = new ArrayList<>();

        for (int index = 0; index < headerRow.getChildCount(); index++) {
            headers.add((TextView) headerRow.getChildAt(index));
        }

        for (int index = 0; index < products.size(); ++index) {
            TorleLorViews.addSummaryRow(this, products.get(index), table, headers);
        }
    }

    private void showOpenLicence() {

        String link = getString(2131952391);

        TorleLorViews.setTitleLink(
                this,
                binding.valueFive,
                "The drug information presented contains information licensed under the",
                "Open Government Licence - Canada.",
                link
        );
    }

    public void hideDinName() {
        binding.titleView.setVisibility(View.GONE);
        binding.titleView.setText("");
    }

    /**
     * Hiding the restrictions also shows valueFour, the view that replaces them; showRestrictions
     * does the reverse.
     */
    public void hideRestrictions() {
        binding.rowOne.setVisibility(View.GONE);
        binding.valueFour.setVisibility(View.VISIBLE);
    }

    public void showDinDetails() {
        binding.rowTwo.setVisibility(View.VISIBLE);
        binding.rowThree.setVisibility(View.GONE);

        // Each list is joined with a bare comma; for example, ingredients "A" and "B" show as
        // "A,B" with no space.
        String ingredients = String.join(",", dinDetail.activeIngredients);
        binding.valueTwo.setText(ingredients);

        String company = dinDetail.companyName;
        binding.labelTwo.setText(company);

        String forms = String.join(",", dinDetail.dosageForms);
        binding.labelOne.setText(forms);

        String routes = String.join(",", dinDetail.routes);
        binding.labelThree.setText(routes);

        // The DIN details sit in rowTwo, so the licence text is anchored below it; showNameDetails
        // anchors it below rowThree instead.
        alignTableBelowIngredients();
    }

    public void showNameDetails() {

        binding.rowThree.setVisibility(View.VISIBLE);
        binding.rowTwo.setVisibility(View.GONE);

        populateProductTable();
        alignTableBelowNotes();
    }

    public void showDinName() {

        // Returns early when no DIN model has arrived, leaving the title view as it was.
        if (this.dinDetail == null) {
            return;
        }

        binding.titleView.setVisibility(View.VISIBLE);
        TorleLorViews.setNameLink(
                this,
                binding.titleView,
                dinDetail.cleansedDrugName,
                dinDetail.din
        );

    }

    public void showRestrictions() {

        binding.rowOne.setVisibility(View.VISIBLE);
        binding.valueFour.setVisibility(View.GONE);

        List<CoverageRestrictionType> coverages = getCoverageRestrictions();

        // Each restriction adds one icon row to rowOne. Its description comes from an array
        // indexed by searchType.value, which picks the variant for the current search type.
        for (CoverageRestrictionType restriction: coverages) {

            LinearLayout view = TorleLorViews.createIconRow(
                    this,
                    restriction.coverageRestrictionIcon(this),
                    restriction.coverageRestrictionHeading(),
                    restriction.coverageRestrictionUrl(),
                    restriction.coverageRestrictionDesc(this)[searchType.value]

            );
            binding.rowOne.addView(view);

        }
    }

    @Override
    public void showLoading() {
        binding.rowFive.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.rowFive.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();

        if(!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) return;
        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getDrugDetailsV3Presenter();
        if(presenter == null) return;

        presenter.attachView(this);

        setupToolbar();

        presenter.onPause();

        // Get drug data from intent extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            drugName = extras.getString("drugName");
            drugIdentificationNumber = extras.getString("drugIdentificationNumber");

            // The search type arrives as an int extra and is converted by intToSearchType; without
            // extras, searchType stays unset.
            int id = extras.getInt("torleLorSearchType");
            searchType = TorleLorV3SearchType.intToSearchType(id);
        }

        // A search runs only when the type has its matching term and that term is non-empty. For
        // example, type DIN with a blank identifier falls through to presenter.onResume().
        if(searchType == TorleLorV3SearchType.DIN && !StringUtils.isNullOrEmpty(this.drugIdentificationNumber)) {
            presenter.searchByDin(this.drugIdentificationNumber);
        }
        else if(searchType == TorleLorV3SearchType.NAME && !StringUtils.isNullOrEmpty(this.drugName)) {
            presenter.searchByName(drugName);
        }
        else {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.attachView(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        if(presenter != null) {
            presenter.onPause();
        }

    }


    @Override
    public void showDrugByName(DrugSearchNameDetailModel nameDetailModel) {
        // Stores the model before updateViews, which reads it through the searchType switches.
        this.nameDetail = nameDetailModel;
        updateViews();
    }

    @Override
    public void showDrugByDin(DrugSearchDinDetailModel dinDetailModel) {
        this.dinDetail = dinDetailModel;
        updateViews();
    }

    public void alignTableBelowIngredients() {
        // Sets the constraint directly on valueFive's existing layout params, so its top follows
        // the bottom of rowTwo.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.valueFive.getLayoutParams();
        params.topToBottom = binding.rowTwo.getId();
    }

    public void alignTableBelowNotes() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.valueFive.getLayoutParams();
        params.topToBottom = binding.rowThree.getId();
    }
}
