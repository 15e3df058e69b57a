/*
 * Shows the school years of one over-age dependant in a list and lets the user act on them through
 * a shared presenter. onCreate gets the presenter from the application's member module and
 * attaches this activity as its view. It then looks up the dependant by the certificate number
 * passed in the intent, and builds a list adapter over that record's school years. The presenter
 * reports back through the view callbacks below: toasts for messages and errors, and adapter
 * updates for data changes. The view is detached in onDestroy.
 */
package com.drasalor.myasebp.activities.familyDependant;

import app.ui.binding.ListScreenBinding2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.OverAgeDependantRecord;
import com.drasalor.myasebp.model.Models.SchoolYear;

import app.adapters.SchoolYearAdapter;

import app.overage.OverAgeContract;
import app.overage.OverAgeView;

import java.util.List;

@DeepLink({})
public class FamilyDependantActivity extends androidx.appcompat.app.AppCompatActivity implements OverAgeView {

    // Adapter and layout manager are only created in setupRecyclerView, so callbacks that use them
    // must not arrive before onCreate has finished.
    RecyclerView.LayoutManager layoutManager;
    SchoolYearAdapter adapter;
    private OverAgeDependantRecord dependantRecord;
    private OverAgeContract presenter;
    private ListScreenBinding2 binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle(getString(2131952046));
        }
    }

    private void setupRecyclerView() {
        binding.itemsRecyclerView.setHasFixedSize(true);
        binding.itemsRecyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        // Needs dependantRecord and presenter to be set already, which is why onCreate calls this
        // last; the adapter also gets the presenter so list rows can call into it.
        adapter = new SchoolYearAdapter(dependantRecord.getSchoolYears(), this, presenter);
        binding.itemsRecyclerView.setAdapter(adapter);
        // The orientation argument 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager, so a divider is drawn between rows.
        androidx.recyclerview.widget.DividerItemDecoration mDividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(binding.itemsRecyclerView.getContext(), 1);
        binding.itemsRecyclerView.addItemDecoration(mDividerItemDecoration);
    }

    // Ending a load refreshes every row, since the presenter may have changed the school years the
    // adapter holds.
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void hideProgress() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSchoolYears(List<SchoolYear> schoolYears) {
        adapter.setYears(schoolYears);
    }

    @Override
    public void showFamily() {
        Toast.makeText(this, getString(2131951896), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When a login redirect happens this returns before the presenter is obtained, leaving it
        // null; onDestroy guards for that.
        if (!((MyDrasalorApplication) this.getApplication()).redirectToLoginIfNeeded())
            return;
        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getFamilyDependantPresenter();

        // The view must be attached before findDependant, because the presenter may report back
        // through this activity's callbacks.
        presenter.setView(this);

        setupToolbar();

        var intent = getIntent();
        boolean isDeeplink = intent.getBooleanExtra("is_deep_link_flag", false);
        if (isDeeplink) {
            var extras = intent.getExtras();
            var drasalorId = extras.getString("drasalorId");
        }
        var certNumber = intent.getStringExtra("FAMILY_DEPENDANT_CERTIFICATE_NUMBER");
        // The record is used directly for the title and the list, so an unknown or missing
        // certificate number is not handled here.
        dependantRecord = presenter.findDependant(certNumber);

        // Fills the name of the dependant's first name into the title's format string.
        binding.titleText.setText(String.format(getString(2131952063), dependantRecord.getName().getFirst()));

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to this view so later callbacks don't reach a destroyed
        // activity.
        if (presenter != null) {
            presenter.setView(null);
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
    protected void onResume() {
        super.onResume();
        if (!((MyDrasalorApplication) this.getApplication()).redirectToLoginIfNeeded())
            return;
    }
}
