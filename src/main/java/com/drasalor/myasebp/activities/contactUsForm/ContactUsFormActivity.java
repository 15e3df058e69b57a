/*
 * Runs a contact-us form. The member picks a subject from the presenter's list, chooses email or
 * phone as the preferred contact method, and types a message. All form state lives in a
 * ContactUsPresenter from the member module: the activity pushes each change into it
 * (setSelectedContact, setPreferredMethod, setMessage) and asks isSubmitEnabled whether
 * fourthButton may be enabled. fourthButton locks the form and calls presenter.submit, after which
 * unlockForm or showThankYou are the view callbacks for the outcome. btnHi instead asks for
 * confirmation and then clears the form.
 */
package com.drasalor.myasebp.activities.contactUsForm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import contactus.ContactUsPresenter;
import contactus.ContactUsView;
import app.ui.binding.NoteEditorBinding;
import app.util.IntentNavigator;

import analytics.AnalyticsEvent;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.ContactUsModel;

public class ContactUsFormActivity extends AppCompatActivity implements ContactUsView {

    private ContactUsPresenter presenter;
    private NoteEditorBinding binding;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NoteEditorBinding.inflateWithoutParent(getLayoutInflater());
        setContentView(binding.getRoot());

        // An early return leaves presenter null and attaches no listeners, which is why onDestroy
        // checks for null.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }

        presenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getContactUsFormPresenter();
        presenter.attach(this);

        // The saved draft is restored before setupListeners adds the TextWatcher, so writing the
        // saved message into editText does not echo back into presenter.setMessage.
        restoreSavedContact();
        setupToolbar();
        presenter.logEvent(AnalyticsEvent.ViewContactUs);
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detach();
        }
    }

    // UI setup
    private void restoreSavedContact() {
        ContactUsModel saved = presenter.getSavedContact();

        binding.inputField.setText(saved.getSubject());
        binding.editText.setText(saved.getMessage());

        // Only the exact strings "Email" and "Phone" restore a method; null or any other value
        // leaves both buttons in their layout state. Restoring calls setPreferredMethod again with
        // the same value.
        if (saved.getPreferredContactMethod() != null &&
              saved.getPreferredContactMethod().equals("Email")) {
            showEmailContact();
        } else if (saved.getPreferredContactMethod() != null &&
                   saved.getPreferredContactMethod().equals("Phone")) {
            showPhoneOrProfile();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.updatingToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.contactus_title));
        }
    }

    private void setupListeners() {
        // Button roles follow the handlers: inputField opens the subject picker, secondButton
        // selects email, thirdButton selects phone, fourthButton runs lockForm and submits, and
        // btnHi opens the confirm-and-clear dialog.
        binding.inputField.setOnClickListener(v -> onSubjectClick(v));
        binding.secondButton.setOnClickListener(v -> onEmailClick(v));
        binding.thirdButton.setOnClickListener(v -> onPhoneClick(v));
        binding.fourthButton.setOnClickListener(v -> onCancelClick(v));
        binding.btnHi.setOnClickListener(v -> onSendClick(v));

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The guard skips presenter updates if text changes reach the watcher while
                // presenter is null.
                if (presenter != null) {
                    presenter.setMessage(s.toString());
                    updateSubmitEnabled();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // UI events
    private void onSubjectClick(View view) {
        showContactMethodPicker();
    }

    private void showContactMethodPicker() {
        // The lambda captures this same array, so the dialog's item index `which` always refers to
        // the label that was shown.
        String[] contactMethods = presenter.getContactMethods();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.contactus_members_services)
              .setItems(contactMethods, (dialog, which) -> {
                  onContactMethodSelected(contactMethods, dialog, which);
              });

        builder.create().show();
    }

    private void onContactMethodSelected(String[] contactMethods, DialogInterface dialog, int which) {
        // The chosen label is both shown in inputField and stored as the presenter's selected
        // contact, then the submit state is rechecked.
        binding.inputField.setText(contactMethods[which]);
        presenter.setSelectedContact(contactMethods[which]);
        updateSubmitEnabled();
    }

    private void onEmailClick(View view) {
        showEmailContact();
    }

    private void onPhoneClick(View view) {
        showPhoneOrProfile();
    }

    private void onCancelClick(View view) {
        lockForm();
    }

    /**
     * Only the positive button clears the form through onConfirmSend; the negative button calls
     * noOp and leaves everything as it was.
     */
    private void onSendClick(View view) {
        new AlertDialog.Builder(this)
              .setTitle(getResources().getString(R.string.contactus_alert))
              .setPositiveButton(
                    getResources().getString(R.string.contactus_yes),
                    (dialog, which) -> onConfirmSend(dialog, which)
              )
              .setNegativeButton(
                    getResources().getString(R.string.contactus_no),
                    (dialog, which) -> noOp(dialog, which)
              )
              .show();
    }

    private void onConfirmSend(DialogInterface dialog, int which) {
        resetForm();
    }

    private static void noOp(DialogInterface dialog, int which) {}

    // Contact method UI
    private void showEmailContact() {
        highlightEmailButton();
        resetPhoneButton();

        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);

        // contactus_email_body is formatted with two arguments: the email label resource and the
        // presenter's email address.
        binding.titleText.setText(String.format(
              getResources().getString(R.string.contactus_email_body),
              getResources().getString(R.string.contactus_email_email),
              presenter.getEmail()
        ));

        // "Email" and "Phone" here are the same strings restoreSavedContact checks, so they must
        // stay in step.
        presenter.setPreferredMethod("Email");

        updateSubmitEnabled();
    }

    private void showPhoneOrProfile() {
        resetEmailButton();
        highlightPhoneButton();

        // Without a phone the profile-link text is shown instead, and the preferred method is set
        // to null rather than "Phone"; the phone button stays highlighted either way.
        if (presenter.getPhone() != null) {
            showPhoneContact();
        } else {
            showProfileLink();
        }

        updateSubmitEnabled();
    }

    private void showPhoneContact() {
        // Builds "<phone>" or, when a profile link exists, "<phone> or <link>", which fills the
        // second argument of the same body format used for email.
        String phoneContact = "";
        phoneContact += presenter.getPhone();

        if (presenter.getProfileLink() != null) {
            phoneContact += " or " + presenter.getProfileLink();
        }

        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);

        binding.titleText.setText(String.format(
              getResources().getString(R.string.contactus_email_body),
              getResources().getString(R.string.contactus_email_phone),
              phoneContact
        ));

        presenter.setPreferredMethod("Phone");
    }

    private void showProfileLink() {
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.VISIBLE);

        String str1 = getResources().getString(R.string.contactus_email_regular);
        String str2 = getResources().getString(R.string.contactus_email_underlined);

        // The visible text is the regular string, "My Profile", then the underlined string; the
        // span starts at str1.length(), so changing the literal means changing the span length
        // too.
        String profile = str1 + "My Profile" + str2;
        SpannableString ss = new SpannableString(profile);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ContactUsFormActivity.this.openProfile();
            }
        };

        // The clickable part is the 10 characters of "My Profile"
        ss.setSpan(clickableSpan, str1.length(), str1.length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.subtitleText.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text is
        // not clickable.
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());

        presenter.setPreferredMethod(null);
    }

    public void openProfile() {
        IntentNavigator.openSecondaryLink(this);
    }

    // State helpers
    private void updateSubmitEnabled() {
        // fourthButton is the control that submits, so its enabled state follows the presenter's
        // isSubmitEnabled.
        binding.fourthButton.setEnabled(presenter.isSubmitEnabled());
    }

    /**
     * Disables every input, hides both action buttons and shows the updating indicator before
     * calling submit, so the form cannot change while the submission is pending.
     */
    private void lockForm() {
        binding.inputField.setEnabled(false);
        binding.editText.setEnabled(false);
        binding.secondButton.setEnabled(false);
        binding.thirdButton.setEnabled(false);
        binding.fourthButton.setVisibility(View.GONE);
        binding.btnHi.setVisibility(View.GONE);
        binding.updating.setVisibility(View.VISIBLE);

        presenter.submit();
    }

    @Override
    public void unlockForm() {
        binding.inputField.setEnabled(true);
        binding.editText.setEnabled(true);
        binding.secondButton.setEnabled(true);
        binding.thirdButton.setEnabled(true);
        binding.fourthButton.setVisibility(View.VISIBLE);
        binding.btnHi.setVisibility(View.VISIBLE);
        binding.updating.setVisibility(View.GONE);

        updateSubmitEnabled();

        Toast.makeText(this, getResources().getString(R.string.contactus_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showThankYou() {
        // Swaps container2 out and container1 in; the form itself is not reset here.
        binding.container2.setVisibility(View.GONE);
        binding.container1.setVisibility(View.VISIBLE);

        Toast.makeText(this, getResources().getString(R.string.contactus_success), Toast.LENGTH_SHORT).show();

        presenter.logEvent(AnalyticsEvent.ViewThankYou);
    }

    /**
     * Clearing editText fires the TextWatcher, which calls setMessage with an empty string before
     * clearForm runs. Because clearForm comes after the view resets, it has the final word on
     * presenter state, and only then is the submit state rechecked.
     */
    private void resetForm() {
        binding.inputField.setText(null);
        binding.editText.setText(null);
        binding.titleText.setText(null);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(null);
        binding.subtitleText.setVisibility(View.GONE);

        resetEmailButton();
        resetPhoneButton();

        presenter.clearForm();
        updateSubmitEnabled();

        Toast.makeText(this, getResources().getString(R.string.contactus_new_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * The email and phone buttons are styled as exclusive: each show path highlights one and
     * resets the other, and resetForm resets both.
     */
    private void highlightEmailButton() {
        binding.secondButton.setBackground(ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.background_square_contactus_selected,
              null
        ));

        binding.secondButton.setCompoundDrawablesWithIntrinsicBounds(
              0,
              R.drawable.ic_contactus_email_selected,
              0,
              0
        );

        binding.secondButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void resetEmailButton() {
        binding.secondButton.setBackground(ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.background_square_contactus,
              null
        ));

        binding.secondButton.setCompoundDrawablesWithIntrinsicBounds(
              0,
              R.drawable.ic_contactus_email,
              0,
              0
        );

        binding.secondButton.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    private void highlightPhoneButton() {
        binding.thirdButton.setBackground(ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.background_square_contactus_selected_right,
              null
        ));

        binding.thirdButton.setCompoundDrawablesWithIntrinsicBounds(
              0,
              R.drawable.ic_contactus_phone_selected,
              0,
              0
        );

        binding.thirdButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Puts the phone button back to its unselected right-edge background, icon and dark gray text,
     * mirroring highlightPhoneButton.
     */
    private void resetPhoneButton() {
        binding.thirdButton.setBackground(ResourcesCompat.getDrawable(
              getResources(),
              R.drawable.background_square_contactus_right,
              null
        ));

        binding.thirdButton.setCompoundDrawablesWithIntrinsicBounds(
              0,
              R.drawable.ic_contactus_phone,
              0,
              0
        );

        binding.thirdButton.setTextColor(getResources().getColor(R.color.dark_gray));
    }
}
