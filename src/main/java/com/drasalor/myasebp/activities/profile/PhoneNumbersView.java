package com.drasalor.myasebp.activities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.PersonPhoneNumbers;
import com.drasalor.myasebp.model.Models.PhoneNumberModel;
import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ui.binding.DialogFormBinding;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import myprofile.view.PhoneNumberView;
import myprofile.view.ProfileView;

/**
 * Edits the primary and secondary phone numbers. The primary number and extension are emailInput
 * and nameInput, with errors on emailLayout. The secondary pair is noteInput and phoneInput, with
 * errors on noteLayout.
 */
public class PhoneNumbersView implements PhoneNumberView
{
    //#region Camps privats
    private ProfileView presenter;
    private DialogFormBinding binding;
    private CompositeDisposable disposables;
    /**
     * Set only by showPhoneNumbers and read by populateFields. If hideEditor runs before any
     * showPhoneNumbers call, it throws NullPointerException.
     */
    private PhoneNumberViewModel viewModel;
    private boolean editing = false;
    private PhoneEditListener listener;
    private final Context context;

    //#endregion

    //#region Constructor
    public PhoneNumbersView(DialogFormBinding binding)
    {
        this.context = binding.getRoot().getContext();
        this.binding = binding;

        // Listeners
        binding.okButton.setOnClickListener(this::onStartEditClick);
        // okButton opens the editor, applyButton saves, and closeButton goes through the discard
        // check.
        binding.applyButton.setOnClickListener(this::onSaveClick);
        binding.closeButton.setOnClickListener(this::onCancelClick);
    }
    //#endregion

    //#region Validadors
    private void refreshPrimaryError()
    {
        // Mètode auxiliar per refrescar l’error prioritari
        if (!isPrimaryValid())
        {
            // Shows the message for the first failing primary rule. The secondary field is not
            // touched.
            validatePrimaryNumber();
        }
        else
        {
            binding.emailLayout.setErrorEnabled(false);
        }
    }

    private void refreshSecondaryError()
    {
        // Mètode auxiliar per refrescar l’error secundari
        if (!isSecondaryValid())
        {
            validateSecondaryNumber();
        }
        else
        {
            binding.noteLayout.setErrorEnabled(false);
        }
    }

    /**
     * A number is optional, but an extension needs one. Examples: "" with extension "" passes. ""
     * with extension "12" fails. "0123456789" fails on its first digit. "403555" fails on length
     * (6 < 10). "4035551234" passes. Keep these rules in step with validatePrimaryNumber.
     */
    private boolean isPrimaryValid()
    {
        // Mètode que valida el telèfon prioritari: cal número si hi ha extensió,
        // no pot començar amb 0 o 1 i, si no és buit, ha de tenir almenys 10 dígits
        String num = Objects.requireNonNull(binding.emailInput.getText()).toString();
        String ext = Objects.requireNonNull(binding.nameInput.getText()).toString();

        if (num.length() == 0 && ext.length() > 0)
        {
            return false;
        }

        if (num.length() > 0)
        {
            // Prefixos prohibits: 0 i 1
            if (num.charAt(0) == '0' || num.charAt(0) == '1')
            {
                return false;
            }
        }

        if (num.length() > 0 && num.length() < 10)
        {
            return false;
        }

        return true;
    }

    /**
     * Same rules as isPrimaryValid, applied to noteInput and phoneInput. Keep them in step with
     * validateSecondaryNumber.
     */
    private boolean isSecondaryValid()
    {
        // Mètode que valida el telèfon secundari: cal número si hi ha extensió,
        // no pot començar amb 0 o 1 i, si no és buit, ha de tenir almenys 10 dígits
        String num = Objects.requireNonNull(binding.noteInput.getText()).toString();
        String ext = Objects.requireNonNull(binding.phoneInput.getText()).toString();

        if (num.length() == 0 && ext.length() > 0)
        {
            return false;
        }

        if (num.length() > 0)
        {
            // Prefixos prohibits: 0 i 1
            if (num.charAt(0) == '0' || num.charAt(0) == '1')
            {
                return false;
            }
        }

        if (num.length() > 0 && num.length() < 10)
        {
            return false;
        }

        return true;
    }
    //#endregion

    //#region Gestió d’estat
    private void setEditing(boolean editing)
    {
        // Mètode encarregat de canviar l’estat d’edició i notificar-ho
        this.editing = editing;
        if (listener != null)
        {
            listener.onEditingChanged(editing);
        }
    }

    public void setListener(PhoneEditListener listener)
    {
        // Mètode per establir el listener d’estat d’edició
        this.listener = listener;
    }

    /**
     * Restores the fields from viewModel, so closing the editor discards edits and shows the last
     * loaded numbers. A missing number clears both its number and extension fields.
     */
    private void populateFields()
    {
        // Mètode encarregat d’omplir els camps amb les dades del viewModel
        if (viewModel.getPrimaryPhoneNumber() != null)
        {
            binding.emailInput.setText(viewModel.getPrimaryPhoneNumber().getNumber());
            binding.nameInput.setText(viewModel.getPrimaryPhoneNumber().getExtension());
        }
        else
        {
            binding.emailInput.setText(null);
            binding.nameInput.setText(null);
        }

        if (viewModel.getSecondaryPhoneNumber() != null)
        {
            binding.noteInput.setText(viewModel.getSecondaryPhoneNumber().getNumber());
            binding.phoneInput.setText(viewModel.getSecondaryPhoneNumber().getExtension());
        }
        else
        {
            binding.noteInput.setText(null);
            binding.phoneInput.setText(null);
        }

        // Oculta errors presents
        binding.emailLayout.setErrorEnabled(false);
        binding.noteLayout.setErrorEnabled(false);
    }
    //#endregion

    //#region Streams i disposables
    private static boolean hasPrimaryNumberInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis al número prioritari
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }

    /**
     * The number and extension handlers both refresh the same primary error, because the rule
     * depends on both fields.
     */
    private void onPrimaryNumberChanged(TextViewTextChangeEvent event) throws Throwable
    {
        // Handler quan s’esdeve el canvi al número prioritari
        refreshPrimaryError();

        this.editing = true;
        setEditing(editing);
    }

    private static boolean hasPrimaryExtensionInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis a l’extensió prioritària
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }

    /**
     * An extension change can make an empty number invalid, so the primary error is re-evaluated
     * here as well.
     */
    private void onPrimaryExtensionChanged(TextViewTextChangeEvent event) throws Throwable
    {
        // Handler quan s’esdeve el canvi a l’extensió prioritària
        refreshPrimaryError();

        this.editing = true;
        setEditing(editing);
    }

    private static boolean hasSecondaryNumberInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis al número secundari
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }

    private void onSecondaryNumberChanged(TextViewTextChangeEvent event) throws Throwable
    {
        // Handler quan s’esdeve el canvi al número secundari
        refreshSecondaryError();

        this.editing = true;
        setEditing(editing);
    }

    private static boolean hasSecondaryExtensionInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis a l’extensió secundària
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }

    private void onSecondaryExtensionChanged(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Handler quan s’esdeve el canvi a l’extensió secundària
        refreshSecondaryError();

        this.editing = true;
        setEditing(editing);
    }
    //#endregion

    //#region Estats d’interfície
    private void startEditing()
    {
        // Mètode encarregat de canviar la UI a mode edició
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.buttonLayout, transition);

        binding.okButton.setVisibility(View.GONE);

        binding.buttonLayout.setVisibility(View.VISIBLE);

        // Streams reactius
        disposables = new CompositeDisposable();

        // There are four chains, one per field, all held in one new container, so hideEditor
        // disposes them together.
        disposables.add(
                RxTextView.textChangeEvents(binding.emailInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PhoneNumbersView::hasPrimaryNumberInput)
                        .subscribe(this::onPrimaryNumberChanged)
        );

        disposables.add(
                RxTextView.textChangeEvents(binding.nameInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PhoneNumbersView::hasPrimaryExtensionInput)
                        .subscribe(this::onPrimaryExtensionChanged)
        );

        disposables.add(
                RxTextView.textChangeEvents(binding.noteInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PhoneNumbersView::hasSecondaryNumberInput)
                        .subscribe(this::onSecondaryNumberChanged)
        );

        disposables.add(
                RxTextView.textChangeEvents(binding.phoneInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PhoneNumbersView::hasSecondaryExtensionInput)
                        .subscribe(this::onSecondaryExtensionChanged)
        );
    }

    /**
     * Disposal comes before populateFields, so the handlers that set editing to true cannot run
     * after the fields are restored.
     */
    @Override
    public void hideEditor()
    {
        // Mètode encarregat de tornar a l’estat bloquejat
        if (disposables != null && !disposables.isDisposed())
        {
            disposables.dispose();
        }

        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.buttonLayout, transition);

        binding.okButton.setVisibility(View.VISIBLE);

        binding.buttonLayout.setVisibility(View.GONE);

        populateFields();

        // Editing is reset after repopulating, so the listener ends up told there are no unsaved
        // changes.
        this.editing = false;
        setEditing(editing);
    }

    /**
     * Restores applyButton and closeButton. showLoading hides them while loadingBar is visible.
     */
    @Override
    public void hideLoading()
    {
        // Mètode que amaga l’estat de càrrega
        binding.loadingBar.setVisibility(View.GONE);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading()
    {
        // Mètode que mostra l’estat de càrrega
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.applyButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
    }
    //#endregion

    //#region Lògica de formulari
    private void submitPhoneNumbers()
    {
        // Mètode encarregat de validar i enviar els dos números
        if (!isFormValid())
        {
            return;
        }

        // Both models are always built, even when a number is empty. Empty fields are sent as
        // empty strings, not null.
        PhoneNumberModel primary = new PhoneNumberModel();
        primary.setNumber(Objects.requireNonNull(binding.emailInput.getText()).toString());
        primary.setExtension(Objects.requireNonNull(binding.nameInput.getText()).toString());

        PhoneNumberModel secondary = new PhoneNumberModel();
        secondary.setNumber(Objects.requireNonNull(binding.noteInput.getText()).toString());
        secondary.setExtension(Objects.requireNonNull(binding.phoneInput.getText()).toString());

        PersonPhoneNumbers request = new PersonPhoneNumbers();
        request.setPrimaryPhoneNumber(primary);
        request.setSecondaryPhoneNumber(secondary);

        // presenter must be set through attach before a save click, otherwise this line throws
        // NullPointerException.
        presenter.updatePhoneNumbers(request);
    }

    /**
     * Both checks always run, so both layouts show their errors after one save click.
     */
    private boolean isFormValid()
    {
        // Mètode que valida el formulari abans d’enviar-lo
        boolean valid = true;

        if (!isPrimaryValid())
        {
            validatePrimaryNumber();
            valid = false;
        }

        if (!isSecondaryValid())
        {
            validateSecondaryNumber();
            valid = false;
        }

        return valid;
    }

    /**
     * Messages follow the same order as isPrimaryValid and stop at the first failing rule. If
     * every rule passes, errors stay enabled and no message is set.
     */
    private void validatePrimaryNumber()
    {
        // Mètode encarregat de mostrar els errors del phoneNumber prioritari
        binding.emailLayout.setErrorEnabled(true);

        String num = Objects.requireNonNull(binding.emailInput.getText()).toString();
        String ext = Objects.requireNonNull(binding.nameInput.getText()).toString();

        if (num.length() == 0 && ext.length() > 0)
        {
            binding.emailLayout.setError(context.getString(R.string.error_phone_primary)); // missatge requerit
            return;
        }

        if (num.length() > 0)
        {
            if (num.charAt(0) == '0' || num.charAt(0) == '1')
            {
                binding.emailLayout.setError(context.getString(R.string.error_phone_prefix));
                return;
            }
        }

        if (num.length() > 0 && num.length() < 10)
        {
            binding.emailLayout.setError(context.getString(R.string.error_phone_length));
            return;
        }
    }

    private void validateSecondaryNumber()
    {
        // Mètode encarregat de mostrar els errors del phoneNumber secundari
        binding.noteLayout.setErrorEnabled(true);

        String num = Objects.requireNonNull(binding.noteInput.getText()).toString();
        String ext = Objects.requireNonNull(binding.phoneInput.getText()).toString();

        if (num.length() == 0 && ext.length() > 0)
        {
            binding.noteLayout.setError(context.getString(R.string.error_phone_primary)); // missatge requerit
            return;
        }

        if (num.length() > 0)
        {
            if (num.charAt(0) == '0' || num.charAt(0) == '1')
            {
                binding.noteLayout.setError(context.getString(R.string.error_phone_prefix));
                return;
            }
        }

        if (num.length() > 0 && num.length() < 10)
        {
            binding.noteLayout.setError(context.getString(R.string.error_phone_length));
            return;
        }
    }
    //#endregion

    //#region Presentador i missatges
    @Override
    public void attach(ProfileView presenter)
    {
        // Mètode per associar el presentador amb la vista
        this.presenter = presenter;
    }

    /**
     * Keeps vm for populateFields. Fields are filled only for numbers that exist. A missing number
     * hides its section but leaves that section's input text unchanged.
     */
    @Override
    public void showPhoneNumbers(PhoneNumberViewModel vm)
    {
        // Mètode encarregat de mostrar els números de telèfon i actualitzar la UI
        this.viewModel = vm;

        // Si hi ha primary, fes visible el header i omple'l
        if (vm.getPrimaryPhoneNumber() != null)
        {
            binding.headerLayout.setVisibility(View.VISIBLE);

            String number = vm.getPrimaryPhoneNumber().getNumber();
            String extension = vm.getPrimaryPhoneNumber().getExtension();
            String label = vm.getFormattedPrimaryPhoneNumber();

            binding.captionText.setText(label);
            binding.emailInput.setText(number);
            binding.nameInput.setText(extension);
        }
        else
        {
            binding.headerLayout.setVisibility(View.GONE);
        }

        // Si hi ha secondary, fes visible el body i omple'l
        if (vm.getSecondaryPhoneNumber() != null)
        {
            binding.bodyLayout.setVisibility(View.VISIBLE);

            String number = vm.getSecondaryPhoneNumber().getNumber();
            String extension = vm.getSecondaryPhoneNumber().getExtension();
            String label = vm.getFormattedSecondaryPhoneNumber();

            binding.leftLabel.setText(label);
            binding.noteInput.setText(number);
            binding.phoneInput.setText(extension);
        }
        else
        {
            binding.bodyLayout.setVisibility(View.GONE);
        }

        // Si no hi ha cap número, canvia el text del botó i mostra el missatge de llista buida
        if (vm.getPrimaryPhoneNumber() == null && vm.getSecondaryPhoneNumber() == null)
        {
            // With neither number present, okButton gets the no_phone_numbers text and
            // subtitleText is shown. Otherwise the regular text is used and subtitleText is
            // hidden.
            binding.okButton.setText(context.getString(R.string.no_phone_numbers));
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.okButton.setText(context.getString(R.string.okayButtonNonVerified));
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSaved()
    {
        // Mètode que mostra missatge quan el telèfon s’ha actualitzat
        Toast.makeText(context, R.string.success_phone_saved, Toast.LENGTH_SHORT).show();
    }
    //#endregion

    //#region Diàlegs i listeners d’UI
    private void onEditButtonClicked()
    {
        // Mètode que decideix si mostrar el diàleg de descartar canvis
        if (editing)
        {
            // Confirmation is asked only after a field change has been handled. Otherwise the
            // editor closes at once.
            showDiscardDialog();
        }
        else
        {
            hideEditor();
        }
    }

    private void showDiscardDialog()
    {
        // Mètode encarregat de mostrar el diàleg de descartar canvis
        new AlertDialog.Builder(context)
                .setTitle(R.string.phone_discard_title)
                .setMessage(R.string.phone_discard_message)
                .setPositiveButton(R.string.phone_discard_confirm, this::onDiscardConfirmed)
                .setNegativeButton(R.string.phone_discard_cancel, PhoneNumbersView::onDiscardCancelled)
                .show();
    }

    /**
     * Called with true on each handled field change, and with false when the editor is closed.
     */
    public interface PhoneEditListener
    {
        // Interfície que s’usa per comunicar a qui consumeix aquesta vista si hi ha cap canvi pendent a desar
        void onEditingChanged(boolean hasUnsavedChanges);
    }

    private void onStartEditClick(View view)
    {
        // Listener del clic en iniciar edició
        startEditing();
    }

    private void onSaveClick(View view)
    {
        // Listener del clic en desar canvis
        submitPhoneNumbers();
    }

    private void onCancelClick(View view)
    {
        // Listener del clic en cancel·lar edició
        onEditButtonClicked();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which)
    {
        // Listener quan s’accepta descartar canvis
        hideEditor();
    }

    private static void onDiscardCancelled(DialogInterface dialog, int which)
    {
        // Listener quan es cancel·la el descart de canvis
    }
    //#endregion
}
