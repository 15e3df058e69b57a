/*
 * Drives a bank-account card on a profile screen. In read mode it shows a saved deposit or
 * withdrawal account, or an empty state; it then opens an edit form, checks the transit, bank and
 * account fields, and passes saves and removals to the attached ProfileView controller. Text edits
 * go through debounced RxBinding streams into per-field handlers, which record values in
 * fieldValues, show or clear errors and call markChangedAndNotify. That call refreshes the submit
 * button and reports the editing state to the ChangeListener. attach must supply the controller
 * before the info, help, submit or remove actions run, and showBanks must supply the bank list
 * before the picker opens.
 */
package com.drasalor.myasebp.activities.profile;

import app.ui.binding.HeaderBarBinding;

import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import androidx.transition.TransitionManager;

import androidx.transition.AutoTransition;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Bank;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import myprofile.view.BankAccountView;

import myprofile.view.ProfileView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

class BankAccountFormPresenter implements BankAccountView {

    private final Context context;
    private final HeaderBarBinding binding;
    /**
     * Saved account shown in read mode, or null when none exists; it decides whether the remove
     * button appears and what isFormIncomplete compares against.
     */
    private BankAccount account;
    /**
     * Set by the constructor and replaced by showAccount or showEmptyAccount; Withdrawal adds the
     * confirmation-checkbox requirement to validation and to the submit-button check.
     */
    private Enums.BankAccountType accountType;
    private ProfileView controller;
    private Bank[] bankList;
    /**
     * Bank chosen in the picker or rebuilt from the saved account; submitAccount reads its name
     * and institution number, so validateForm rejects the form while it is null.
     */
    private Bank selectedBank;
    /**
     * Created anew each time editing starts and disposed in hideEditor; it stays null until the
     * first edit.
     */
    private CompositeDisposable disposables;
    private ChangeListener listener;
    /**
     * True once any field changed since the editor was last reset; onCloseClicked uses it to
     * decide whether to ask before discarding.
     */
    private boolean dirty = false;
    /**
     * Last known value of each field, keyed by FieldType: fillFieldValues seeds it from the saved
     * account, and the text handlers and bank picker update it. Entries are only overwritten,
     * never removed, and the amount is not kept here.
     */
    private Map<FieldType, String> fieldValues = new HashMap<>();

    public BankAccountFormPresenter(HeaderBarBinding binding, Enums.BankAccountType accountType) {
        // The Context comes from the binding's root view, and it is used for dialogs, strings and
        // toasts.
        this.context = binding.getRoot().getContext();
        this.binding = binding;

        this.accountType = accountType;
        if (accountType == Enums.BankAccountType.Withdrawal) {
            showWithdrawalOnly();
        }

        binding.transitNumberLayout.setEndIconOnClickListener(view -> onTransitHelpClicked(view));
        binding.bankLayout.setEndIconOnClickListener(view -> onBankHelpClicked(view));
        binding.accountNumberLayout.setEndIconOnClickListener(view -> onAccountHelpClicked(view));
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.infoButton.setOnClickListener(view -> onInfoClicked(view));
        binding.confirmCheckBox.setOnClickListener(view -> onCheckboxClicked(view));
        binding.bankInput.setOnClickListener(view -> onBankClicked(view));
        binding.editButton.setOnClickListener(view -> onEditClicked(view));
        binding.removeButton.setOnClickListener(view -> onRemoveClicked(view));
        binding.submitButton.setOnClickListener(view -> onSubmitClicked(view));
        // Removing the error icons leaves the error text as the only marker of a bad field.
        binding.transitNumberLayout.setErrorIconDrawable(null);
        binding.bankLayout.setErrorIconDrawable(null);
        binding.accountNumberLayout.setErrorIconDrawable(null);

        binding.amountLayout.setErrorIconDrawable(null);

        // updateSubmitButton only acts when the submit button is visible, so this sets the initial
        // enabled state only if the layout starts with it shown.
        updateSubmitButton();
    }

    private void showTransitError() {
        binding.transitNumberLayout.setErrorEnabled(true);
        binding.transitNumberLayout.setError(context.getString(R.string.validation_transit_number_invalid));
    }

    private void showDiscardDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.profile_discard_banking_title)
                .setMessage(R.string.profile_discard_banking_description)
                .setPositiveButton(R.string.common_discard, (dialog, which) -> onDiscardClicked(dialog, which))
                .setNegativeButton(R.string.common_keep_editing, (dialog, which) -> onDismissDialog(dialog, which))
                .show();
    }

    private void showAccountInfo() {
        // A deposit account gets an explanatory dialog, a withdrawal account asks the controller
        // to refresh the profile, and any other type does nothing.
        if (this.accountType == Enums.BankAccountType.Deposit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.deposit_account_info_title);
            builder.setMessage(R.string.deposit_account_info_detail);
            builder.setPositiveButton("Ok", (dialog, which) -> onOkDialog(dialog, which));
            builder.show();
        } else if (this.accountType == Enums.BankAccountType.Withdrawal) {
            this.controller.refreshProfileView();
        }
    }

    private void startInputWatchers() {
        // Animates the swap from the edit button to the edit container before the watchers start.
        AutoTransition delayedTransition = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.editContainer, delayedTransition);
        binding.editButton.setVisibility(View.GONE);
        binding.editContainer.setVisibility(View.VISIBLE);

        this.disposables = new CompositeDisposable();
        // Debounce makes the handler run only after typing pauses for 500 ms, so typing "12345"
        // quickly yields one validation. Debounce emits on RxJava's computation scheduler by
        // default, which is why observeOn moves the result back to the main thread before views
        // are touched.
        disposables.add(
                RxTextView.textChangeEvents(binding.transitNumberInput)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(event -> isTextEventPresent(event))
                        .subscribe(event -> onTransitTextChanged(event)));

        disposables.add(
                RxTextView.textChangeEvents(binding.accountNumberInput)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(event -> isAccountEventPresent(event))
                        .subscribe(event -> onAccountTextChanged(event)));

        disposables.add(
                RxTextView.textChangeEvents(binding.amountInput)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(event -> isAmountEventPresent(event))
                        .subscribe(event -> onAmountTextChanged(event)));
    }

    private void showAmountError() {
        binding.amountLayout.setErrorEnabled(true);
        binding.amountLayout.setError(context.getString(R.string.profile_empty_error));
    }

    private void showBankPicker() {
        // Labels are built in bankList order, so the index the dialog reports maps straight back
        // to the same Bank in onBankSelected.
        CharSequence[] bankNames = buildBankNames();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(bankNames, (dialog, which) -> onBankSelected(bankNames, dialog, which));
        builder.show();
    }

    private void submitAccount() {
        // validateForm shows every failing field's error; nothing is sent unless all checks pass.
        if (!validateForm())
            return;

        BankAccount bankAccount = new BankAccount(getAccountType());
        bankAccount.setAccountNumber(binding.accountNumberInput.getText().toString());
        bankAccount.setBankName(selectedBank.getName());
        bankAccount.setBankInstitutionNumber(selectedBank.getInstitutionNumber());
        bankAccount.setBranchTransitNumber(binding.transitNumberInput.getText().toString());
        String amount = binding.amountInput.getText().toString();

        // The amount is passed as the raw input string, and no number parsing happens here.
        this.controller.updateBankAccount(bankAccount, amount);
    }

    private void confirmRemove() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.profile_remove_banking_title)
                .setMessage(context.getString(R.string.profile_remove_banking_description,
                        accountType.getName().toLowerCase()))
                .setPositiveButton(R.string.common_yes, (dialog, which) -> onSaveDialog(dialog, which))
                .setNegativeButton(R.string.common_no, (dialog, which) -> onCancelDialog(dialog, which))
                .show();
    }

    private void validateAccountNumber() {
        // Runs from the debounced account watcher and clears the error only once the length rule
        // passes.
        String accountNumber = binding.accountNumberInput.getText().toString();
        if (!isAccountNumberValid(accountNumber)) {
            showAccountNumberError();
        } else {
            binding.accountNumberLayout.setErrorEnabled(false);
        }
    }

    private void validateTransitNumber() {
        // Same pattern as validateAccountNumber, but for the five-character transit rule.
        String transit = binding.transitNumberInput.getText().toString();
        if (!isTransitValid(transit)) {
            showTransitError();
        } else {
            binding.transitNumberLayout.setErrorEnabled(false);
        }
    }

    private Enums.BankAccountType getAccountType() {
        return accountType;
    }

    private boolean isAmountValid() {
        boolean valid = true;
        // Returns false and shows the amount error when the field is empty; any non-empty text
        // counts as valid.
        if (isAmountEmpty()) {
            showAmountError();
            valid = false;
        }

        return valid;
    }

    private String formatBankLabel(String bankName, String bankNumber) {
        // For example, ("Example Bank", "001") becomes "Example Bank (001)", the label used both
        // in the picker and in the bank input.
        return String.format("%s (%s)", bankName, bankNumber);
    }

    private boolean validateForm() {
        // Each check runs instead of returning at the first failure, so every invalid field shows
        // its error at once. A withdrawal also needs the confirmation checkbox ticked.
        boolean valid = true;

        String accountNumber = binding.accountNumberInput.getText().toString();
        if (!isAccountNumberValid(accountNumber)) {
            showAccountNumberError();
            valid = false;
        }

        if (selectedBank == null) {
            showBankError();
            valid = false;
        }

        String transit = binding.transitNumberInput.getText().toString();
        if (!isTransitValid(transit)) {
            showTransitError();
            valid = false;
        }

        if (isAmountEmpty()) {
            showAmountError();
            valid = false;
        }

        if (accountType == Enums.BankAccountType.Withdrawal && !binding.confirmCheckBox.isChecked()) {
            binding.confirmCheckBox.setError(context.getResources().getString(R.string.error_remember_update));
            valid = false;
        }

        return valid;
    }

    private CharSequence[] buildBankNames() {
        // One label per bank, at the same index; bankList must already be set by showBanks.
        CharSequence[] bankNames = new CharSequence[bankList.length];

        for (int i = 0, bankListLength = bankList.length; i < bankListLength; i++) {
            Bank bank = bankList[i];
            bankNames[i] = formatBankLabel(bank.getName(), bank.getInstitutionNumber());
        }
        return bankNames;
    }

    private void clearAmountError() {
        // Only hides the error once text exists; showing it happens on submit or removal.
        if (!isAmountEmpty()) {
            binding.amountLayout.setErrorEnabled(false);
        }
    }

    private boolean hasBankAccount() {
        return this.account != null;
    }

    private void validateCheckBox(CheckBox checkBox) {
        // Acts only when the clicked box's id is disabilityCheckBox; for any other id the switch
        // matches nothing and nothing changes.
        switch (checkBox.getId()) {
            case R.id.disabilityCheckBox:
                updateSubmitButton();

                // A ticked box clears the reminder error, and an unticked one shows it again.
                if (checkBox.isChecked()) {
                    checkBox.setError(null);
                } else {
                    checkBox.setError(context.getResources()
                            .getString(R.string.error_remember_update));
                }

                break;
        }
    }

    private boolean isChanged() {
        return this.dirty;
    }

    private boolean isAmountEmpty() {
        return TextUtils.isEmpty(binding.amountInput.getText().toString());
    }

    private boolean isAccountNumberValid(String accountNumber) {
        // Length only, 7 to 12 characters inclusive: "1234567" passes, "123456" and
        // "1234567890123" fail; characters are not checked.
        return accountNumber.length() >= 7 && accountNumber.length() <= 12;
    }

    private boolean isTransitValid(String transit) {
        // Exactly five characters, so "12345" passes and "1234" fails.
        return transit.length() == 5;
    }

    // region Listeners

    private void onSaveDialog(final DialogInterface dialog, final int which) {
        // Reached from the removal confirmation, so the amount field is needed for removal as
        // well.
        saveTransaction();
    }

    /**
     * Empty handler; AlertDialog dismisses itself after a button press.
     */
    private static void onCancelDialog(final DialogInterface dialog, final int which) { }

    private void onTransitHelpClicked(View v) {
        showFieldHelp(FieldType.TRANSIT_NUMBER);
    }

    private void onBankHelpClicked(View v) {
        showFieldHelp(FieldType.BANK_NUMBER);
    }

    private void onAccountHelpClicked(View v) {
        showFieldHelp(FieldType.ACCOUNT_NUMBER);
    }

    private void onBackClicked(View v) {
        onCloseClicked();
    }

    private void onInfoClicked(View v) {
        showAccountInfo();
    }

    private void onCheckboxClicked(View v) {
        validateCheckBox((CheckBox) v);
    }

    private void onBankClicked(View v) {
        showBankPicker();
    }

    private void onEditClicked(View v) {
        startInputWatchers();
    }

    private void onRemoveClicked(View v) {
        confirmRemove();
    }

    private void onSubmitClicked(View v) {
        submitAccount();
    }

    private static void ignoreDialogClick(final DialogInterface dialog, final int which) { }

    private void onDiscardClicked(DialogInterface dialog, int which) {
        hideEditor();
    }

    private static void onDismissDialog(final DialogInterface dialog, final int which) { }

    private static void onOkDialog(final DialogInterface dialog, final int which) { }

    @SuppressWarnings("UnnecessaryLocalVariable")
    private static boolean isTextEventPresent(TextViewTextChangeEvent event) throws Throwable {
        // Same test in all three filter methods: true unless start, before and count are all zero.
        boolean hasText = event.getCount() != 0 || event.getStart() != 0 || event.getBefore() != 0;
        return hasText;
    }

    private void onTransitTextChanged(TextViewTextChangeEvent event) throws Throwable {
        // Reads the current input text rather than the event's snapshot, then stores it so
        // isFormIncomplete sees the latest value.
        String value = binding.transitNumberInput.getText().toString();
        this.fieldValues.put(FieldType.TRANSIT_NUMBER, value);

        validateTransitNumber();
        markChangedAndNotify();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    private static boolean isAccountEventPresent(TextViewTextChangeEvent event) throws Throwable {
        boolean hasText = event.getCount() != 0 || event.getStart() != 0 || event.getBefore() != 0;
        return hasText;
    }

    private void onAccountTextChanged(TextViewTextChangeEvent event) throws Throwable {
        String value = binding.accountNumberInput.getText().toString();
        // Same flow as the transit handler, storing the value under ACCOUNT_NUMBER before
        // validating.
        this.fieldValues.put(FieldType.ACCOUNT_NUMBER, value);

        validateAccountNumber();
        markChangedAndNotify();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    private static boolean isAmountEventPresent(TextViewTextChangeEvent event) throws Throwable {
        boolean hasText = event.getCount() != 0 || event.getStart() != 0 || event.getBefore() != 0;
        return hasText;
    }

    private void onAmountTextChanged(TextViewTextChangeEvent event) throws Throwable {
        // The amount is not stored in fieldValues; isFormIncomplete reads the input directly.
        clearAmountError();
        markChangedAndNotify();
    }

    private void onBankSelected(CharSequence[] bankNames, DialogInterface dialog, int which) {
        // which is the tapped row index, and it matches bankList because bankNames was built from
        // it in order.
        String bankName = (String) bankNames[which];
        binding.bankInput.setText(bankName);
        selectedBank = bankList[which];
        binding.bankLayout.setErrorEnabled(false);
        // Stores the institution number, not the name, because that is what isFormIncomplete
        // compares with the saved account.
        this.fieldValues.put(FieldType.BANK_NUMBER, selectedBank.getInstitutionNumber());
        markChangedAndNotify();
    }

    private String maskAccountNumber(String accountNumber) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(accountNumber))
            return accountNumber;
        int length = accountNumber.length();
        // Always eight asterisks plus the last four characters, whatever the length: "123456789"
        // becomes "********6789".
        return "********" + accountNumber.substring(length - 4, length);
    }

    private void onCloseClicked() {
        // Asks before throwing edits away; with nothing changed the editor closes at once.
        if (isChanged()) {
            showDiscardDialog();
        } else {
            hideEditor();
        }
    }

    // endregion

    private void saveTransaction() {
        if (isAmountValid()) {
            String amount = binding.amountInput.getText().toString();
            // Sends the account type and the raw amount text to the controller's delete call.
            controller.deleteBankAccount2(accountType, amount);
        }
    }

    private void resetFields() {
        // With a saved account the inputs and selectedBank go back to its values; without one they
        // are blanked. The amount, error states and confirmation checkbox are cleared in both
        // cases.
        if (this.account != null) {
            binding.transitNumberInput.setText(account.getBranchTransitNumber());
            binding.accountNumberInput.setText(account.getAccountNumber());
            binding.bankInput.setText(account.getBankName());
            selectedBank = new Bank(account.getBankInstitutionNumber(), account.getBankName());
        } else {
            binding.transitNumberInput.setText("");
            binding.accountNumberInput.setText("");
            binding.bankInput.setText("");
            selectedBank = null;
        }

        binding.amountInput.setText("");
        binding.amountLayout.setErrorEnabled(false);
        binding.accountNumberLayout.setErrorEnabled(false);
        binding.transitNumberLayout.setErrorEnabled(false);
        binding.bankLayout.setErrorEnabled(false);
        binding.confirmCheckBox.setChecked(false);
        binding.confirmCheckBox.setError(null);
    }

    private void notifyListener(boolean isDirty) {
        // Records the state before telling the listener, so both agree.
        this.dirty = isDirty;
        if (this.listener != null) {
            this.listener.onEditingChanged(isDirty);
        }
    }

    private void showAccountNumberError() {
        binding.accountNumberLayout.setErrorEnabled(true);
        binding.accountNumberLayout.setError(context.getString(R.string.validation_account_number_invalid));
    }

    private void showBankError() {
        binding.bankLayout.setErrorEnabled(true);
        binding.bankLayout.setError(context.getString(R.string.validation_bank_invalid));
    }

    public interface ChangeListener {
        void onEditingChanged(boolean active);
    }

    public void updateSubmitButton() {
        // Hidden buttons are left alone; hideLoading shows the button again, but only a later call
        // recomputes its state.
        if (binding.submitButton.getVisibility() == View.VISIBLE) {
            boolean disabled = isFormIncomplete();
            binding.submitButton.setEnabled(!disabled);
        }
    }

    public void markChangedAndNotify() {
        // The button is recomputed before dirty becomes true, and notifyListener then sets the
        // flag again and informs the listener.
        updateSubmitButton();
        this.dirty = true;
        notifyListener(true);
    }

    @Override
    public void hideLoading() {
        // Restores the controls hidden by showLoading; the remove button returns only when a saved
        // account exists.
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);

        if (hasBankAccount()) {
            binding.removeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Hides the submit, remove and back buttons while the progress bar shows, so they cannot
        // be pressed during the request.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
        binding.removeButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
    }

    @Override
    public void attach(ProfileView controller) {
        // Required before any path that uses controller: info for withdrawals, help, submit and
        // removal.
        this.controller = controller;
    }

    @Override
    public void hideEditor() {
        // Streams are disposed before resetFields sets input text, so those setText calls do not
        // reach the handlers and mark the form dirty again.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

        AutoTransition delayedTransition = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.editContainer, delayedTransition);
        binding.editButton.setVisibility(View.VISIBLE);
        binding.editContainer.setVisibility(View.GONE);

        resetFields();
        // Puts fieldValues back to the saved account; with no saved account, values typed earlier
        // stay in the map.
        fillFieldValues();
        updateSubmitButton();

        this.dirty = false;
        notifyListener(false);
    }

    @Override
    public void showAccount(BankAccount bankAccount, Enums.BankAccountType accountType) {
        // The header, submit and remove texts use the account's own type, while the title uses the
        // accountType argument.
        this.accountType = accountType;
        this.account = bankAccount;
        fillFieldValues();
        updateSubmitButton();

        if (bankAccount.getAccountType() == Enums.BankAccountType.Deposit) {
            binding.accountTypeText.setText(R.string.deposit_account_header);
        } else if (bankAccount.getAccountType() == Enums.BankAccountType.Withdrawal) {
            binding.accountTypeText.setText(R.string.withdrawal_account_info_title);
        }

        // Rebuilding the selection lets the user submit an edit without picking the bank again.
        selectedBank = new Bank(bankAccount.getBankInstitutionNumber(), bankAccount.getBankName());
        binding.titleText.setText(context.getString(R.string.profile_banking_title, accountType.getName()));
        binding.bankNameText.setText(bankAccount.getBankName());
        binding.bankNameText.setVisibility(View.VISIBLE);
        binding.transitNumberLabel.setVisibility(View.VISIBLE);
        binding.bankNumberLabel.setVisibility(View.VISIBLE);
        binding.accountNumberLabel.setVisibility(View.VISIBLE);
        binding.transitNumberText.setText(bankAccount.getBranchTransitNumber());
        binding.transitNumberText.setVisibility(View.VISIBLE);
        binding.bankNumberText.setText(bankAccount.getBankInstitutionNumber());
        binding.bankNumberText.setVisibility(View.VISIBLE);
        // The read view shows the masked number, while the edit input below gets the full one.
        binding.accountNumberText.setText(maskAccountNumber(bankAccount.getAccountNumber()));
        binding.accountNumberText.setVisibility(View.VISIBLE);
        binding.editButton.setText(R.string.common_edit);
        binding.transitNumberInput.setText(bankAccount.getBranchTransitNumber());
        binding.accountNumberInput.setText(bankAccount.getAccountNumber());
        binding.bankInput.setText(formatBankLabel(bankAccount.getBankName(), bankAccount.getBankInstitutionNumber()));
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.submitButton.setText(context.getString(R.string.profile_update_banking, bankAccount.getAccountType().getName()));
        binding.removeButton.setVisibility(View.VISIBLE);
        binding.removeButton.setText(context.getString(R.string.profile_remove_banking, bankAccount.getAccountType().getName()));
        binding.emptyStateText.setVisibility(View.GONE);
    }

    @Override
    public void closeEditor() {
        // Only shows the success toast; closing the form is left to the caller.
        Toast.makeText(this.context, R.string.profile_update_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyAccount(Enums.BankAccountType accountType) {
        this.accountType = accountType;
        // fieldValues is not cleared here, so values from a previously shown account stay until
        // overwritten.
        this.account = null;
        this.selectedBank = null;

        binding.bankNameText.setVisibility(View.GONE);
        binding.transitNumberLabel.setVisibility(View.GONE);
        binding.bankNumberLabel.setVisibility(View.GONE);
        binding.accountNumberLabel.setVisibility(View.GONE);
        binding.accountNumberText.setVisibility(View.GONE);
        binding.bankNumberText.setVisibility(View.GONE);
        binding.transitNumberText.setVisibility(View.GONE);
        binding.titleText.setText(context.getString(R.string.profile_banking_title, accountType.getName()));

        if (accountType == Enums.BankAccountType.Deposit) {
            binding.accountTypeText.setText(R.string.deposit_account_header);
        } else if (accountType == Enums.BankAccountType.Withdrawal) {
            binding.accountTypeText.setText(R.string.withdrawal_account_info_title);
        }

        binding.editButton.setText(R.string.profile_bank_setup_caption);
        binding.submitButton.setText(context.getString(R.string.profile_save_banking, accountType.getName()));
        binding.removeButton.setVisibility(View.GONE);
        binding.emptyStateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleted() {
        Toast.makeText(context, R.string.profile_remove_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBanks(List<Bank> banks) {
        // Copies the list in order; picker indices rely on this order.
        this.bankList = banks.toArray(new Bank[banks.size()]);
    }

    // True when the submit button should stay disabled
    @SuppressWarnings("RedundantIfStatement")
    public boolean isFormIncomplete() {
        // Any field missing from fieldValues or an empty amount keeps the button disabled, as does
        // an unticked confirmation for a withdrawal.
        if (fieldValues.get(FieldType.ACCOUNT_NUMBER) == null ||
                fieldValues.get(FieldType.BANK_NUMBER) == null ||
                fieldValues.get(FieldType.TRANSIT_NUMBER) == null ||
                binding.amountInput.getText().toString().isEmpty()) {
            return true;
        }

        if (accountType == Enums.BankAccountType.Withdrawal && !binding.confirmCheckBox.isChecked()) {
            return true;
        }

        // For a saved account the button is enabled only when one of the three values differs: a
        // saved transit "12345" edited to "12346" returns false, and unchanged values return true.
        // Without a saved account the result is the inverse of dirty.
        if (account != null) {
            if (!fieldValues.get(FieldType.ACCOUNT_NUMBER).equals(account.getAccountNumber()) ||
                    !fieldValues.get(FieldType.BANK_NUMBER).equals(account.getBankInstitutionNumber()) ||
                    !fieldValues.get(FieldType.TRANSIT_NUMBER).equals(account.getBranchTransitNumber())) {
                return false;
            }
        } else {
            return !dirty;
        }

        return true;
    }

    /**
     * Keys for fieldValues and the help dialogs; the constant's name is also sent as the tracking
     * event.
     */
    enum FieldType {
        TRANSIT_NUMBER,
        BANK_NUMBER,
        ACCOUNT_NUMBER
    }

    void showFieldHelp(FieldType field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with no parent because the dialog attaches the view itself through setView.
        View dialogLayout = inflater.inflate(R.layout.dialog_view_image, null);
        ImageView img = dialogLayout.findViewById(R.id.imageView);

        if (field == FieldType.TRANSIT_NUMBER) {
            builder.setTitle(R.string.transit_account_info_title);
            img.setImageResource(R.drawable.transit);
        } else if (field == FieldType.BANK_NUMBER) {
            builder.setTitle(R.string.bank_account_info_title);
            img.setImageResource(R.drawable.bank);
        } else if (field == FieldType.ACCOUNT_NUMBER) {
            builder.setTitle(R.string.account_info_title);
            img.setImageResource(R.drawable.account);
        }

        // Sends the constant's name, for example "TRANSIT_NUMBER", to the controller's tracking
        // call.
        this.controller.trackCustomEvent(field.name());
        builder.setView(dialogLayout);
        builder.setPositiveButton(R.string.common_close, (dialog, which) -> ignoreDialogClick(dialog, which));
        builder.show();
    }

    public void fillFieldValues() {
        // With no saved account the map is left as it is.
        if (this.account == null)
            return;

        this.fieldValues.put(FieldType.BANK_NUMBER, this.account.getBankInstitutionNumber());
        this.fieldValues.put(FieldType.ACCOUNT_NUMBER, this.account.getAccountNumber());
        this.fieldValues.put(FieldType.TRANSIT_NUMBER, this.account.getBranchTransitNumber());
    }

    public void setListener(ChangeListener listener) {
        // A null listener is allowed; notifyListener then only updates dirty.
        this.listener = listener;
    }

    void showWithdrawalOnly() {
        // Called by the constructor for withdrawal accounts; it swaps the deposit note for the
        // confirmation checkbox that validation requires.
        binding.depositNote.setVisibility(View.GONE);
        binding.confirmCheckBox.setVisibility(View.VISIBLE);
    }
}
