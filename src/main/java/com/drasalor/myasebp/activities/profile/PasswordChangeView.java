package com.drasalor.myasebp.activities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.PasswordUpdateRequest;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ui.binding.LoginFormBinding;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import myprofile.view.PasswordView;
import myprofile.view.ProfileView;

/**
 * Password-change form. emailInput and emailLayout hold the current password, and passwordInput
 * and passwordLayout hold the new one. The form starts collapsed: startEditing shows formLayout
 * and hideEditor hides and empties it.
 */
public class PasswordChangeView implements PasswordView
{
    //#region Camps privats
    private ProfileView presenter;
    private LoginFormBinding binding;
    private CompositeDisposable disposables;
    private boolean editing = false;
    private PasswordEditListener listener;
    /**
     * Taken from the binding root in the constructor. It is used for error strings, the success
     * toast and the discard dialog.
     */
    private final Context context;

    //#endregion

    //#region Constructor
    public PasswordChangeView(LoginFormBinding binding)
    {
        this.context = binding.getRoot().getContext();
        this.binding = binding;

        // Styling inicial
        binding.emailLayout.setErrorIconDrawable(null);
        binding.passwordLayout.setErrorIconDrawable(null);

        // Listeners
        binding.loginButton.setOnClickListener(this::onStartEditClick);
        // loginButton opens the form, registerButton submits it, and cancelButton goes through the
        // discard check.
        binding.registerButton.setOnClickListener(this::onSaveClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }
    //#endregion

    //#region Validación
    private void validateCurrentPasswordOnChange()
    {
        // Mètode encarregat de validar el camp de contrasenya actual en temps real
        if (!hasCurrentPassword())
        {
            // Only the current-password field is touched here, so an error on the new password is
            // left as it was.
            showCurrentPasswordRequired();
        }
        else
        {
            binding.emailLayout.setErrorEnabled(false);
        }
    }

    private void validateNewPasswordOnChange()
    {
        // Mètode encarregat de validar la nova contrasenya en temps real
        if (!isNewPasswordValid())
        {
            validateNewPassword();
        }
        else
        {
            binding.passwordLayout.setErrorEnabled(false);
        }
    }

    /**
     * Both checks always run, with no early return, so both fields show their errors after a
     * single save click.
     */
    private boolean validateForm()
    {
        // Mètode que valida el formulari complet abans d’enviar
        boolean ok = true;

        if (!hasCurrentPassword())
        {
            showCurrentPasswordRequired();
            ok = false;
        }

        if (!isNewPasswordValid())
        {
            validateNewPassword();
            ok = false;
        }

        return ok;
    }

    /**
     * An empty string counts as missing. Whitespace-only input counts as present. A null text
     * throws NullPointerException through requireNonNull.
     */
    private boolean hasCurrentPassword()
    {
        // Mètode que comprova si l’usuari ha introduït la contrasenya actual
        return Objects.requireNonNull(binding.emailInput.getText())
                .toString()
                .length() != 0;
    }

    /**
     * Valid means at least 8 characters and not equal to the current password. "abcdefg" (7)
     * fails. "abcdefgh" passes unless the current field is also exactly "abcdefgh", since the
     * String.equals comparison is case-sensitive.
     */
    private boolean isNewPasswordValid()
    {
        // Mètode que valida la nova contrasenya: mínim 8 caràcters i diferent de l’actual
        String currentPassword =
                Objects.requireNonNull(binding.emailInput.getText())
                        .toString();

        String newPassword =
                Objects.requireNonNull(binding.passwordInput.getText())
                        .toString();

        if (newPassword.length() < 8)
        {
            return false;
        }

        return !newPassword.equals(currentPassword);
    }
    //#endregion

    //#region Gestió d’estat
    private void setEditing(boolean editing)
    {
        // Mètode encarregat de canviar l’estat d’edició i notificar-ho
        this.editing = editing;

        // The listener is optional. Without one, only the local flag changes.
        if (listener != null)
        {
            listener.onEditingChanged(editing);
        }
    }

    public void setListener(PasswordEditListener listener)
    {
        // Mètode per establir el listener d’estat d’edició
        this.listener = listener;
    }

    /**
     * Error states are cleared along with the text, so a reopened form starts without stale
     * messages.
     */
    private void clearFields()
    {
        // Mètode encarregat de buidar els camps del formulari
        binding.emailInput.setText(null);
        binding.passwordInput.setText(null);
        binding.emailLayout.setErrorEnabled(false);
        binding.passwordLayout.setErrorEnabled(false);
    }
    //#endregion

    //#region Streams i disposables
    private void onCurrentPasswordChanged(TextViewTextChangeEvent event) throws Throwable
    {
        // Mètode que es crida quan l’usuari modifica el camp de contrasenya actual
        validateCurrentPasswordOnChange();

        // Any handled change marks the form as edited, so a later cancel asks for confirmation
        // before discarding.
        this.editing = true;
        setEditing(editing);
    }

    private void onNewPasswordValidated(TextViewTextChangeEvent event) throws Throwable
    {
        // Mètode que es crida quan l’usuari modifica el camp de nova contrasenya
        validateNewPasswordOnChange();

        this.editing = true;
        setEditing(editing);
    }
    //#endregion

    //#region Estats d’interfície
    private void startEditing()
    {
        // Mètode encarregat de canviar la UI a mode edició
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.formLayout, transition);

        binding.loginButton.setVisibility(View.GONE);

        binding.formLayout.setVisibility(View.VISIBLE);

        // Streams reactius per escoltar canvis als camps
        disposables = new CompositeDisposable();

        // Each field gets its own chain. Both are held in one new disposables container per
        // startEditing call, so hideEditor can dispose them together.
        disposables.add(
                RxTextView.textChangeEvents(binding.emailInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PasswordChangeView::hasCurrentPasswordInput)
                        .subscribe(this::onCurrentPasswordChanged)
        );

        disposables.add(
                RxTextView.textChangeEvents(binding.passwordInput)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(PasswordChangeView::hasNewPasswordInput)
                        .subscribe(this::onNewPasswordValidated)
        );
    }

    /**
     * The chains are disposed first, so the handlers registered in startEditing, which set editing
     * to true, cannot run once the form is reset below.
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
        TransitionManager.beginDelayedTransition(binding.formLayout, transition);

        binding.loginButton.setVisibility(View.VISIBLE);

        binding.formLayout.setVisibility(View.GONE);

        clearFields();

        // Editing is reset after clearFields, so the listener ends up told there are no unsaved
        // changes.
        this.editing = false;
        setEditing(editing);
    }

    /**
     * This hides the progress bar and restores the save and cancel buttons. showLoading does the
     * exact reverse.
     */
    @Override
    public void hideLoading()
    {
        // Mètode que amaga l’indicador de progrés i mostra els botons
        binding.progressBar.setVisibility(View.GONE);

        binding.registerButton.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading()
    {
        // Mètode que mostra l’indicador de progrés i amaga els botons
        binding.progressBar.setVisibility(View.VISIBLE);

        binding.registerButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
    }
    //#endregion

    //#region Lògica de formulari
    private void submitPasswordChange()
    {
        // Mètode encarregat de validar i enviar la nova contrasenya
        if (!validateForm())
        {
            // Nothing is sent when a check fails. validateForm has already put the messages on the
            // fields.
            return;
        }

        PasswordUpdateRequest request = new PasswordUpdateRequest();

        request.setCurrentPassword(
                Objects.requireNonNull(binding.emailInput.getText())
                        .toString()
        );

        request.setNewPassword(
                Objects.requireNonNull(binding.passwordInput.getText())
                        .toString()
        );

        // presenter must be set through attach before a save click, otherwise this line
        // throws NullPointerException.
        presenter.updatePassword(request);
    }
    //#endregion

    //#region Presentador i errors
    @Override
    public void attach(ProfileView presenter)
    {
        // Mètode per associar el presentador amb la vista
        this.presenter = presenter;
    }

    @Override
    public void showPasswordRejected()
    {
        // Mètode encarregat de mostrar error de contrasenya actual incorrecta
        binding.emailLayout.setErrorEnabled(true);
        binding.emailLayout.setError(
                context.getString(R.string.current_password_incorrect)
        );
    }

    @Override
    public void showPasswordTooWeak()
    {
        // Mètode encarregat de mostrar error al validar la nova contrasenya
        binding.passwordLayout.setErrorEnabled(true);
        binding.passwordLayout.setError(
                context.getString(R.string.error_password_changed)
        );
    }

    private void showCurrentPasswordRequired()
    {
        // Mètode encarregat d’avisar que el camp de contrasenya és obligatori
        binding.emailLayout.setErrorEnabled(true);

        // The message is set only when the field is empty, but the layout is switched into error
        // mode either way.
        String txt =
                Objects.requireNonNull(binding.emailInput.getText())
                        .toString();

        if (txt.length() == 0)
        {
            binding.emailLayout.setError(
                    context.getString(R.string.error_password_null)
            );
        }
    }

    /**
     * Rules are checked in order: empty, shorter than 8, same as current. The first match sets the
     * message. If none match, errors stay enabled and no message is set here.
     */
    private void validateNewPassword()
    {
        // Mètode encarregat de mostrar l’error de la nova contrasenya
        binding.passwordLayout.setErrorEnabled(true);

        String currentPassword =
                Objects.requireNonNull(binding.emailInput.getText())
                        .toString();

        String newPassword =
                Objects.requireNonNull(binding.passwordInput.getText())
                        .toString();

        if (newPassword.length() == 0)
        {
            binding.passwordLayout.setError(
                    context.getString(R.string.error_password_null)
            );
        }
        else if (newPassword.length() < 8)
        {
            binding.passwordLayout.setError(
                    context.getString(R.string.error_password_length)
            );
        }
        else if (newPassword.equals(currentPassword))
        {
            binding.passwordLayout.setError(
                    context.getString(R.string.error_password_same_as_current)
            );
        }
    }

    @Override
    public void showSaved()
    {
        // Mètode que mostra un missatge quan la contrasenya s’ha actualitzat
        Toast.makeText(context, R.string.success_password_changed,
                Toast.LENGTH_SHORT).show();
    }
    //#endregion

    //#region Listeners i diàlegs
    public interface PasswordEditListener
    {
        // Interfície per comunicar canvis d’estat d’edició
        void onEditingChanged(boolean hasUnsavedChanges);
    }

    /**
     * Cancel asks for confirmation only after a field change has been handled. Otherwise it
     * collapses the form at once.
     */
    private void onEditButtonClicked()
    {
        // Mètode que decideix si mostrar el diàleg de descartar canvis
        if (editing)
        {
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
                .setTitle(R.string.password_discard_title)
                .setMessage(R.string.password_discard_message)
                .setPositiveButton(R.string.password_discard_confirm,
                        this::onDiscardConfirmed)
                .setNegativeButton(R.string.password_discard_cancel,
                        PasswordChangeView::onDiscardCancelled)
                .show();
    }
    //#endregion

    //#region Events de clic i predicats
    private void onStartEditClick(View view)
    {
        // Listener del clic en iniciar edició
        startEditing();
    }

    private void onSaveClick(View view)
    {
        // Listener del clic en desar canvis
        submitPasswordChange();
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

    /**
     * No action: the form stays open with its input intact.
     */
    private static void onDiscardCancelled(DialogInterface dialog, int which)
    {
        // Listener quan es cancel·la el descart de canvis
    }

    private static boolean hasCurrentPasswordInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis al camp de contrasenya actual
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }

    private static boolean hasNewPasswordInput(TextViewTextChangeEvent event)
            throws Throwable
    {
        // Predicat que indica si hi ha canvis al camp de nova contrasenya
        return event.getStart() != 0
                || event.getBefore() != 0
                || event.getCount() != 0;
    }
    //#endregion
}
