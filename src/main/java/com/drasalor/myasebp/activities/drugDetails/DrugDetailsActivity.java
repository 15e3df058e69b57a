/*
 * Shows the details of one drug as a view driven by a TorleLorPresenter. onCreate reads the drug
 * name, dosage and identification number from intent extras, shows the name and dosage, and asks
 * the presenter to load details. The presenter then calls back the TorleLorView methods, which
 * fill the layout, build the alternatives and term-link lists, and store the generic name, dosage
 * code and identifier. A tap on the generic name uses those stored values to open another drug
 * page. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.drasalor.myasebp.activities.drugDetails;

import app.ui.binding.ScrollDetailBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.IntentNavigator;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.drasalor.myasebp.activities.torleLor.TorleLorActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugAlternativeViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugTermLink;

import drug.inquiry.TorleLorPresenter;
import drug.inquiry.TorleLorView;
import drug.ui.StatusStyle;

import app.adapters.DrugTermLinkAdapter;
import app.adapters.DrugAlternativesAdapter2;

import analytics.AnalyticsEvent;

import java.util.List;
import java.util.Locale;

@DeepLink({
        "memberplan://drugDetails",
})
public class DrugDetailsActivity extends AppCompatActivity implements
        TorleLorView {

    private TorleLorPresenter presenter;
    private ScrollDetailBinding binding;
    private String drugName;
    private String drugDosage;
    private String drugIdentificationNumber;

    // Filled only by the presenter callbacks showGenericDrugName, showGenericDosage and
    // showDrugIdentificationNumber. They stay null until those run, and they feed shareDrug.
    private String searchName = null;
    private String searchCode = null;
    private String searchIdentifier = null;

    private void openTorleLor(View view) {
        Intent intent = new Intent(this, TorleLorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    // Opens the generic drug picked up from the presenter. With no identifier it goes to the
    // intermediary screen with the name and code; otherwise it goes straight to the details screen
    // for that identifier.
    private void shareDrug(View view) {
        if (searchIdentifier == null){
            IntentNavigator.openDrugIntermediary(this, searchName, searchCode, false);
        }
        else {
            IntentNavigator.openDrugDetails(this, searchName, searchCode, searchIdentifier, false);
        }
    }

    private void openProductUrl(View view) {
        openBrowser(presenter.getMoreInfoLink());
    }

    // Hides the error panel before reloading with the same name and identifier taken from the
    // intent, so a new failure shows the panel again through showError.
    private void retryLoad(View view) {
        hideContent();
        // Retry loading the details
        presenter.loadDrugDetails(drugName, drugIdentificationNumber);
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
    }

    private void setupClickListeners() {

        // valueTwo is the underlined generic name set by showGenericName, so tapping it runs
        // shareDrug.
        binding.contentLayout.setOnClickListener(this::openTorleLor);

        binding.valueTwo.setOnClickListener(this::shareDrug);

        binding.rowTwo.setOnClickListener(this::openProductUrl);

        binding.actionButton.setOnClickListener(this::retryLoad);
    }

    LinearLayoutManager alternativesLayoutManager;
    LinearLayoutManager termsLayoutManager;
    DrugTermLinkAdapter termsAdapter;

    DrugAlternativesAdapter2 alternativesAdapter;

    // Replaces the term-link list with a fresh empty adapter. termsAdapter is null until this
    // runs, so showTermLinkList depends on this being called first.
    @Override
    public void clearTermLinks() {
        termsLayoutManager = new LinearLayoutManager(getApplicationContext());
        termsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        termsAdapter = new DrugTermLinkAdapter(this);
        binding.secondaryList.setLayoutManager(termsLayoutManager);
        binding.secondaryList.setAdapter(termsAdapter);
    }

    @Override
    public void showGenericDrugName(String name) {
        searchName = name;
    }

    @Override
    public void showDynamicDescription(String html) {
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setText(Html.fromHtml(html));
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showGenericDosage(String code) {
        searchCode = code;
    }

    // Builds a new alternatives adapter for the given name and attaches it to itemList.
    // showAlternatives adds into this adapter, so this call must come before it.
    @Override
    public void setDrugName(String name) {
        alternativesLayoutManager = new LinearLayoutManager(getApplicationContext());
        alternativesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        alternativesAdapter = new DrugAlternativesAdapter2(this, name);
        binding.itemList.setLayoutManager(alternativesLayoutManager);
        binding.itemList.setAdapter(alternativesAdapter);
    }

    @Override
    public void showUsage(String summary) {
        binding.captionView.setText(summary);
    }

    @Override
    public void showAlternatives(String summary, List<DrugAlternativeViewModel> alternatives) {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.titleView.setText(summary);

        alternativesAdapter.addDrugs(alternatives);
    }

    @Override
    public void showMoreInfoLink() {
        binding.rowTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        binding.labelOne.setText(title);
    }

    @Override
    public void showDrugIdentificationNumber(String din) {
        searchIdentifier = din;
    }

    @Override
    public void showProductText(String text) {
        binding.valueFour.setText(text);
    }

    @Override
    public void showLoading() {
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.footerLayout.setVisibility(View.GONE);
    }

    // Null and empty strings hide their row the same way. The name shows in valueThree, while the
    // dosage row is toggled as a whole with its text in labelTwo.
    @Override
    public void setDrugNameAndDosage(String drugName, String drugDosage) {
        // Display drug name if provided
        if (drugName != null && !drugName.isEmpty()) {
            binding.valueThree.setVisibility(View.VISIBLE);
            binding.valueThree.setText(drugName);
        } else {
            binding.valueThree.setVisibility(View.GONE);
        }

        // Display dosage information if provided
        if (drugDosage != null && !drugDosage.isEmpty()) {
            binding.rowThree.setVisibility(View.VISIBLE);
            binding.labelTwo.setText(drugDosage);
        } else {
            binding.rowThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // The resource string is a format pattern that receives drugIdentificationNumber, which is
        // null when the intent carried no extras. Locale.CANADA fixes the formatting locale.
        String errorMessage =
                getString(2131952024);

        binding.noteView.setText(
                String.format(Locale.CANADA, errorMessage, drugIdentificationNumber)
        );

        binding.panelTwo.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideContent() {
        binding.panelTwo.setVisibility(View.GONE);
    }

    @Override
    public void showDescription(String description) {
        binding.valueView.setText(description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When redirectToLoginIfNeeded returns false, setup stops here, after the layout is set
        // but before any presenter or listener is wired.
        if(!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) return;

        setupToolbar();


        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getDrugDetailsPresenter();
        // With no presenter, the screen keeps only its layout and toolbar; onDestroy and onResume
        // both check for null for this case.
        if(presenter == null) return;
        presenter.attachView(this);
        presenter.trackAction(AnalyticsEvent.ViewDrugDetailsV2Screen);

        // Get drug data from intent extras
        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            drugName = extras.getString("drugName");
            drugDosage = extras.getString("drugDosage");
            drugIdentificationNumber = extras.getString("drugIdentificationNumber");


        }
        // The name and dosage are shown from the extras at once, before any presenter callback
        // arrives, and click listeners are set last.
        setDrugNameAndDosage(drugName, drugDosage);
        presenter.loadDrugDetails(drugName, drugIdentificationNumber);

        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.attachView(null);
        }

    }

    // The toolbar's up arrow (android.R.id.home) acts as the back button; other items go to the
    // default handling.
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        if(presenter != null) {
            presenter.trackAction(AnalyticsEvent.ViewDrugDetailsV2Screen);
        }
    }


    @Override
    public void showGenericName(String name) {
        binding.rowSix.setVisibility(View.VISIBLE);

        // The UnderlineSpan covers the whole name, from 0 to its length, marking it as the
        // tappable text that shareDrug handles.
        SpannableString content = new SpannableString(name);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.valueTwo.setText(content);
    }

    @Override
    public void clearTermLinksPanel() {
        binding.rowEight.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetDetails() {
        binding.rowFour.setVisibility(View.GONE);
    }

    // The title text is parsed as HTML, and LinkMovementMethod makes any anchors in it clickable.
    @Override
    public void showCustomTitle(String title) {
        binding.labelOne.setText(Html.fromHtml(title));
        binding.labelOne.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showOutcome(String outcome) {
        // One status colour, looked up from the outcome string, tints the divider, the footer icon
        // text and the title.
        binding.divider.setBackgroundColor(StatusStyle.getStatusColor(this, outcome));

        binding.footerView.setText(StatusStyle.getStatusIcon(outcome));
        binding.footerView.setTextColor(StatusStyle.getStatusColor(this, outcome));
        binding.labelOne.setTextColor(StatusStyle.getStatusColor(this, outcome));
    }

    @Override
    public void showTermLinkList(List<DrugTermLink> termLinks) {
        binding.rowEight.setVisibility(View.VISIBLE);
        termsAdapter.setLinks(termLinks);
    }

    @Override
    public void showContent() {
        binding.rowFour.setVisibility(View.VISIBLE);
    }
}
