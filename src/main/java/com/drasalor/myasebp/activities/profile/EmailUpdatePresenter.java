package com.drasalor.myasebp.activities.profile;

import app.ui.binding.CardFormBinding;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.drasalor.myasebp.model.EmailUpdateRequest;
import com.drasalor.myasebp.model.Models.EmailConfirmationDetails;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import myprofile.view.EmailView;
import myprofile.view.ProfileView;

import app.util.DateFormats;

/**
 * Presenter for the email card. It toggles between a read-only title and an editor with email and
 * password inputs, and reports edit state to an optional EmailUpdateListener.
 */
class EmailUpdatePresenter implements EmailView {

    private final CardFormBinding binding;
    private final Context context;

    private boolean editing = false;

    private EmailUpdateListener listener;
    private ProfileView presenter;
    private CompositeDisposable disposables;

    public EmailUpdatePresenter(CardFormBinding itemView) {
        this.context = itemView.getRoot().getContext();
        this.binding = itemView;

        // The wiring goes by the code, not the button names: saveButton opens the editor,
        // deleteButton leaves it, and cancelButton submits the change.
        binding.saveButton.setOnClickListener(this::onEditClick);
        binding.deleteButton.setOnClickListener(this::onSubmitClick);
        binding.cancelButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Changes the email.
     *
     * @param button, view of cancel button.
     */
    private void onConfirmClick(View button) {
        submitEmailChange();
    }

    /**
     * Dialog interface listener for confirming that pending changes are discarded.
     *
     * @param d, dialog interface.
     * @param i, button that was clicked.
     * @see #onSubmitRequested()
     */
    private void onDiscardConfirmed(DialogInterface d, int i) {
        hideEditor();
    }

    /**
     * Ignore so that the Dialog is dismissed by calling this method.
     */
    private static void onDialogDismissed(DialogInterface dialog, int which) {

    }

    private static boolean isEmailEvent(TextViewTextChangeEvent changeEvent) {
        // Drops change events whose getStart(), getBefore() and getCount() all return 0. Every
        // other event counts as a user edit.
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onEmailChanged(TextViewTextChangeEvent changeEvent) {
        validateEmail();

        // Any accepted change marks the form as edited. Leaving the editor after that asks before
        // discarding.
        editing = true;
        notifyEditingChanged(true);
    }

    private static boolean isPasswordEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onPasswordChanged(TextViewTextChangeEvent changeEvent) {
        validatePassword();

        editing = true;
        notifyEditingChanged(true);
    }

    /**
     * Clears the email and password inputs when the update is not confirmed.
     */
    private void onCancelUpdate(DialogInterface dialog, int which) {
        binding.emailInput.setText("");
        binding.passwordInput.setText("");
    }

    /**
     * Notifies the presenter to confirm the update email address request.
     */
    private void onConfirmEmailUpdate(EmailUpdateRequest emailUpdateRequest, DialogInterface dialog, int which) {
        // Runs only from the positive button of the dialog built in submitEmail, with the request
        // captured there.
        presenter.requestEmailConfirmation(emailUpdateRequest);
    }

    /**
     * Asks to discard pending changes if there are any, otherwise hides the editor.
     */
    private void onSubmitRequested() {
        // With no accepted change since editing began, the editor closes at once and nothing is
        // lost.
        if (isEditing()) {
            showConfirmDialog();
        } else {
            hideEditor();
        }
    }

    /**
     * Clears the email and password inputs and their error hints.
     */
    private void clearFields() {
        binding.passwordInput.setText("");
        binding.emailInput.setText("");
        // Disable error hints.
        binding.passwordLayout.setErrorEnabled(false);
        // Both the error flag and the text are reset, so an old message does not reappear when the
        // editor is opened again.
        binding.passwordLayout.setError(null);
        binding.emailLayout.setErrorEnabled(false);
        binding.emailLayout.setError(null);
    }

    /**
     * Alerts listeners that a change to the email has happened.
     */
    private void notifyEditingChanged(boolean editing) {
        // Stores the flag before notifying, so a listener that calls back into this presenter sees
        // the new state.
        this.editing = editing;
        if (this.listener != null) {
            listener.onEditingChanged(editing);
        }
    }

    /**
     * Displays a dialog for confirming whether or no discard pending changes.<br>
     * <b>Note:</b> No change is made if this discard dialog is cancelled.
     *
     * @see #onDiscardConfirmed(DialogInterface, int)
     */
    private void showConfirmDialog() {
        // The negative button has an empty handler, so pressing it only dismisses the dialog and
        // keeps the pending edits.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(2131952003)
                .setMessage(2131952002)
                .setPositiveButton(2131952005,
                        this::onDiscardConfirmed)
                .setNegativeButton(2131952004,
                        (DialogInterface.OnClickListener) EmailUpdatePresenter::onDialogDismissed) // Ignore so that Dialog is dismissed.
                .show();
    }

    /**
     * Switches views to editable fields.
     */
    private void startEditing() {
        // Begin animating.
        AutoTransition contents = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.buttonRow, contents);

        // Reveal the update buttons.
        binding.saveButton.setVisibility(View.GONE);
        binding.buttonRow.setVisibility(View.VISIBLE);

        // Both subscriptions go into one container, so hideEditor can end them together with a
        // single dispose().
        disposables = new CompositeDisposable();

        disposables.add(RxTextView.textChangeEvents(binding.emailInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(EmailUpdatePresenter::isEmailEvent)
                .subscribe(this::onEmailChanged));

        disposables.add(RxTextView.textChangeEvents(binding.passwordInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(EmailUpdatePresenter::isPasswordEvent)
                .subscribe(this::onPasswordChanged));
    }

    /**
     * Displays error hint for the email input.
     */
    private void showEmailError() {
        binding.emailLayout.setErrorEnabled(true);
        // The error text comes from a string resource. A later valid input only turns the error
        // display off and leaves the text set.
        binding.emailLayout.setError(context.getString(2131951989));
    }

    /**
     * Displays error hint for the password input.
     */
    private void showPasswordError() {
        binding.passwordLayout.setErrorEnabled(true);
        binding.passwordLayout.setError(context.getString(2131952445));
    }

    /**
     * Submits the email change through the presenter for validation.
     */
    private void submitEmailChange() {
        // Nothing is sent unless both checks pass. validateForm shows the matching error hints
        // itself.
        if (validateForm()) {
            String email = binding.emailInput.getText().toString();

            EmailUpdateRequest request = new EmailUpdateRequest();
            request.setPassword(binding.passwordInput.getText().toString());
            request.setNewEmailAddress(email);

            // The same email goes both as an argument and inside the request, with the password as
            // typed and not trimmed.
            presenter.changeEmail(email, request);
        }
    }

    /**
     * Display error hint for email address.
     */
    private void validateEmail() {
        if (!isValidEmail(binding.emailInput.getText().toString())) {
            showEmailError();
        } else {
            binding.emailLayout.setErrorEnabled(false);
        }
    }

    /**
     * Checks whether the form can be submitted and displays errors.
     *
     * @see #validateEmail()
     * @see #validatePassword()
     */
    private boolean validateForm() {
        // Both checks always run, so an invalid email and an empty password show their errors
        // together. An empty password alone is enough to return false.
        boolean validEmail = true;

        String email = binding.emailInput.getText().toString();

        if (!isValidEmail(email)) {
            showEmailError();
            validEmail = false;
        }

        if (isPasswordEmpty()) {
            showPasswordError();
            return false;
        }

        return validEmail;
    }

    /**
     * Hides error display for password input.
     */
    private void validatePassword() {
        if (!isPasswordEmpty()) {
            binding.passwordLayout.setErrorEnabled(false);
        }
    }

    /**
     * Creates a string with bold formatting for the new address specified.
     *
     * @param address Information for an address currently pending confirmation.
     * @return String with styling spans applied.
     */
    private SpannableString buildCreatedMessage(EmailConfirmationDetails address) {
        Object[] args = new Object[]{
                DateFormats.formatLocalDayMonthYear(address.getCreationDateUtc())
        };

        // The string components
        String pendingUpdateContents = context.getString(2131951993);
        // The new address must be non-null, because its length sets the bold span below.
        String expectedUpdateEmail = address.getNewEmailAddress();
        String creationDateTemplate = context.getString(2131951994);

        // Substitutes the components of the string with the arguments.
        String message = pendingUpdateContents +
                expectedUpdateEmail +
                String.format(creationDateTemplate, args);
        // Only the date template is run through String.format. The prefix and the address are
        // joined raw, so the span offsets below stay exact.
        SpannableString text = new SpannableString(message);

        // index of start of the 'pendingUpdateContents' string is 0. end is length of string.
        final int startIndex = pendingUpdateContents.length();
        final int endIndex = startIndex + expectedUpdateEmail.length();

        // Only apply bold to the new address.
        text.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    /**
     * Creates a string with bold formatting for the new address specified.
     *
     * @param address Information for an address currently pending confirmation.
     * @return String with styling spans applied.
     */
    private SpannableString buildExpiryMessage(EmailConfirmationDetails address) {
        // Relative text for the creation time, measured against now after both values pass through
        // toLocalDayMillis.
        CharSequence timePassed = String.valueOf(DateUtils.getRelativeTimeSpanString(
                DateFormats.toLocalDayMillis(address.getCreationDateUtc()),
                DateFormats.toLocalDayMillis(new Date()),
                0,
                DateUtils.FORMAT_ABBREV_RELATIVE));
        // Lowercased because the text is placed inside a sentence and not at its start.
        timePassed = timePassed.toString().toLowerCase();

        // The expiry lies ahead of now, so this produces the future-tense form of the relative
        // span.
        CharSequence timeLeft = String.valueOf(DateUtils.getRelativeTimeSpanString(
                DateFormats.toLocalDayMillis(address.getExpirationDateUtc()),
                DateFormats.toLocalDayMillis(new Date()),
                0,
                DateUtils.FORMAT_ABBREV_RELATIVE));
        timeLeft = timeLeft.toString().toLowerCase();

        Object[] args = new Object[]{
                timePassed,
                timeLeft
        };

        String prefix = context.getString(2131951996);
        String suffix = context.getString(2131951997);
        String expectedEmail = address.getNewEmailAddress();

        // Substitutes the relative times into the suffix template.
        String message = prefix + expectedEmail + String.format(suffix, args);
        // Bold covers only the address, from the end of prefix to the end of expectedEmail. The
        // formatted suffix comes after it and leaves those offsets unchanged.
        SpannableString text = new SpannableString(message);

        // index of start of the term is index of the end of the prefix.
        // end index is index of start + the token.
        final int startIndex = prefix.length();
        final int endIndex = startIndex + expectedEmail.length();

        text.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * @return true if the inputs were changed since editing began. false otherwise.
     * @see #editing
     */
    private boolean isEditing() {
        return editing;
    }

    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Counts only a zero-length password as empty. A password of spaces passes.
     */
    private boolean isPasswordEmpty() {
        return TextUtils.isEmpty(binding.passwordInput.getText().toString());
    }

    /**
     * Switches to the email editor.
     * Buttons for submission will appear.
     *
     * @param button Start edit button.
     * @see #startEditing()
     */
    private void onEditClick(View button) {
        startEditing();
    }

    /**
     * Leaves the email editor, asking first if there are pending changes.
     *
     * @param button clicked button.
     * @see #onSubmitRequested()
     */
    private void onSubmitClick(View button) {
        onSubmitRequested();
    }

    public void setListener(EmailUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        // hideLoading and showLoading swap the progress bar with the cancel and delete buttons, so
        // neither can be pressed while a request is running.
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void attach(ProfileView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideEditor() {
        // Remove text change receivers
        if (disposables != null && !disposables.isDisposed()) {
            // Subscriptions end before clearFields, so clearing the inputs cannot reach
            // onEmailChanged or onPasswordChanged and mark the form as edited again.
            disposables.dispose();
        }

        // Begin animating
        AutoTransition contents = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.buttonRow, contents);

        // Hide the edit buttons.
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.buttonRow.setVisibility(View.GONE);

        // Leaving the editor always clears both inputs and their errors, including the typed
        // password.
        clearFields();

        editing = false;
        notifyEditingChanged(false);
    }

    @Override
    public void showEmail(String email) {
        binding.titleText.setText(email);
    }

    @Override
    public void showConfirmation(EmailConfirmationDetails pendingConfirmation) {
        // A null confirmation changes nothing, and a container shown earlier stays visible.
        if (pendingConfirmation != null) {
            binding.includedHeader.layout.setVisibility(View.VISIBLE);

            // determine if expirationDateUtc is sooner than current date.
            // if so, then call the created message builder.
            // otherwise, call the expiry message builder.
            if (pendingConfirmation.getExpirationDateUtc().after(new Date())) // not expired.
            {
                // The expiry is strictly after now. An expiry equal to the current instant is
                // handled as expired.
                binding.includedHeader.firstText.setText(2131951995);

                final SpannableString contents = buildExpiryMessage(pendingConfirmation);

                binding.includedHeader.secondText.setText(contents);
            } else { // Expired
                // Show the date when it was created.
                SpannableString contents = buildCreatedMessage(pendingConfirmation);
                // An expired request shows its creation date instead of relative times.
                binding.includedHeader.secondText.setText(contents);
                binding.includedHeader.firstText.setText(2131951992);
            }
        }
    }

    @Override
    public void submitEmail(EmailUpdateRequest info) {
        // The negative button only clears the inputs. The editor stays open and the edit flag is
        // not reset.
        new AlertDialog.Builder(context)
                .setTitle(2131951920)
                .setMessage(2131951998)
                .setPositiveButton(2131952713,
                        (dialog, which) -> onConfirmEmailUpdate(info, dialog, which))
                .setNegativeButton(2131951999,
                        (dialog, which) -> onCancelUpdate(dialog, which))
                .show();
    }

    @Override
    public void showSaved() {
        Toast.makeText(context, 2131952008, Toast.LENGTH_SHORT)
                .show();
    }

    public interface EmailUpdateListener {
        void onEditingChanged(boolean isEditing);
    }
}
