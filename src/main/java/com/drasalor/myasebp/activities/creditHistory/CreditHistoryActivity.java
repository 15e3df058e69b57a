/*
 * Shows a vertical list of payment exclusions for one account, driven by a presenter taken from
 * the application's member module. onCreate reads the account id from the launch intent and hands
 * it to the presenter, registers this activity as the presenter's navigator, then asks it to load.
 * The presenter answers through the overridden show and hide methods, which toggle panels of the
 * inflated binding, and through showPaymentExclusions, which fills the list. When the login check
 * in onCreate returns false, setup stops and presenter stays null, so later callbacks test it
 * first.
 */
package com.drasalor.myasebp.activities.creditHistory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.adapters.FendaTecAdapter;
import app.daltetro.FendaTecNavigator;
import app.daltetro.FendaTecView;
import app.ui.binding.ListScreenBinding;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;

public class CreditHistoryActivity extends BaseActivity implements FendaTecNavigator {
    private ListScreenBinding binding;
    private FendaTecView presenter;
    LinearLayoutManager layoutManager;
    FendaTecAdapter adapter;

    private void loadFendaTec() {
        // Bundle.getInt yields 0 when the key is absent. The id is stored on the presenter before
        // onCreate calls loadActivity.
        int activityId = getIntent().getExtras().getInt("Spending Account");
        presenter.setAccountId(activityId);
    }

    private void onRetryClicked(View v) {
        // The error panel is hidden first, and then the presenter is asked for the same load that
        // onCreate started.
        hideError();
        presenter.loadActivity();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarAlarmSuggestion);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The title depends on a model the presenter already holds. When none is there yet, the
        // title is left as it is.
        if (presenter.getActivityModel() != null) {
            getSupportActionBar().setTitle(presenter.getActivityModel().getAccountType().toUpperCase()+" account details");
        }
    }

    @Override
    public void showAccountDetails() {
        binding.alarmSuggestion.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistory() {
        // showHistory and hideLoading both drive insertToday, so hideLoading undoes showHistory.
        binding.insertToday.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.insertToday.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        binding.insertAlarm.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        binding.insertAlarm.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding.inflateWithoutParent(getLayoutInflater());
        setContentView(binding.getRoot());

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }

        presenter = application.getMemberModule().getCreditHistoryPresenter();
        loadFendaTec();
        presenter.setNavigator(this);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.alarmSuggestion.setLayoutManager(layoutManager);
        setupToolbar();
        // Set here and cleared in onDestroy, so the pending flag spans the activity's lifetime.
        presenter.setRefreshPending(true);
        presenter.loadActivity();
        binding.restore.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null when onCreate returned early at the login check.
        if (presenter != null) {
            presenter.setRefreshPending(false);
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
    public void onResume() {
        super.onResume();

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }

        // Same null case as in onDestroy. The view is tracked on every resume, not only the first.
        if (presenter != null) {
            presenter.trackHistoryView();
        }
    }

    @Override
    public void showPaymentExclusions(PaymentExclusionModel exclusionModel) {
        // Each call builds a fresh adapter that replaces any previous one. The presenter's current
        // activity model is passed to it after it is attached to the list.
        adapter = new FendaTecAdapter(exclusionModel, this);
        binding.alarmSuggestion.setAdapter(adapter);
        adapter.setActivity(presenter.getActivityModel());
    }
}
