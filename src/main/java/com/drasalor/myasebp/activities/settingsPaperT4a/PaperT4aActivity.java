/*
 * Lets the user turn one stored opt-in preference on or off, confirming each change in a dialog
 * before saving it through PaperT4aPresenter. The presenter drives the screen through the
 * PaperT4aView callbacks: setConsent for the stored choice, showDate for the footer, showPrompt
 * for whether dialogs carry advice text, and showSaveResult for a toast. consentGiven mirrors the
 * stored choice, while the toggle can differ from it as long as a dialog is open. Dialog handlers
 * either save and update consentGiven or put the toggle back to match it.
 */
package com.drasalor.myasebp.activities.settingsPaperT4a;

import app.ui.binding.SwitchSettingsBinding;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import papert4a.PaperT4aPresenter;
import papert4a.PaperT4aView;

public class PaperT4aActivity
        extends AppCompatActivity
        implements PaperT4aView
{

    private PaperT4aPresenter presenter;
    /**
     * Last confirmed or presenter-supplied consent; onCheckChanged compares the toggle against it
     * to decide whether a change needs a dialog.
     */
    private boolean consentGiven;
    private SwitchSettingsBinding binding;
    /**
     * Set by the presenter through showPrompt; while it is false, both dialogs show an empty
     * message.
     */
    private boolean showHint = false;

    /**
     * Fills the resource template's format specifiers with the date, formatted in the device's
     * default time zone; a null date yields an empty string, though showDate only passes non-null
     * dates.
     */
    private String formatDate(Date date)
    {
        String template = getString(R.string.settings_paper_t4a_footer_date_format);
        return date != null
                ? String.format(template, DateFormats.formatDateWithZone(date, TimeZone.getDefault()))
                : "";
    }

    private void showEnableDialog()
    {
        String advice = getString(R.string.settings_paper_t4a_prompt_advice);
        String message = "";
        if (showHint) {
            message = "" + advice;
        }

        // The span runs from 0 to the message length, so it greys the whole message; for an empty
        // message it covers nothing.
        int color = Color.GRAY;
        SpannableString spannableText = new SpannableString(message);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        spannableText.setSpan(foregroundSpan, 0, spannableText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Ok saves and Cancel turns the toggle back off. The dismiss listener also fires after
        // either button closes the dialog, and it resets the toggle to consentGiven, which covers
        // closing by back or an outside touch.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.settings_paper_t4a_prompt_consent_enable_header))
                .setMessage(spannableText)
                .setPositiveButton("Ok", (dialogInterface, i) -> PaperT4aActivity.this.onEnableConfirmed(dialogInterface, i))
                .setNegativeButton("Cancel", (dialogInterface, i) -> PaperT4aActivity.this.onEnableCancelled(dialogInterface, i))
                .setOnDismissListener(dialogInterface -> PaperT4aActivity.this.onEnableDismissed(dialogInterface))
                .show();
    }

    private void showDisableDialog()
    {
        String advice = getString(R.string.settings_paper_t4a_prompt_advice);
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
                .setTitle(getString(R.string.settings_paper_t4a_prompt_consent_disable_header))
                .setMessage(spannableText)
                .setPositiveButton("Ok", (diag, id) -> onDisableConfirmed(diag,id))
                .setNegativeButton("Cancel", (diag, id) -> this.onDisableCancelled(diag,id))
                .setOnDismissListener(diag -> this.onDisableDismissed(diag))
                .show();

    }

    /**
     * Updating consentGiven here means the dismiss handler that follows leaves the toggle on
     * instead of reverting it.
     */
    private void onEnableConfirmed(DialogInterface diag, int id)
    {
        presenter.savePreference(true);
        consentGiven = true;
    }

    private void onEnableCancelled(DialogInterface diag, int id)
    {
        // Unchecking fires onCheckChanged again, but checked now equals consentGiven (false, or
        // the enable dialog would not have opened), so no new dialog appears.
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

    private void onDisableCancelled(DialogInterface diag, int id)
    {
        // Same pattern as the enable case: restoring true matches consentGiven, so the listener
        // opens nothing.
        binding.toggle.setChecked(true);
    }

    private void onDisableDismissed(DialogInterface diag)
    {
        binding.toggle.setChecked(consentGiven);
    }

    /**
     * Example: with consentGiven false, turning the switch on gives checked true, so the enable
     * dialog opens. Any setChecked call whose value already equals consentGiven falls through
     * without a dialog.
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
        binding.captionText.setText(getString(R.string.settings_paper_t4a_caption));
        binding.titleText.setText(getString(R.string.settings_paper_t4a_label));
        binding.subtitleText.setText(getString(R.string.settings_paper_t4a_description));
        binding.valueText.setText(getString(R.string.settings_paper_t4a_prompt_consent_on));
        binding.hintText.setText(getString(R.string.settings_paper_t4a_hint_text));
    }

    private void attachCheckListener()
    {
        binding.toggle.setOnCheckedChangeListener((compoundButton, checked) ->
                onCheckChanged(compoundButton, checked));
    }

    @Override
    public void showDate(Date date)
    {
        if (date != null) {
            String dateText = formatDate(date);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(dateText);
        }
        else {
            binding.footerText.setVisibility(View.GONE);
        }

    }

    @Override
    public void showPrompt(Boolean show)
    {
        // A null Boolean throws NullPointerException on unboxing here. Only dialogs opened after
        // this call pick up the new value.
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
    public void setConsent(boolean optIn)
    {
        // consentGiven is set before setChecked so that any listener callback sees checked equal
        // to consentGiven and opens no dialog.
        consentGiven = optIn;
        binding.toggle.setChecked(optIn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Tell the layout inflater how to use our XML as a hierarchy
        binding = SwitchSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stop here if the application check fails
        if (!((MyDrasalorApplication)getApplication()).redirectToLoginIfNeeded()) return;

        // Reached only when the login check passes; otherwise presenter stays null and no toggle
        // listener is attached, so no dialog can reach it.
        presenter = ((MyDrasalorApplication)getApplication()).getMemberModule().getSettingsPaperT4aPresenter();

        setupActionBar();
        setLabels();

        // Hidden by default, so the footer appears only if the presenter calls showDate with a
        // non-null date.
        binding.footerText.setVisibility(View.GONE);
        // Comes after the labels and footer setup, so any state the presenter pushes lands on
        // prepared views. It comes before attachCheckListener, so a toggle change during attach
        // triggers no dialog.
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
