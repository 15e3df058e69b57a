/*
 * An intermediate drug lookup screen. It receives a drug name and dosage in the launching intent,
 * passes them to its presenter and starts a search. It then shows either dosage groups or DIN
 * entries in a single list whose adapter is given the presenter. Back navigation first steps from
 * a dosage selection back to the group list before leaving the screen. The footer panel is hidden
 * on pause and shown again on later resumes, and the view is detached in onDestroy.
 */
package com.drasalor.myasebp.activities.torleLorIntermediary;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DrugNameAdapter;
import intermediary.DrugInquiryIntermediaryPresenter;
import app.drugintermediary.TorleLorIntermediaryView;
import app.ui.binding.HomeScreenBinding;
import analytics.AnalyticsEvent;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.drasalor.myasebp.activities.torleLor.TorleLorActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosageDIN;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TorleLorIntermediaryActivity extends AppCompatActivity implements TorleLorIntermediaryView {

	private DrugInquiryIntermediaryPresenter presenter;
	private HomeScreenBinding binding;
	DrugNameAdapter drugNameAdapter;
	LinearLayoutManager layoutManager;

	// true until the first onResume has run
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = HomeScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Returning here leaves presenter null, and onDestroy, onResume and onBackPressed all
		// guard against that.
		if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
			return;
		}

		setupToolbar();
		presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getTorleLorIntermediaryPresenter();
		presenter.attachView(this);

		// Without extras no search starts, and the subtitle keeps its layout text. A missing key
		// gives a null name or dosage.
		if (getIntent() != null && getIntent().getExtras() != null) {
			BaseBundle extras = getIntent().getExtras();

			String drugName   = extras.getString("drugName");
			String drugDosage = extras.getString("drugDosage");

			presenter.setDrugName(drugName);
			presenter.setDrugDosage(drugDosage);

			presenter.searchDrugs();

			binding.subtitleText.setText(drugName);
		}

		setupRecyclerView();
		setupClickListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.attachView(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hiding the footer on pause is paired with showDetails on later resumes, which slides it
		// back in.
		hideLoadingIndicator();
	}

	public void hideLoadingIndicator() {
		TransitionManager.beginDelayedTransition(binding.footerLayout, new Slide());
		binding.footerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();
		if (presenter != null) {
			presenter.logAction(AnalyticsEvent.ViewDrugSearchIntermediaryScreen);
		}

		// Details are shown again on every resume except the first.
		if (firstResume) {
			firstResume = false;
		} else {
			showDetails();
		}
	}

	@Override
	public void onBackPressed() {
		// While a dosage is selected, back returns to the group list: it hides the header, resets
		// the footer text, clears the selection and shows the groups again. Only with no selection
		// does the activity itself go back.
		if (presenter == null || !presenter.hasDosageSelection()) {
			super.onBackPressed();
		} else {
			showLoading();

			showNoDrugsMessage();
			presenter.setDosageSelected(false);
			showDrugGroups(presenter.getDrugGroups());
		}
	}

	@Override
	public void showNoDrugsMessage() {
		binding.footerText.setText(getString(2131951965));
	}

	@Override
	public void showPrompt() {
		binding.footerText.setText(getString(2131951964));
	}

	@Override
	public void showDins(List<DrugNameGroupDosageDIN> groups) {
		// The groups are copied into a raw ArrayList so that DIN entries and dosage groups can
		// share the adapter's setItems. After DINs the footer shows the prompt string; after
		// groups it shows the other footer string.
		final ArrayList items = new ArrayList<>(groups);
		drugNameAdapter.setItems(items);
		showPrompt();
	}

	@Override
	public void showDrugGroups(List<DrugNameGroupDosage> groups) {
		final ArrayList items = new ArrayList<>(groups);
		drugNameAdapter.setItems(items);
		showNoDrugsMessage();
	}

	@Override
	public void showLoading() {
		// The footer is registered for a fade and the header for a slide, but only the header's
		// visibility changes here.
		TransitionManager.beginDelayedTransition(binding.footerLayout, new Fade());
		TransitionManager.beginDelayedTransition(binding.headerLayout, new Slide());

		binding.headerLayout.setVisibility(View.GONE);
	}

	@Override
	public void showError(String errorMessage) {
		TransitionManager.beginDelayedTransition(binding.footerLayout, new Fade());
		TransitionManager.beginDelayedTransition(binding.headerLayout, new Slide());

		// The header that showLoading hides is shown again, with the error message in titleText.
		binding.headerLayout.setVisibility(View.VISIBLE);
		binding.titleText.setText(errorMessage);
	}

	//region UI setup

	/**
	 * Sets up the default action toolbar.
	 */
	private void setupToolbar() {
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			// The toolbar title is cleared, and the drug name is shown in subtitleText instead.
			getSupportActionBar().setTitle(null);
		}
	}

	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getApplicationContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		drugNameAdapter = new DrugNameAdapter(presenter);

		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(drugNameAdapter);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
		// Adds a vertical divider between list rows.
		binding.recyclerView.addItemDecoration(dividerItemDecoration);
	}

	private void setupClickListeners(){
		binding.contentLayout.setOnClickListener(this::openDrugSearch);
		binding.actionButton.setOnClickListener(this::onRetryClicked);
	}

	private void openDrugSearch(View view) {
		Intent intent = new Intent(TorleLorIntermediaryActivity.this, TorleLorActivity.class);
		// The full drug search screen is started with FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void onRetryClicked(View view) {
		// Hides the selection header before searching again with the presenter's stored name and
		// dosage.
		hideSelectionHeader();
		presenter.searchDrugs();
	}

	@Override
	public void showList() {
		// showList and hideList only change emptyLayout's visibility.
		binding.emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideList() {
		binding.emptyLayout.setVisibility(View.GONE);
	}

	@Override
	public void showSelectionHeader() {
		String messageFormat = getString(2131952024);
		// The format resource receives the presenter's drug name and is formatted with
		// Locale.CANADA.
		binding.bodyText.setText(String.format(Locale.CANADA, messageFormat, presenter.getDrugName()));
		binding.bodyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideSelectionHeader() {
		binding.bodyLayout.setVisibility(View.GONE);
	}

	@Override
	public void showDetails() {
		// Slides the footer back in, undoing hideLoadingIndicator.
		TransitionManager.beginDelayedTransition(binding.footerLayout, new Slide());
		binding.footerLayout.setVisibility(View.VISIBLE);
	}

	//endregion
}
