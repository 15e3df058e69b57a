/*
 * Runs a two-amount currency form whose loading, validation and submission go through a
 * TransferToHsaPresenter taken from the application's member module. onResume attaches this
 * activity as the presenter's view only when HSA is available and launch extras are present. It
 * then loads data and subscribes to debounced changes in the total and price fields. Each settled
 * edit recomputes the price limit and revalidates. The presenter calls back through the
 * TransferToHsaView methods to toggle submit, offer benefit lines, show duplicates, report errors
 * or finish. Two button layouts switch hsaSelected between false and true, which decides whether
 * the total field shows and whether the price field is editable.
 */
package com.drasalor.myasebp.activities.transferToHsa;

import transfertohsa.TransferToHsaPresenter;
import transfer.TransferToHsaView;

import app.ui.binding.CurrencyFormBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentOnAttachListener;

import app.util.IntentNavigator;
import app.util.StringUtils;

import adapters.LineOfBenefitAdapter;
import base.BaseActivity;
import duplicates.DuplicateClaimFragment;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.Disposable;

public class TransferToHsaActivity extends BaseActivity implements TransferToHsaView, DuplicateClaimFragment.Listener {
    private CurrencyFormBinding binding;
    private TransferToHsaPresenter presenter;
    private FrameLayout contentFrame;
    private androidx.appcompat.app.AlertDialog optionsDialog;
    /**
     * Set to true only by showBenefitLines, just before optionsDialog is created, so a true value
     * also means optionsDialog exists.
     */
    private Boolean duplicateClaimsFound = false;
    /**
     * Three states: null before either button layout is chosen, false after showUnselectedOptions,
     * and true after showSelectedOptions; updateAmountLimits keeps the price field disabled while
     * it is null.
     */
    private Boolean hsaSelected = null;
    private Disposable claimAmountSubscription;
    private Disposable hsaAmountSubscription;

    /**
     * Held in a field so that onDestroy removes the same listener instance that onCreate added.
     */
    private final FragmentOnAttachListener fragmentListener = (fm, f) -> onFragmentAttached(fm, f);

    private Pair<androidx.appcompat.app.AlertDialog.Builder, View> buildDialogPair(String title, int layoutId) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Inflated against contentFrame only to obtain layout params; attachToRoot is false
        // because the dialog, not the form, becomes its parent.
        View header_layout = getLayoutInflater().inflate(R.layout.dialog_header, contentFrame, false);

        ((TextView) header_layout.findViewById(R.id.tvTitle)).setText(title);

        builder.setCustomTitle(header_layout);

        View content = getLayoutInflater().inflate(layoutId, null);

        builder.setView(content);

        // Returning the content view along with the builder lets the caller look up views inside
        // it before the dialog is created.
        return new Pair<androidx.appcompat.app.AlertDialog.Builder, View>(builder, content);
    }

    /**
     * Both subscriptions are null until bindAmountWatchers first runs, and bindAmountWatchers
     * calls this before each resubscribe, so the checks let it run at any point.
     */
    private void disposeAmountSubscriptions() {
        if (claimAmountSubscription != null) {
            if (claimAmountSubscription.isDisposed() == false)
                claimAmountSubscription.dispose();
        }

        if (hsaAmountSubscription != null) {
            if (hsaAmountSubscription.isDisposed() == false)
                hsaAmountSubscription.dispose();
        }
    }

    private void onClaimItemPicked(LineOfBenefitAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        showBenefitLine(adapter.getItem(position));

        optionsDialog.dismiss();
    }

    private void onFragmentAttached(FragmentManager fm, Fragment f) {
        if (f instanceof DuplicateClaimFragment) {
            DuplicateClaimFragment fragment = (DuplicateClaimFragment) f;

            fragment.setListener(TransferToHsaActivity.this);
        }
    }

    /**
     * Declared to throw Throwable to match the RxJava Consumer that subscribe expects.
     */
    private void onClaimAmountChanged(CharSequence text) throws Throwable {
        // A new total changes the price limit, so the limit is recomputed before validating; a
        // price edit only revalidates.
        fetchMaxAmount();

        presenter.validateForm();
    }

    private void onHsaAmountChanged(CharSequence text) throws Throwable {
        presenter.validateForm();
    }

    private void updateAmountLimits(BigDecimal maxAmount) {
        // The price field is editable in the unselected layout, or in the selected layout once the
        // total is non-zero. For example, hsaSelected true with a total of 0 disables it, a total
        // of 25 enables it, and null disables it. The null check comes first, so comparing with
        // false never unboxes null.
        binding.priceInput.setEnabled(hsaSelected != null && (hsaSelected == false || binding.totalInput.getAmountDouble()!= 0));

        String priceLabelMessage = String.format(getString(R.string.price_info), maxAmount);

        binding.priceLabel.setText(priceLabelMessage);

        // Out-of-range prices snap to the limit: with a limit of 40, a price of 55 or of 0 becomes
        // 40, while 20 stays.
        if (binding.priceInput.getAmountDouble() > maxAmount.doubleValue() || binding.priceInput.getAmountDouble() == 0)
            binding.priceInput.setText(maxAmount.toString());
    }

    private void onResetClicked(View view) {
        showUnselectedOptions();
    }

    private void onSelectClicked(View view) {
        showSelectedOptions();
    }

    private void onSelectOptionClicked(View view) {
        showSelectedOptions();
    }

    private void onResetOptionClicked(View view) {
        showUnselectedOptions();
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    private void onSubmitClicked(View view) {
        presenter.submit();
    }

    private void onDuplicateInfoClicked(View view) {
        showDuplicateDialog();
    }

    private void onDuplicateHelpClicked(View view) {
        showDuplicateDialog();
    }

    private void onSelectPairClicked(View view) {
        showSelectedOptions();
    }

    private void onResetPairClicked(View view) {
        showUnselectedOptions();
    }

    private void onHelpClicked(View view) {
        IntentNavigator.openProfileLink(this);
    }

    private void onConfirmTransfer(DialogInterface dlg, int button) {
        dlg.dismiss();

        IntentNavigator.openDalteTro(this);
    }

    private void onCancelTransfer(DialogInterface dlg, int button) {
        dlg.dismiss();

        this.finish();
    }

    // Recalculates limits and revalidates whenever either amount field settles after typing.
    private void bindAmountWatchers() {
        binding.priceInput.setMin(0);
        binding.totalInput.setMin(0);

        // Runs on every resume that has extras, so the load and both subscriptions repeat; the old
        // pair is disposed first so only one pair stays live.
        presenter.load();

        disposeAmountSubscriptions();
        
        // RxBinding emits the field's current text on subscribe as well as each later edit, so the
        // limit is computed once at start. Debounce waits for 500 ms without typing, so typing 1,
        // 12 and then 125 quickly yields one callback, for 125. Without a scheduler argument,
        // debounce delivers on RxJava's computation thread, which is why UI updates go through
        // runOnUiThread.
        claimAmountSubscription = RxTextView.textChanges(
                binding.totalInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(text -> onClaimAmountChanged(text));

        hsaAmountSubscription = RxTextView.textChanges(
                binding.priceInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(text -> onHsaAmountChanged(text));
    }

    private void showDuplicateDialog() {
        // Keeps optionsDialog from being shown before showBenefitLines has built it.
        if (duplicateClaimsFound == false)
            return;

        optionsDialog.show();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.round_chevron_left_black_24);
            getSupportActionBar().setTitle("Transfer to HSA");
        }
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(view -> onSubmitClicked(view));

        // Both the first row and the amount input open the benefit-line chooser, and both do
        // nothing until showBenefitLines has run.
        binding.firstRow.setOnClickListener(view -> onDuplicateInfoClicked(view));

        binding.amountInput.setOnClickListener(view -> onDuplicateHelpClicked(view));
        // rightButton switches to the selected layout and leftButton to the unselected one;
        // titleView, shown when HSA is unavailable, opens the profile link.
        binding.rightButton.setOnClickListener(view -> onSelectPairClicked(view));
        binding.leftButton.setOnClickListener(view -> onResetPairClicked(view));
        binding.titleView.setOnClickListener(view -> onHelpClicked(view));
    }

    private void fetchMaxAmount() {
        // Reached from the debounced total watcher, so it runs off the main thread; only the label
        // update and the price snap are posted back with runOnUiThread.
        BigDecimal maxAmount = presenter.calculateMaxAmount(binding.totalInput.getAmountString());

        binding.priceInput.setMax(maxAmount.doubleValue());

        runOnUiThread(() -> updateAmountLimits(maxAmount));
    }

    public void showUnselectedOptions() {
        // Clears the presenter's selection before rebuilding, so both layout switches start with
        // no selection.
        presenter.clearSelection();

        binding.thirdRow.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Zero width with weight 1, on one params object shared by both buttons, gives the two
        // buttons equal shares of the row.
        layoutParams.weight = 1;

        Button topButton = (Button)getLayoutInflater().inflate(R.layout.btn_secondary, contentFrame, false);

        topButton.setText(R.string.reset);
        topButton.setId(R.id.orange_btn);
        topButton.setWidth(0);
        topButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.round_sync_orange500_24, 0, 0);
        topButton.setLayoutParams(layoutParams);
        topButton.setOnClickListener(view -> onResetClicked(view));

        Button bottomButton = (Button)getLayoutInflater().inflate(R.layout.btn_secondary_inverse, contentFrame, false);

        bottomButton.setText(R.string.select);
        bottomButton.setId(R.id.blue_btn);
        bottomButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.round_done_blue500_24, 0, 0);
        bottomButton.setWidth(0);
        bottomButton.setLayoutParams(layoutParams);
        bottomButton.setOnClickListener(view -> onSelectClicked(view));

        // Select is added first in both layouts; the layouts differ in button style and icon.
        binding.thirdRow.addView(bottomButton);
        binding.thirdRow.addView(topButton);

        binding.totalLayout.setVisibility(View.GONE);
        hsaSelected = false;

        // Setting the total to 0.00 also fires the debounced total watcher, which then recomputes
        // the limit for a zero total.
        binding.totalInput.setText("0.00");
        binding.priceInput.setEnabled(true);
        binding.priceInput.requestFocus();

        presenter.validateForm();
    }

    private void showSelectedOptions() {
        presenter.clearSelection();

        binding.thirdRow.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.weight = 1;

        Button topButton = (Button)getLayoutInflater().inflate(R.layout.btn_primary, contentFrame, false);

        topButton.setText(R.string.select);
        topButton.setId(R.id.blue_btn);
        topButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.round_done_white_24, 0, 0);
        topButton.setWidth(0);
        topButton.setLayoutParams(layoutParams);
        topButton.setOnClickListener(view -> onSelectOptionClicked(view));

        Button bottomButton = (Button)getLayoutInflater().inflate(R.layout.btn_primary_inverse, contentFrame, false);

        bottomButton.setText(R.string.reset);
        bottomButton.setId(R.id.orange_btn);
        bottomButton.setWidth(0);
        bottomButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.round_sync_white_24, 0, 0);
        bottomButton.setLayoutParams(layoutParams);
        bottomButton.setOnClickListener(view -> onResetOptionClicked(view));

        binding.thirdRow.addView(topButton);
        binding.thirdRow.addView(bottomButton);

        binding.totalLayout.setVisibility(View.VISIBLE);
        hsaSelected = true;

        // The price field stays disabled until a non-zero total passes through the watcher and
        // updateAmountLimits enables it.
        binding.priceInput.setEnabled(false);
        binding.totalInput.requestFocus();

        presenter.validateForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CurrencyFormBinding.inflate(this.getLayoutInflater());

        // The binding's root is kept as contentFrame and serves as the layout-params parent when
        // dialog and row views are inflated.
        contentFrame = binding.getRootView();

        setContentView(contentFrame);

        setupToolbar();

        // Only the presenter is fetched here; attaching the view and loading wait for onResume,
        // after the login and extras checks.
        presenter = ((MyDrasalorApplication)getApplication()).getMemberModule().getTransferToHsaPresenter();

        bindClickListeners();

        // Any DuplicateClaimFragment attached after this point gets this activity as its listener
        // through onFragmentAttached.
        getSupportFragmentManager().addFragmentOnAttachListener(fragmentListener);
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps the presenter, which comes from the application's member module, from
        // calling back into this destroyed activity.
        if (presenter != null)
            presenter.attachView(null);

        getSupportFragmentManager().removeFragmentOnAttachListener(fragmentListener);

        // Disposing stops pending debounced callbacks from touching views after destruction.
        disposeAmountSubscriptions();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Boolean isHsaSelected() {
        return hsaSelected;
    }

    @Override
    public BigDecimal getTotalAmount() {
        return binding.totalInput.getAmountBigDecimal();
    }

    @Override
    public void showDuplicateClaims(List<ClaimSummaryGroup> duplicates) {
        Bundle args = new Bundle();

        // The list is copied into an ArrayList so it can be stored as a Serializable argument
        // under DUPLICATE_CLAIMS.
        args.putSerializable("DUPLICATE_CLAIMS", new ArrayList<>(duplicates));

        Fragment fragment = new DuplicateClaimFragment();

        fragment.setArguments(args);

        // Adding the fragment to the back stack lets back navigation remove the overlay; the
        // attach listener routes its acceptance to onDuplicatesAccepted.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.dialog_fade_in, R.animator.dialog_fade_out)
                .add(R.id.fragment_layout, fragment, "DuplicateClaimFragment")
                .addToBackStack("DuplicateClaimFragment")
                .commit();
    }

    @Override
    public void onDuplicatesAccepted() {
        // Submission continues only after the user accepts the listed duplicates.
        presenter.confirmSubmit();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setSubmitButtonEnabled(boolean enabled) {
        // Posted to the main thread because validateForm can run on the debounce thread.
        runOnUiThread(() -> setSubmitEnabled(enabled));
    }

    @Override
    public void showBenefitLine(NewClaimLineOfBenefitModel line) {
        // The presenter records the line before the card is drawn, so the validateForm call at the
        // end sees the new selection.
        presenter.selectBenefitLine(line);

        binding.amountLayout.setVisibility(View.GONE);

        binding.secondFrame.setVisibility(View.VISIBLE);

        // Clearing first means the frame holds only the card for the most recently chosen line.
        binding.contentFrame.removeAllViews();

        View lineView = getLayoutInflater().inflate(R.layout.dialog_line_of_benefit_item, contentFrame, false);

        TextView claimLineHeader_Name = lineView.findViewById(R.id.tvPlanName);

        claimLineHeader_Name.setText(line.getName());

        ImageView claimLineHeader_Icon = lineView.findViewById(R.id.ivPlanIcon);

        claimLineHeader_Icon.setImageResource(line.getIconId());

        TextView claimLineHeader_SchoolJurisdiction = lineView.findViewById(R.id.tvSchoolDistrict);

        claimLineHeader_SchoolJurisdiction.setText(line.getSchoolJurisdiction());

        for (NewClaimLineOfBenefitModel.PlanYear planYear : line.getPlanYears()) {
            View planYearView = getLayoutInflater().inflate(R.layout.dialog_line_of_benefit_year_item, contentFrame, false);

            TextView planYearLabel = planYearView.findViewById(R.id.tvYearName);

            planYearLabel.setText(planYear.getPlanYear());

            TextView planYearValue = planYearView.findViewById(R.id.tvYearValue);

            planYearValue.setText(String.format("$%s", StringUtils.formatDecimal(planYear.getPlanBalance())));

            LinearLayout claimLineHeader_Years = lineView.findViewById(R.id.loby_years);

            claimLineHeader_Years.addView(planYearView);
        }

        lineView.setPadding(2, 8, 8, 8);

        View dependentFrameView = getLayoutInflater().inflate(R.layout.dialog_line_of_benefit_frame, contentFrame, false);

        FrameLayout dependentContentFrame = (FrameLayout)dependentFrameView.findViewById(R.id.contentFrame);

        dependentContentFrame.addView(lineView);

        dependentFrameView.findViewById(R.id.tvTransferRemaining).setVisibility(View.GONE);

        // The view-duplicates link stays visible only once the benefit-line dialog has been built.
        if (duplicateClaimsFound == false)
            dependentFrameView.findViewById(R.id.tvViewDuplicates).setVisibility(View.GONE);

        dependentFrameView.setMinimumHeight(lineView.getHeight());

        binding.contentFrame.addView(dependentFrameView);

        presenter.validateForm();
    }

    @Override
    public void showBenefitLines(List<NewClaimLineOfBenefitModel> benefitLines) {
        // Setting this flag lets the chooser buttons and the view-duplicates link act; the dialog
        // is only created here and is shown later by showDuplicateDialog.
        duplicateClaimsFound = true;

        Pair<androidx.appcompat.app.AlertDialog.Builder, View> pair = buildDialogPair(getString(R.string.select_benefit_title), R.layout.dialog_claim_cost);

        androidx.appcompat.app.AlertDialog.Builder builder = pair.first;
        View content = pair.second;

        // The adapter is given the presenter's own benefit-line list along with the HSA
        // availability flag.
        List<NewClaimLineOfBenefitModel> filteredBenefitLines = presenter.getBenefitLines();

        LineOfBenefitAdapter adapter = new LineOfBenefitAdapter(
                this,
                filteredBenefitLines,
                presenter.isHsaAvailable(),
                "");

        ListView claimsList = (ListView) content.findViewById(R.id.claim_cost_list);

        claimsList.setAdapter(adapter);

        optionsDialog = builder.create();

        // The handler captures this adapter, so the picked position maps back to its model.
        claimsList.setOnItemClickListener((parent, view, position, id) -> onClaimItemPicked(adapter, parent, view, position, id));
    }

    @Override
    public void setMaxTotalAmount(BigDecimal maxAmount) {
        binding.totalInput.setMax(maxAmount.doubleValue());
    }

    @Override
    public BigDecimal getPriceAmount() {
        return binding.priceInput.getAmountBigDecimal();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessageAndFinish() {
        Toast.makeText(this, R.string.transfer_result_message, Toast.LENGTH_LONG).show();

        this.finish();
    }

    @Override
    public void showTransferPrompt() {
        // Yes dismisses the prompt and calls IntentNavigator.openDalteTro; No dismisses it and
        // closes this screen.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.confirm_transfer_title)
                .setMessage(R.string.confirm_transfer_body)
                .setPositiveButton(R.string.yes, (dlg, btn) -> onConfirmTransfer(dlg, btn))
                .setNegativeButton(R.string.no, (dlg, btn) -> onCancelTransfer(dlg, btn))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        if (app.redirectToLoginIfNeeded() == false)
            return;

        if (presenter != null) {
            // Without HSA the form is hidden, and only titleView, which opens the profile link, is
            // shown.
            if (presenter.isHsaAvailable() == false) {
                binding.container.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
            }
            else {
                // Without launch extras the view is never attached and no watchers start, so the
                // form stays inert.
                if (getIntent().getExtras() != null) {
                    // The remaining amount is read as a Serializable BigDecimal and the reference
                    // id as a string; both are set before attachView and before the load in
                    // bindAmountWatchers.
                    presenter.setClaimRemainingAmount((BigDecimal) getIntent().getExtras().getSerializable("claimRemainingAmount"));
                    presenter.setReferenceId(getIntent().getExtras().getString("referenceId"));
                    presenter.attachView(this);

                    bindAmountWatchers();
                }
            }
        }
        else {
            // Without a presenter the screen simply closes.
            this.finish();
        }
    }
}
