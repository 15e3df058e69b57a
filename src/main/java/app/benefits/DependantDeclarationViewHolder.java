/*
 * Drives one school-year row where the user records a school name and a from/to date range. The
 * row shows a summary of the saved declaration and an edit footer: passwordInput holds the school
 * name, while confirmInput and emailInput hold the start and end dates picked in date dialogs. The
 * caller must assign the public schoolYear before bindDeclaration(), exitEditMode() or any button
 * tap, since those paths read it. enterEditMode() prefills the footer and subscribes Rx streams to
 * the inputs, and exitEditMode() disposes them and resets the buttons. Saving validates every
 * field before handing the values to the OverAgeContract listener.
 */
package app.benefits;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.OverageDependantDeclaration;
import com.drasalor.myasebp.model.Models.SchoolYear;

import app.ui.binding.LoginFormBinding2;
import app.overage.OverAgeContract;
import app.util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

public class DependantDeclarationViewHolder extends RecyclerView.ViewHolder {

    private final LoginFormBinding2 binding;
    private final Context context;
    private final OverAgeContract listener;
    /**
     * Replaced by a fresh CompositeDisposable on each enterEditMode(); exitEditMode() disposes
     * whichever one is current.
     */
    private CompositeDisposable disposable;

    private final SimpleDateFormat dateFormat = DateFormats.createDayMonthYearFormat();

    /**
     * Left null by the constructor; it must be set before the row is bound or edited, or the
     * methods that read it throw NullPointerException.
     */
    public SchoolYear schoolYear;

    /**
     * The dates picked or prefilled in the footer; null means not chosen, which the validators
     * report as a missing field. Nothing in this class clears them, so they persist across edit
     * sessions of the same holder.
     */
    private Date startDate;
    private Date endDate;

    public DependantDeclarationViewHolder(
            LoginFormBinding2 binding,
            Context context,
            OverAgeContract listener) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.listener = listener;

        // The primary and secondary buttons both open edit mode; exitEditMode() decides which of
        // them is visible.
        this.binding.primaryButton.setOnClickListener(this::onAddClicked);
        this.binding.secondaryButton.setOnClickListener(this::onNewCancelClicked);

        this.binding.positiveButton.setOnClickListener(this::onSaveClicked);
        this.binding.negativeButton.setOnClickListener(this::onCancelEditClicked);
    }

    private void onAddClicked(View v) {
        enterEditMode();
    }

    private void onNewCancelClicked(View v) {
        enterEditMode();
    }

    private void onSaveClicked(View v) {
        saveDeclaration();
    }

    private void onCancelEditClicked(View v) {
        exitEditMode();
    }

    /**
     * Stores the picked date and writes it, formatted with dateFormat, into the matching field.
     * month is zero-based, as DatePickerDialog reports it and Calendar.set expects it, so picking
     * 5 March arrives as month 2.
     */
    private void onDateSet(Enums.DependantDeclarationDate dateType, DatePicker picker, int year, int month, int day) {
        // The set(...) calls below do not touch the milliseconds field, so the stored dates keep
        // the milliseconds of the moment getInstance() ran.
        Calendar cal = Calendar.getInstance();

        switch (dateType) {
            case FROM: {
                // From, we want the day to start at the beginning of the day.
                cal.set(year, month, day, 0, 0, 0);
                startDate = cal.getTime();
                binding.confirmInput.setText(dateFormat.format(cal.getTime()));

                // The range is re-checked here too, because moving the start past the current end
                // must flag the end field.
                validateStartDate();
                validateDateRange();
                break;
            }
            case TO: {
                // One second into the day: the start is 00:00:00 plus under a second of leftover
                // milliseconds and the end is 00:00:01 plus some. Picking the same day for both
                // therefore still puts the end after the start, and the range passes.
                cal.set(year, month, day, 0, 0, 1);
                endDate = cal.getTime();
                binding.emailInput.setText(dateFormat.format(cal.getTime()));

                validateEndDate();
                break;
            }
        }
    }

    /**
     * Filter for school-name events: an event passes only if any of getStart(), getBefore() or getCount() is non-zero.
     */
    private static boolean hasChanges(TextViewTextChangeEvent e) throws Throwable {
        // textChangeEvents emits the current text once on subscription, with start, before and
        // count all zero. This filter drops that event, so opening edit mode does not by itself
        // validate the school name.
        return e.getStart() != 0 || e.getBefore() != 0 || e.getCount() != 0;
    }

    private void onSchoolNameChanged(TextViewTextChangeEvent e) throws Throwable {
        validateSchoolName();
    }

    private void onStartDateChanged(Unit e) throws Throwable {
        showDatePicker(Enums.DependantDeclarationDate.FROM);
    }

    private void onEndDateChanged(Unit e) throws Throwable {
        showDatePicker(Enums.DependantDeclarationDate.TO);
    }

    /**
     * Opens a picker on today's date and limits both fields to the school year's start and end
     * dates; the bounds are applied to the dialog's DatePicker after show().
     */
    private void showDatePicker(Enums.DependantDeclarationDate dateType) {
        final Calendar cal = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(context,
                (datepicker, year, month, day) -> {
                    onDateSet(dateType, datepicker, year, month, day);
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        dialog.show();

        // Set valid date ranges.
        switch (dateType) {
            // FROM and TO share the same bounds; the rule that the end may not precede the start
            // is left to validateDateRange().
            case FROM:
            case TO: {
                dialog.getDatePicker().setMinDate(schoolYear.getStartDate().getTime());
                dialog.getDatePicker().setMaxDate(schoolYear.getEndDate().getTime());
                break;
            }
        }
    }

    /**
     * Swaps the header buttons for the edit footer, prefills the footer from the first saved
     * declaration when one exists, and subscribes to the three inputs. With no declarations, the
     * fields keep whatever text and dates they already held.
     */
    private void enterEditMode() {
        AutoTransition transitionSet = new AutoTransition();
        // The transition must begin before the visibility changes below, so that AutoTransition
        // animates them.
        TransitionManager.beginDelayedTransition(binding.footerLayout, transitionSet);

        binding.primaryButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);

        if (schoolYear.getDeclarations().size() > 0) {
            binding.passwordInput.setText(schoolYear.getDeclarations().get(0).getSchoolName());

            startDate = schoolYear.getDeclarations().get(0).getStartDate();
            binding.confirmInput.setText(dateFormat.format(schoolYear.getDeclarations().get(0).getStartDate()));

            endDate = schoolYear.getDeclarations().get(0).getEndDate();
            binding.emailInput.setText(dateFormat.format(schoolYear.getDeclarations().get(0).getEndDate()));
        }

        disposable = new CompositeDisposable();
        // throttleFirst runs before the filter, so the initial zero-change event opens a 500 ms
        // window during which typed changes are not validated.
        disposable.add(
                RxTextView.textChangeEvents(binding.passwordInput)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(DependantDeclarationViewHolder::hasChanges)
                        .subscribe(this::onSchoolNameChanged));

        // The date fields react to clicks rather than typing; throttleFirst passes only the first
        // tap in any 500 ms, so a double tap opens one dialog.
        disposable.add(
                RxView.clicks(binding.confirmInput)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onStartDateChanged));

        disposable.add(
                RxView.clicks(binding.emailInput)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onEndDateChanged));
    }

    /**
     * Submits only when every field passes. The declaration id sent is the first declaration's id,
     * or null when there is none, and a null text field is sent as an empty string. The progress
     * bar shown here is hidden again, and save/cancel restored, only by exitEditMode().
     */
    private void saveDeclaration() {
        if (validateAll()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.positiveButton.setVisibility(View.GONE);
            binding.negativeButton.setVisibility(View.GONE);

            listener.submitDeclaration(
                    schoolYear.getId(),
                    schoolYear.getDeclarations().size() > 0 ?
                            schoolYear.getDeclarations().get(0).getId() : null,
                    binding.passwordInput.getText() != null ? binding.passwordInput.getText().toString() : "",
                    startDate,
                    endDate);
        }
    }

    /**
     * A missing end date shows the required error; otherwise the result is the range check, which
     * already sets or clears the emailLayout error itself.
     */
    private boolean validateEndDate() {
        // Required
        if (endDate == null) {
            binding.emailLayout.setErrorEnabled(true);
            binding.emailLayout.setError(context.getString(R.string.empty_field_error_message));
            return false;
        }

        // Range
        boolean result = validateDateRange();

        // Set error if necessary.
        binding.emailLayout.setErrorEnabled(!result);

        return result;
    }


    /**
     * Using &= instead of && runs all three validators even after a failure, so every invalid
     * field shows its error at once.
     */
    private boolean validateAll() {
        boolean result = true;

        result &= validateSchoolName();
        result &= validateStartDate();
        result &= validateEndDate();

        return result;
    }

    private boolean validateSchoolName() {
        // A null Editable counts as empty, and a whitespace-only name such as three spaces fails
        // the required check after trim().
        String schoolName = binding.passwordInput.getText() != null ? binding.passwordInput.getText().toString() : "";

        // Required
        if (schoolName.trim().length() == 0) {
            binding.passwordLayout.setErrorEnabled(true);
            binding.passwordLayout.setError(context.getString(R.string.empty_field_error_message));
            return false;
        }

        // Valid
        binding.passwordLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateStartDate() {
        // Required
        if (startDate == null) {
            binding.confirmLayout.setErrorEnabled(true);
            binding.confirmLayout.setError(context.getString(R.string.empty_field_error_message));
            return false;
        }

        binding.confirmLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Passes when either date is missing, leaving that case to the required checks. after() is
     * strict, so equal instants pass. Shares emailLayout with validateEndDate(), so a range error
     * replaces any required-field message there.
     */
    private boolean validateDateRange() {
        if ((startDate != null) && (endDate != null)) {
            if (startDate.after(endDate)) {
                binding.emailLayout.setErrorEnabled(true);
                binding.emailLayout.setError(context.getString(R.string.start_after_end_date_error_message));
                return false;
            }
        }

        binding.emailLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Disposes the input subscriptions, hides the progress bar and footer, and restores
     * save/cancel for the next edit. For an editable school year, the header then shows the
     * secondary button when a declaration exists and the primary button otherwise. For a
     * non-editable year, only the icon image shows.
     */
    public void exitEditMode() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        AutoTransition transitionSet = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.footerLayout, transitionSet);

        binding.progressBar.setVisibility(View.GONE);
        binding.positiveButton.setVisibility(View.VISIBLE);
        binding.negativeButton.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);


        boolean result = schoolYear.getDeclarations().size() > 0;

        if (schoolYear.isEditable()) {
            // If it's editable, checks if a user has already added a declaration
            binding.iconImage.setVisibility(View.GONE);
            if (result) {
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.primaryButton.setVisibility(View.GONE);
            } else {
                binding.secondaryButton.setVisibility(View.GONE);
                binding.primaryButton.setVisibility(View.VISIBLE);
            }

        } else {
            // If it's not editable, we show the icon image instead
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the panel label with the years of the school year's start and end dates. It then shows
     * either the saved declaration's school name and time frame or iconLabel.
     */
    public void bindDeclaration() {
        binding.panelLabel.setText(
                String.format(
                        context.getResources().getString(R.string.dependant_declaration_panel_label),
                        DateFormats.getYearString(schoolYear.getStartDate()),
                        DateFormats.getYearString(schoolYear.getEndDate())));


        OverageDependantDeclaration declaration = schoolYear.getDeclarations().size() > 0 ? schoolYear.getDeclarations().get(0) : null;

        // Are there any saved declarations, if so, is this row for the saved declaration?
        if (schoolYear.getDeclarations().size() > 0 && declaration != null && declaration.getId() != 0) {
            binding.rightColumn.setVisibility(View.VISIBLE);
            binding.iconLabel.setVisibility(View.GONE);

            String schoolName = declaration.getSchoolName();
            binding.rightLabel.setText(schoolName);

            String dates = String.format(context.getResources().getString(R.string.dependant_declaration_time_frame),
                    dateFormat.format(declaration.getStartDate()),
                    dateFormat.format(declaration.getEndDate()));

            binding.leftLabel.setText(dates);
        } else {
            binding.rightColumn.setVisibility(View.GONE);
            binding.iconLabel.setVisibility(View.VISIBLE);
        }
    }
}
