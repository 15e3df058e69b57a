/*
 * Edits a savings account allocation for one coverage period, split over four percentage amounts,
 * through a presenter from the member module that this activity serves as view. The presenter
 * pushes the current amounts into four fields through the setXAmount callbacks. Each text edit is
 * parsed and sent to the presenter; after every edit, updateTotalDisplay sums the fields, colours
 * the status and enables saving only at exactly 100. Saving passes the four fields and the typed
 * SIN to the presenter unless it reports saving as blocked. A successful save, or a period without
 * coverage, ends the screen with RESULT_OK.
 */
package com.drasalor.myasebp.activities.saveAllocation.savingsAccount;

import app.ui.binding.ProfileFormBinding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.util.Objects;

import savingsallocation.SavingsAccountAllocationPresenter;
import savingsallocation.SavingsAccountAllocationView;

/**
 * Lets the member split the savings account allocation across four amounts,
 * which can only be saved when they total 100%.
 */
public class SavingsAccountAllocationActivity extends AppCompatActivity implements SavingsAccountAllocationView {
    private ProfileFormBinding binding;
    private SavingsAccountAllocationPresenter presenter;

    /**
     * These hold the amounts the presenter last passed in, starting at 0, and feed the total and
     * the save call. A null amount from the presenter makes the sum in updateTotalDisplay and the
     * toString calls in bindFieldsAndListeners throw NullPointerException.
     */
    private Integer primaryAmount = 0;
    private Integer secondaryAmount = 0;
    private Integer tertiaryAmount = 0;
    private Integer quaternaryAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        // When the login redirect is taken the presenter stays null; onDestroy and saveAllocation
        // check for that.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getSavingsAccountAllocationPresenter();
        presenter.attachView(this);

        setupToolbar();

        // -1 is the default when the extra is absent and is treated as no period.
        int coveragePeriodId = getIntent().getIntExtra("COVERAGE_PERIOD_ID", -1);
        if (coveragePeriodId == -1) {
            finish();
        }
        presenter.loadCoveragePeriod(coveragePeriodId);

        // The order matters: the total is drawn from the current fields, then the inputs are
        // filled before any watcher exists, so filling them does not call the presenter.
        updateTotalDisplay();
        bindFieldsAndListeners();

        // A secondary amount of zero at this point hides the card; showCard can show it again
        // later.
        if (secondaryAmount == 0) {
            hideCard();
        }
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
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPrimaryAmount(Integer amount) {
         // This only stores the value; the displayed total is refreshed by the next
         // afterTextChanged, not here.
         primaryAmount = amount;
    }

    @Override
    public void setSecondaryAmount(Integer amount) {
        secondaryAmount = amount;
    }

    @Override
    public void setTertiaryAmount(Integer amount) {
        tertiaryAmount = amount;
    }

    @Override
    public void setQuaternaryAmount(Integer amount) {
        quaternaryAmount = amount;
    }

    @Override
    public void showCard() {
        binding.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCard() {
        binding.cardView.setVisibility(View.GONE);
    }

    // Empty input is passed on as Integer.MIN_VALUE
    private Integer parseAmount(CharSequence s) {
        // Integer.parseInt throws NumberFormatException for text that is not a whole number or
        // exceeds int range.
        return !s.toString().isEmpty()
                ? Integer.parseInt(s.toString())
                : Integer.MIN_VALUE;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131952470));
        }
    }

    private void bindFieldsAndListeners() {
        // emailInput carries the quaternary amount and addressInput the tertiary one; the watchers
        // below keep the same pairing.
        binding.nameInput.setText(primaryAmount.toString());
        binding.cityInput.setText(secondaryAmount.toString());
        binding.emailInput.setText(quaternaryAmount.toString());
        binding.addressInput.setText(tertiaryAmount.toString());

        binding.footerColumn.setOnClickListener(this::onHelpClick);
        binding.actionButton.setOnClickListener(this::onSaveClick);

        // Each watcher sends the parsed amount in onTextChanged and recomputes the total in
        // afterTextChanged, which Android calls after onTextChanged for the same edit. The total
        // therefore reflects a typed value only if the presenter has already passed it back
        // through the matching setter.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field reaches the presenter as Integer.MIN_VALUE, not 0.
                Integer amount = parseAmount(s);
                presenter.onPrimaryAmountChanged(amount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalDisplay();
            }
        });

        binding.cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer amount = parseAmount(s);
                presenter.onSecondaryAmountChanged(amount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalDisplay();
            }
        });

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer amount = parseAmount(s);
                presenter.onQuaternaryAmountChanged(amount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalDisplay();
            }
        });

        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer amount = parseAmount(s);
                presenter.onTertiaryAmountChanged(amount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalDisplay();
            }
        });
    }

    private void updateTotalDisplay() {
        // Sums the four fields. For example, 40 + 30 + 20 + 10 = 100 shows green with the avatar
        // icon and enables the button. 40 + 30 + 20 + 20 = 110 shows red with the banner. 50 + 30
        // = 80 shows orange with the banner.
        int total = primaryAmount + secondaryAmount + tertiaryAmount + quaternaryAmount;
        // Three colours, one each for exactly 100, under 100 and over 100.
        final int green = ContextCompat.getColor(this, 2131099681);
        final int orange = ContextCompat.getColor(this, 2131099682);
        final int red = ContextCompat.getColor(this, 2131099679);

        // Prepare text parts
        SpannableStringBuilder statusLabelText = new SpannableStringBuilder();
        // The label is the string resource followed directly by the total and a percent sign, such
        // as 80%.
        SpannableString statusText = new SpannableString(getString(2131952481));
        String totalText = total + "%";
        SpannableString totalString = new SpannableString(totalText);

        statusLabelText.append(statusText);
        statusLabelText.append(totalString);
        binding.statusLabel.setText(statusLabelText);

        if (total == 100) {
            // Show avatar icon
            binding.bannerImage.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.avatarImage.setColorFilter(green);
            binding.statusLabel.setTextColor(green);
        } else {
            // Show banner icon
            binding.bannerImage.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.GONE);
            // The text is set again here with the same content, so only the colour differs between
            // the branches.
            binding.statusLabel.setText(statusLabelText);

            if (total < 100) {
                // Under 100 percent
                binding.bannerImage.setColorFilter(orange);
                binding.statusLabel.setTextColor(orange);
            } else {
                // Over 100 percent
                binding.bannerImage.setColorFilter(red);
                binding.statusLabel.setTextColor(red);
            }
        }
        // Enable the submit button when total is 100, disable if not
        binding.actionButton.setEnabled(total == 100);
    }

    private void onHelpClick(View v) {
        openWebLink();
    }

    private void onSaveClick(View v) {
        saveAllocation();
    }

    /**
     * The same string resource as the failure toast in the spending account screen.
     */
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

    @Override
    public void showNoCoverage() {
        // Uses the same result code as a successful save.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private boolean checkBlocked() {
        // This dereferences presenter, so onCreate must have passed the login check. A blocked
        // save shows a long toast and returns true so saveAllocation stops.
        if (presenter.isSaveBlocked()) {
            Toast.makeText(this, 2131952474, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void saveAllocation() {
        if (checkBlocked()) return;
        // The SIN is read from phoneInput as typed; requireNonNull throws if the input has no
        // Editable.
        String sin = Objects.requireNonNull(binding.phoneInput.getText()).toString();
        if (presenter != null) {
            // Sends the stored field values, not the input text; nothing here rechecks that they
            // total 100.
            presenter.save(
                   primaryAmount,
                   secondaryAmount,
                   tertiaryAmount,
                   quaternaryAmount,
                   sin
            );
        }
    }

    private void openWebLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the address from a string resource in whichever app handles ACTION_VIEW, in a new
        // task.
        intent.setData(Uri.parse(getString(2131952483)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setSocialInsuranceNumber(String sin) {
        binding.phoneLabel.setVisibility(View.VISIBLE);
        // The SIN is inserted into a format string resource, and phoneLayout gets a hint string.
        binding.phoneLabel.setText(String.format(getString(2131952476), sin));
        binding.phoneLayout.setHint(getString(2131952480));
    }

    @Override
    public void showInvalidSin() {
        // The error stays visible until clearErrors disables it.
        binding.phoneLayout.setError(getString(2131952478));
        binding.phoneLayout.setErrorEnabled(true);
    }

    @Override
    public void clearErrors() {
        binding.phoneLayout.setErrorEnabled(false);
    }
}
