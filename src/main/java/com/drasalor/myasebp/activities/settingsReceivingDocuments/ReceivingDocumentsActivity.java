/*
 * Lets the user switch a stored consent preference, with a confirmation dialog for each change,
 * saving it through ReceivingDocumentsPresenter. The presenter drives the screen through the
 * ReceivingDocumentsView callbacks: setConsent for the stored choice, showConsentStatus for a
 * dated status line, showPrompt for dialog advice, and showSaveResult for a toast. consentGiven
 * holds the stored choice. The toggle listener opens a dialog only when the toggle differs from
 * it, and each dialog's handlers either save and update consentGiven or restore the toggle. The
 * description line also carries a tappable link built from two string resources.
 */
package com.drasalor.myasebp.activities.settingsReceivingDocuments;

import app.ui.binding.ReceivingDocumentsBinding;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.util.Date;
import java.util.TimeZone;

import app.util.DateFormats;
import receivingdocuments.ReceivingDocumentsPresenter;
import receivingdocuments.ReceivingDocumentsView;

public class ReceivingDocumentsActivity
        extends AppCompatActivity
        implements ReceivingDocumentsView
{

    private ReceivingDocumentsPresenter presenter;
    /**
     * Last confirmed or presenter-supplied consent, which the toggle listener compares against;
     * the toggle may disagree with it only while a dialog is open.
     */
    private boolean consentGiven;
    private ReceivingDocumentsBinding binding;
    /**
     * Set through showPrompt; while it is false, the dialogs show an empty message.
     */
    private boolean showHint = false;


    /**
     * The template gets two arguments in order: the word "provided" or "withdrew", then the date
     * formatted in the device's default zone. For example, provided false with a date gives
     * "withdrew" as the first argument. A null date yields an empty string.
     */
    private String formatConsentStatus(boolean provided, Date date)
    {
        String template = getString(R.string.settings_receiving_documents_status_format);
        String status = provided ? "provided" : "withdrew";
        return date != null
                ? String.format(template, status, DateFormats.formatDateWithZone(date, TimeZone.getDefault()))
                : "";
    }

    private void showEnableDialog()
    {
        String advice = getString(R.string.settings_receiving_documents_prompt_advice_withdraw);
        String message = "";
        if (showHint) {
            message = "" + advice;
        }

        // The grey span covers the message from 0 to its length, which is nothing when showHint is
        // false.
        int color = Color.GRAY;
        SpannableString spannableText = new SpannableString(message);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        spannableText.setSpan(foregroundSpan, 0, spannableText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Shown when the toggle is switched on. Ok saves true and Cancel unchecks the toggle. The
        // dismiss listener runs after either button and also on back or an outside touch, and it
        // sets the toggle to consentGiven.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.settings_receiving_documents_prompt_consent_header_withdraw))
                .setMessage(spannableText)
                .setPositiveButton("Ok", (dialogInterface, i) -> ReceivingDocumentsActivity.this.onEnableConfirmed(dialogInterface, i))
                .setNegativeButton("Cancel", (dialogInterface, i) -> ReceivingDocumentsActivity.this.onEnableCancelled(dialogInterface, i))
                .setOnDismissListener(dialogInterface -> ReceivingDocumentsActivity.this.onEnableDismissed(dialogInterface))
                .show();
    }

    private void showDisableDialog()
    {
        String advice = getString(R.string.settings_receiving_documents_prompt_advice_reenable);
        String message = "";
        if (showHint) {
            message = "" + advice;
        }

        int color = Color.GRAY;
        SpannableString spannableText = new SpannableString(message);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        spannableText.setSpan(foregroundSpan, 0, spannableText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.settings_receiving_documents_prompt_consent_header_reenable))
                .setMessage(spannableText)
                .setPositiveButton("Ok", (diag, id) -> onDisableConfirmed(diag,id))
                .setNegativeButton("Cancel", (diag, id) -> this.onDisableCancelled(diag,id))
                .setOnDismissListener(diag -> this.onDisableDismissed(diag))
                .show();

    }

    /**
     * Setting consentGiven here keeps the following dismiss handler from turning the toggle back
     * off.
     */
    private void onEnableConfirmed(DialogInterface diag, int id){
        presenter.savePreference(true);
        consentGiven = true;
    }

    /**
     * Unchecking re-enters onCheckChanged with checked false, which equals consentGiven, so no
     * second dialog opens.
     */
    private void onEnableCancelled(DialogInterface diag, int id)
    {
        binding.toggle.setChecked(false);
    }

    private void onEnableDismissed(DialogInterface diag)
    {
        binding.toggle.setChecked(consentGiven);
    }

    private void onDisableConfirmed(DialogInterface diag, int id)
    {
        presenter.savePreference(false);
        consentGiven = false;
    }

    /**
     * Restoring true matches consentGiven, so the listener call this triggers does nothing.
     */
    private void onDisableCancelled(DialogInterface diag, int id)
    {
        binding.toggle.setChecked(true);
    }

    private void onDisableDismissed(DialogInterface diag)
    {
        binding.toggle.setChecked(consentGiven);
    }

    /**
     * Example: with consentGiven true, switching off gives checked false, so the disable dialog
     * opens. Programmatic setChecked calls that match consentGiven are ignored.
     */
    private void onCheckChanged(CompoundButton compoundButton, boolean checked)
    {
        if (consentGiven != checked) {
            if (checked) {
                showEnableDialog();
            }
            else {
                showDisableDialog();
            }
        }
    }

    /**
     * Must run after setContentView, because the toolbar comes from the inflated binding.
     */
    private void setupActionBar()
    {
        // Allow activity model to set titles
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // Drill back, e.g. "up" arrow
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Title name
            getSupportActionBar().setTitle(getString(R.string.settings_paper_t4a_screen_header));
        }
    }

    private void setLabels()
    {
        binding.statusText.setText(getString(R.string.settings_receiving_documents_caption));
        binding.titleText.setText(getString(R.string.settings_receiving_documents_label));
        binding.subtitleText.setText(getString(R.string.settings_receiving_documents_description));

        // The link is appended after the static text, so the URLSpan covers only the link part.
        // For example, a 12-character static text and an 8-character link text give a span from 12
        // to 20.
        String staticText = getString(R.string.settings_receiving_documents_description_static);
        String linkText = getString(R.string.settings_receiving_documents_description_link_text);
        SpannableString spannableString = new SpannableString(staticText + linkText);
        spannableString.setSpan(
                new URLSpan(getString(R.string.external_url_receiving_documents)),
                staticText.length(),
                staticText.length() + linkText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.linkText.setText(spannableString);
        // Without LinkMovementMethod, the URLSpan is drawn but taps on it are not acted on.
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void attachCheckListener()
    {
        binding.toggle.setOnCheckedChangeListener((compoundButton, checked) ->
                onCheckChanged(compoundButton, checked));
    }

    @Override
    public void setConsent(boolean optIn)
    {
        // consentGiven is set first so that any listener callback from setChecked sees the values
        // equal and opens no dialog.
        consentGiven = optIn;
        binding.toggle.setChecked(optIn);
    }

    @Override
    public void showPrompt(Boolean show)
    {
        // Unboxing a null Boolean here throws NullPointerException; only dialogs opened later use
        // the new value.
        showHint = show;
    }

    @Override
    public void showSaveResult(boolean success)
    {
        String message = success ? "Preference saved!" : "Error";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    @Override
    public void showConsentStatus(boolean provided, Date date)
    {
        // A null date hides the line whatever provided is; otherwise formatConsentStatus builds
        // the text.
        if (date != null) {
            String dateText = formatConsentStatus(provided, date);
            binding.detailText.setVisibility(View.VISIBLE);
            binding.detailText.setText(dateText);
        }
        else {
            binding.detailText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        binding = ReceivingDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stop here if the application check fails
        if (!((MyDrasalorApplication)getApplication()).redirectToLoginIfNeeded()) return;

        // Reached only when the login check passes; otherwise onCreate has returned, leaving
        // presenter null and the toggle without a listener.
        presenter = ((MyDrasalorApplication)getApplication()).getMemberModule().getSettingsReceivingDocumentsPresenter();

        setupActionBar();
        setLabels();

        // Hidden until the presenter calls showConsentStatus with a date.
        binding.detailText.setVisibility(View.GONE);
        // Attaching after the views are labelled lets presenter callbacks update them at once.
        // Attaching before attachCheckListener means toggle changes during attach cannot open a
        // dialog.
        presenter.attachView(this);

        attachCheckListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle the "up" button in the action bar
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
