/*
 * Edits the claim filter held by a shared presenter and returns RESULT_OK once the user applies
 * it. Plan type and dependant are picked from spinners, which are shown only when the presenter
 * reports more than one option. Claim type is picked in two steps: a benefit dialog, then, if that
 * benefit has categories, a category dialog built from them. Start and end service dates come from
 * date pickers whose bounds depend on the other date. Each choice is written straight into
 * presenter.getFilter() as it is made. The presenter reaches back through the ClaimFilterNavigator
 * reset callbacks. onCreate must set up the presenter and fill the fields before bindListeners
 * attaches handlers.
 */
package com.drasalor.myasebp.activities.filters;

import app.ui.binding.FormScreenBinding;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;
import com.drasalor.myasebp.model.Models.claims.ClaimCategoryFilter;

import app.adapters.BenefitFilterAdapter;
import app.adapters.CategoryFilterAdapter;

import app.family.adapters.DependantAdapter;
import app.family.adapters.PlanTypeAdapter;

import app.util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

import app.claim.filter.ClaimFilterPresenter;
import app.claim.filter.ClaimFilterNavigator;

import base.BaseActivity;

public class FiltersActivity extends BaseActivity implements ClaimFilterNavigator {
    /**
     * Used to display both service dates in the day-month-year form.
     */
    private final SimpleDateFormat dateFormat = DateFormats.createDayMonthYearFormat();

    private ClaimFilterPresenter presenter;
    private PlanTypeAdapter planTypeAdapter;
    private DependantAdapter dependantAdapter;
    private CategoryFilterAdapter categoryAdapter;
    /**
     * Flattened list shown in the category dialog, rebuilt by buildCategories each time before
     * that dialog opens.
     */
    private List<ClaimCategoryFilter> categories;
    private BenefitFilterAdapter benefitAdapter;
    /**
     * The last benefit and category picked; reopenCategories uses selectedCategory to choose which
     * dialog a tap on the claim type field opens.
     */
    private ClaimBenefitFilter selectedBenefit;
    private ClaimCategoryFilter selectedCategory;
    private FormScreenBinding binding;
    private Disposable categorySubscription;
    private Disposable fromDateSubscription;
    private Disposable toDateSubscription;
    /**
     * The currently open category dialog; onCategoryItemClick and onChangeBenefitClick dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Passes the spinner's plan type to the presenter, which buildCategories later reads to decide
     * on retiree child categories.
     */
    private final AdapterView.OnItemSelectedListener planTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            var planType = planTypeAdapter.getItem(position);
            presenter.setPlanType2(planType);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private final AdapterView.OnItemSelectedListener dependantListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            var dependantModel = dependantAdapter.getItem(position);
            presenter.setPatient(dependantModel);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * The true flag shows the title arrow, which leads back to the benefit list; categories must
     * already be built by buildCategories.
     */
    private void showCategoryDialog(String title) {
        var dialogView = createDialogView(title, 2131558520, true);

        var builder = dialogView.first;
        var contentView = dialogView.second;

        categoryAdapter = new CategoryFilterAdapter(this);
        categoryAdapter.addAll(categories);
        var listView = (ListView) contentView.findViewById(R.id.categories_list);
        listView.setAdapter(categoryAdapter);

        dialog = builder.create();

        listView.setOnItemClickListener((parent, view, position, id) ->

                onCategoryItemClick(parent, view, position, id));

        dialog.show();
    }

    /**
     * The list is built as: a header row named after the benefit at index 0, then each top-level
     * category followed by those of its children that pass the checks below. For example, category
     * A with common-group retiree child c1 and non-common child c2 gives [header, A, c1] when the
     * plan type is not MY_RETIREE.
     */
    private void buildCategories(ClaimBenefitFilter benefit) {
        var benefitCategories = benefit.getCategories();
        categories = new ArrayList<>();

        for (int i = 0; i < benefitCategories.size(); i++) {
            categories.add(benefitCategories.get(i));
            if (benefitCategories.get(i).getChildren() != null && benefitCategories.get(i).getChildren().size() > 0) {
                for (int j = 0; j < benefitCategories.get(i).getChildren().size(); j++) {
                    var child = (ClaimCategoryFilter) benefitCategories.get(i).getChildren().get(j);
                    if (child.isCommonGroup()) {
                        // Every common-group child is flagged for indenting, even one the next
                        // check leaves out.
                        child.setShouldIndent(true);
                        if (presenter.getPlanType2() != Enums.PlanType.MY_RETIREE && child.isMyRetiree()) {
                            categories.add(child);
                        }
                    }
                }
            }
        }

        var intialCategory = new ClaimCategoryFilter();
        intialCategory.setName(benefit.getName());
        intialCategory.setDisplayName(benefit.getName());
        intialCategory.setShouldIndent(false);
        // The header is inserted last at position 0, so it sits above all categories.
        categories.add(0, intialCategory);
    }

    private Pair<AlertDialog.Builder, View> createDialogView(String title, int layout, boolean icon) {
        var builder = new AlertDialog.Builder(this);
        // Inflating against the root only supplies layout params; attachToRoot is false because
        // the view becomes the dialog's custom title.
        View titleView = getLayoutInflater().inflate(2131558529, binding.getRoot(), false);
        var titleTextView = (TextView) titleView.findViewById(R.id.dialog_title);
        titleTextView.setText(title);

        if (icon) {
            var imageView = titleView.findViewById(R.id.arrow);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view -> {
                onChangeBenefitClick(imageView, view);
            });
        }

        builder.setCustomTitle(titleView);
        View contentView = getLayoutInflater().inflate(layout, null);
        builder.setView(contentView);

        // Both halves are returned so the caller can find the list inside the content view before
        // creating the dialog from the builder.
        return new Pair<>(builder, contentView);
    }

    /**
     * Each subscription is disposed only if it exists and is still live, so this is safe to call
     * before the first bind and again in onDestroy.
     */
    private void disposeSubscriptions() {
        if (categorySubscription != null && !categorySubscription.isDisposed()) {
            categorySubscription.dispose();
        }
        if (fromDateSubscription != null && !fromDateSubscription.isDisposed()) {
            fromDateSubscription.dispose();
        }
        if (toDateSubscription != null && !toDateSubscription.isDisposed()) {
            toDateSubscription.dispose();
        }
    }

    private void onCategoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category dialog closes before the choice is applied.
        dialog.dismiss();

        var item = (ClaimCategoryFilter) categoryAdapter.getItem(position);
        selectedCategory = item;

        // The category is stored even when it is absent, as for the header row; the claim type
        // name changes only when a category is present.
        presenter.getFilter().setClaimCategory(item.getCategory());

        if (item.getCategory() != null) {
            presenter.getFilter().setClaimTypeName(item.getName());
        }

        binding.nameInput.setText(item.getName());
    }

    /**
     * Swaps the category dialog for the benefit dialog and removes the arrow's listener, so
     * further taps on that arrow do nothing.
     */
    private void onChangeBenefitClick(View view, View root) {
        if (dialog != null) {
            dialog.dismiss();
            showBenefitDialog();
            view.setOnClickListener(null);
        }
    }

    private void onBenefitItemClick(AlertDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        var item = (ClaimBenefitFilter) benefitAdapter.getItem(position);
        selectedBenefit = item;
        presenter.setBenefitFilter(item);

        // A benefit with categories moves on to the category dialog. One without them becomes the
        // claim type directly, and clearing selectedCategory makes the next tap on the field
        // reopen the benefit list.
        if (hasCategories(item)) {
            buildCategories(item);
            showCategoryDialog(item.getName());
        } else {
            binding.nameInput.setText(item.getName());
            selectedCategory = null;
        }

        // Closes the benefit dialog passed in, not the category dialog field that
        // showCategoryDialog may just have replaced.
        dialog.dismiss();
    }

    private void onClaimTypeTextChanged(Unit event) throws Throwable {
        reopenCategories();
    }

    private void onFromDateTextChanged(Unit event) throws Throwable {
        showDatePicker(Enums.ClaimFilterDate.FROM);
    }

    /**
     * The end icon of the start-date field clears the start date in the presenter.
     */
    private void onClearClaimTypeClick(View view) {
        presenter.clearStartDate();
    }

    /**
     * The end icon of the end-date field clears the end date.
     */
    private void onClearPlanTypeClick(View view) {
        presenter.clearEndDate();
    }

    private void onToDateTextChanged(Unit event) throws Throwable {
        showDatePicker(Enums.ClaimFilterDate.TO);
    }

    private void onApplyClick(View view) {
        // The filter is applied before the result is set; the empty intent only carries RESULT_OK
        // back to the caller.
        presenter.applyFilter();
        var intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onDatePicked(Enums.ClaimFilterDate which, DatePicker view, int year, int month, int day) {
        var calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so they pass straight through; hour,
        // minute and second are zeroed so the date starts at midnight.
        calendar.set(year, month, day, 0, 0, 0);

        switch (which) {
            case FROM:
                presenter.getFilter().setServiceStartDate(calendar.getTime());
                binding.emailInput.setText(dateFormat.format(calendar.getTime()));
                break;
            case TO:
                presenter.getFilter().setServiceEndDate(calendar.getTime());
                binding.phoneInput.setText(dateFormat.format(calendar.getTime()));
                break;
        }
    }

    /**
     * Restores the field text from the filter's stored claim type name when the screen opens.
     */
    private void showClaimType() {
        var filter = presenter.getFilter();
        binding.nameInput.setText(filter.getClaimTypeName());
    }

    private void showDates() {
        var filter = presenter.getFilter();

        var startDate = filter.getServiceStartDate();

        // A date field is filled only if that date is already set, so unset dates stay blank.
        if (startDate != null) {
            binding.emailInput.setText(dateFormat.format(startDate));
        }

        var endDate = filter.getServiceEndDate();

        if (endDate != null) {
            binding.phoneInput.setText(dateFormat.format(endDate));
        }
    }

    /**
     * The dependant spinner appears only when the presenter reports several patients; its
     * selection is restored from the filter's patient id.
     */
    private void setupDependants() {
        if (presenter.hasMultiplePatients()) {
            binding.optionsLayout.setVisibility(View.VISIBLE);

            dependantAdapter = new DependantAdapter(this, 2131558693, presenter.getDependantOptions());
            binding.categorySpinner.setAdapter(dependantAdapter);

            var patientDrasalorId = presenter.getFilter().getPatientDrasalorId();
            var selectionIndex = dependantAdapter.getPositionByDrasalorId(patientDrasalorId);
            binding.categorySpinner.setSelection(selectionIndex);
        } else {
            binding.optionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plan types appear only when memberships exist in both plans. The stored plan type is
     * selected in the spinner and sent back through setPlanType2 so the category building sees it.
     */
    private void setupPlanTypes() {
        if (presenter.hasMembershipsInBothPlans()) {
            binding.priorityLayout.setVisibility(View.VISIBLE);

            planTypeAdapter = new PlanTypeAdapter(this, 2131558693, presenter.getPlanTypes());
            binding.prioritySpinner.setAdapter(planTypeAdapter);

            var planType = presenter.getFilter().getPlanType();
            var selectionIndex = planTypeAdapter.getPosition(planType);
            binding.prioritySpinner.setSelection(selectionIndex);

            presenter.setPlanType2(planType);
        } else {
            binding.priorityLayout.setVisibility(View.GONE);
        }
    }

    private void resetFilters() {
        presenter.resetFilter();
    }

    private void showBenefitDialog() {
        // No arrow on this title, since the benefit list is the first step.
        var dialogView = createDialogView(getString(2131952105), 2131558519, false);

        var builder = dialogView.first;
        var contentView = dialogView.second;

        var filters = presenter.getBenefitFilters();
        benefitAdapter = new BenefitFilterAdapter(this);
        benefitAdapter.addAll(filters);
        var listView = (ListView) contentView.findViewById(R.id.benefit_list);
        listView.setAdapter(benefitAdapter);

        var alert = builder.create();

        listView.setOnItemClickListener((parent, view, position, id) ->
                onBenefitItemClick(alert, parent, view, position, id));

        alert.show();
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(2131230973);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131952115));
        }
    }

    /**
     * Old subscriptions are disposed first so a second call does not leave duplicate click
     * handlers.
     */
    private void bindListeners() {
        binding.prioritySpinner.setOnItemSelectedListener(planTypeListener);

        binding.categorySpinner.setOnItemSelectedListener(dependantListener);

        disposeSubscriptions();
        // throttleFirst passes the first tap and drops any more within 500 ms, so taps at 0 and
        // 300 ms open one dialog, while a tap at 600 ms opens another.
        categorySubscription = RxView.clicks(binding.nameInput).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClaimTypeTextChanged);
        fromDateSubscription = RxView.clicks(binding.emailInput).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFromDateTextChanged);
        binding.emailLayout.setEndIconOnClickListener(this::onClearClaimTypeClick);
        binding.phoneLayout.setEndIconOnClickListener(this::onClearPlanTypeClick);
        toDateSubscription = RxView.clicks(binding.phoneInput).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onToDateTextChanged);

        binding.submitButton.setOnClickListener(this::onApplyClick);
    }

    private boolean hasCategories(ClaimBenefitFilter benefit) {
        return benefit.getCategories().size() > 0;
    }

    /**
     * By default the picker starts on today and no later date can be picked. For the start date, a
     * set end date replaces that upper limit. For the end date, a set start date becomes the lower
     * limit while today stays the upper one.
     */
    private void showDatePicker(Enums.ClaimFilterDate from) {
        var today = Calendar.getInstance();

        var picker = new DatePickerDialog(this, (view, year, month, day) -> {
            this.onDatePicked(from, view, year, month, day);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        picker.show();

        picker.getDatePicker().setMaxDate(today.getTimeInMillis());

        switch (from) {
            case FROM:
                var to = presenter.getFilter().getServiceEndDate();
                if (to != null) {
                    picker.getDatePicker().setMaxDate(to.getTime());
                }
                break;
            case TO:
                var from2 = presenter.getFilter().getServiceStartDate();
                if (from2 != null) {
                    picker.getDatePicker().setMinDate(from2.getTime());
                }
                break;
        }
    }

    @Override
    public void onStartDateReset() {
        binding.emailInput.setText("");
    }

    @Override
    public void onFilterReset() {
        // Clears the claim type text and dates and moves the dependant spinner back to its first
        // entry.
        binding.nameInput.setText("");
        binding.categorySpinner.setSelection(0);
        onStartDateReset();
        onEndDateReset();
    }

    /**
     * Reopens the category dialog for the stored benefit if a category was chosen, otherwise
     * starts over from the benefit list.
     */
    public void reopenCategories() {
        if (selectedCategory != null) {
            buildCategories(selectedBenefit);
            showCategoryDialog(selectedBenefit.getName());
        } else {
            showBenefitDialog();
        }
    }

    @Override
    public void onEndDateReset() {
        binding.phoneInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FormScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If a login redirect happens, setup stops here and presenter stays null, which onResume
        // checks.
        if (!((MyDrasalorApplication) this.getApplication()).redirectToLoginIfNeeded())
            return;

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getFiltersPresenter();
        presenter.setNavigator(this);

        setupActionBar();
        // Setup must happen in this order: the plan type is given to the presenter before anything
        // reads it, fields are filled, and listeners are bound last.
        setupPlanTypes();
        setupDependants();
        showClaimType();
        showDates();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the superclass teardown so no click handler runs
        // against a finished activity.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up navigation discards edits by resetting the filter and finishing without a result;
            // the reset menu item only resets and keeps the screen open.
            resetFilters();
            finish();
            return true;
        }

        if (menuItem.getItemId() == R.id.reset) {
            resetFilters();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onResume(){
        super.onResume();
        if (!((MyDrasalorApplication) this.getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        // Asks the presenter to refresh its view of the filter only when onCreate got as far as
        // creating it.
        if (presenter!=null){
            presenter.onViewFilter();
        }
    }

}
