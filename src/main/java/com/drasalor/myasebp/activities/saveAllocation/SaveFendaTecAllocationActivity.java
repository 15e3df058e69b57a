/*
 * Edits a spending account allocation for one coverage period, identified by the
 * COVERAGE_PERIOD_ID intent extra, through an allocation presenter from the member module. The
 * activity is the presenter's view: the presenter fills the two percentage inputs, the SIN prompt
 * and an expense plan text, and toggles progress and a card. Every edit to either percentage input
 * is forwarded to the presenter as it happens, while a save sends the HSA value and the typed SIN.
 * A successful save, or a period without coverage, ends the screen with RESULT_OK.
 */
package com.drasalor.myasebp.activities.saveAllocation;

import app.ui.binding.LoginFormBinding3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.util.Objects;

import app.allocation.AllocationPresenter;
import app.allocation.AllocationView;

/**
 * Lets the member set the spending account allocation for a coverage period.
 */
public class SaveFendaTecAllocationActivity extends AppCompatActivity implements AllocationView {
    private LoginFormBinding3 binding;
    private AllocationPresenter presenter;

    /**
     * Called before any save. While the presenter reports a save in progress, it shows a long
     * toast and returns true so saveAllocation stops. It dereferences presenter, so onCreate must
     * have passed the login check.
     */
    private boolean showBlockedMessageIfNeeded() {
        if (presenter.isSaving()) {
            Toast.makeText(this, 2131952474, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void onHelpClick(View v) {
        openWebLink();
    }

    private void onSaveClick(View v) {
        saveAllocation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginFormBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When the login redirect is taken the presenter is never created, which is why later
        // callbacks check it for null.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getSaveFendaTecAllocationPresenter();
        presenter.attachView(this);

        setupToolbar();

        // -1 is the default when the extra is absent and is treated as no period.
        int coveragePeriodId = getIntent().getIntExtra("COVERAGE_PERIOD_ID", -1);
        if (coveragePeriodId == -1) {
            finish();
        }
        presenter.loadCoveragePeriod(coveragePeriodId);

        // Listeners are attached after the load call, so text set before this point does not reach
        // the watchers.
        setupListeners();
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearErrors() {
        binding.passwordLayout.setErrorEnabled(false);
    }

    @Override
    public void disableSliders() {
        binding.card.setVisibility(View.GONE);
    }

    @Override
    public void enableSliders() {
       binding.card.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
       binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setExpensePlanText(String text) {
        // A null text leaves errorText's content and visibility as they were.
        if (text != null) {
            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(text);
        }
    }

    @Override
    public void setHsaSlider(Integer value) {
            // Once listeners are attached, setting the text fires the HSA watcher, so the value
            // goes back to the presenter through setHsaPercentage. A null value clears the field,
            // which the watcher then sends as Integer.MIN_VALUE.
            binding.emailInput.setText(value != null ? String.valueOf(value) : "");
            // Only for 100 is the cursor moved, to index 3, after the last digit.
            if (value != null && value == 100) {
                binding.emailInput.setSelection(String.valueOf(value).length());
            }
    }

    @Override
    public void setSocialInsuranceNumber(String sin) {
        binding.titleText.setVisibility(View.VISIBLE);
        // The SIN is inserted into a format string resource, and the input layout gets a hint
        // string.
        binding.titleText.setText(String.format(getString(2131952476), sin));
        binding.passwordLayout.setHint(getString(2131952480));
    }

    @Override
    public void setWsaSlider(Integer value) {
        binding.confirmInput.setText(value != null ? String.valueOf(value) : "");
        if (value != null && value == 100) {
            binding.confirmInput.setSelection(String.valueOf(value).length());
        }
    }

    @Override
    public void showInvalidSin() {
        // The error stays visible until clearErrors disables it.
        binding.passwordLayout.setError(getString(2131952478));
        binding.passwordLayout.setErrorEnabled(true);
    }

    @Override
    public void showNoCoverage() {
        // Uses the same result code as a successful save.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveError() {
        Toast.makeText(this, 2131952472, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveSuccess() {
        Toast.makeText(this, 2131952581, Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Called from onTextChanged on every change. Integer.parseInt throws NumberFormatException for
     * text that is not a whole number or lies outside int range, for example 3000000000. Nothing
     * is sent while presenter is null.
     */
    private void notifyAmountChanged(CharSequence s, boolean isHsa) {
        // Empty input is passed on as Integer.MIN_VALUE
        Integer value = !s.toString().isEmpty() ? Integer.parseInt(s.toString()) : Integer.MIN_VALUE;
        if (presenter != null) {
            if (isHsa) {
                presenter.setHsaPercentage(value);
            } else {
                presenter.setWsaPercentage(value);
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131952470));
        }
    }

    private void setupListeners() {
        // actionsRow opens the help link and submitButton saves.
        binding.actionsRow.setOnClickListener(this::onHelpClick);

        binding.submitButton.setOnClickListener(this::onSaveClick);

        // Both watchers act only in onTextChanged, so the presenter gets the whole current text
        // after each change; typing 4 then 0 sends 4 and then 40.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notifyAmountChanged(s, true);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notifyAmountChanged(s, false);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void saveAllocation() {
        if (showBlockedMessageIfNeeded()) return;

        // An empty HSA field is saved as 0, unlike the watcher path, which sends
        // Integer.MIN_VALUE. The WSA input is not read here. requireNonNull throws
        // NullPointerException if the input has no Editable.
        int hsaAmount = !Objects.requireNonNull(binding.emailInput.getText()).toString().isEmpty() ?
                Integer.parseInt(binding.emailInput.getText().toString()) : 0;

        // The SIN is taken as typed, without trimming, and is not checked here.
        String sin = Objects.requireNonNull(binding.passwordInput.getText()).toString();

        // Skipped when the presenter was never created.
        if (presenter != null) {
            presenter.saveAllocation(hsaAmount, sin);
        }

    }

    private void openWebLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the address from a string resource in whichever app handles ACTION_VIEW;
        // FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        intent.setData(Uri.parse(getString(2131952483)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
