package com.drasalor.myasebp.activities.profile;

import app.ui.binding.MainScreenBinding2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import analytics.AnalyticsEvent;

import app.util.DateFormats;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.PersonalInfoVerificationModel;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.UserInfoValidationProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import disclaimer.WithdrawalDisclaimerFragment;

import myprofile.view.ProfileView;
import myprofile.view.ProfileScreen;
import myprofile.view.Refreshable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Profile screen hosting the password, address, phone, bank and email sections. Each section
 * reports unsaved changes, onEditingChanged keeps whether any section still holds some, and
 * handleBackPressed reads that value.
 */
@DeepLink({})
public class ProfileActivity extends androidx.appcompat.app.AppCompatActivity
        implements ProfileScreen, PhoneNumbersView.PhoneEditListener,
        PasswordChangeView.PasswordEditListener, Refreshable, BankAccountFormPresenter.ChangeListener,
        AddressEditPresenter.AddressEditListener, EmailUpdatePresenter.EmailUpdateListener
{
    //#region Camps privats
    private ProfileView profilePresenter;
    private MainScreenBinding2 binding;
    private TextView verificationLabel;
    private TextView verificationDateView;
    /**
     * True while any section holds changes that it has not saved or dropped.
     */
    private boolean hasUnsavedChanges = false;
    private final Set<Object> sectionsWithChanges = new HashSet<>();
    private MemberProvider memberProvider;
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean deceased = false;
    private UserInfoValidationProvider userInfoValidationProvider;

    //#endregion

    //#region Cicle de vida
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Enllaça el binding i estableix el contentView
        binding = MainScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Atura la creació si la comprovació de l’aplicació falla
        boolean redirected = ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();

        // onCreate continues only when redirectToLoginIfNeeded returns true. On false, the
        // toolbar, presenter, views and back handling below are not set up.
        if (!redirected)
        {
            return;
        }

        // Refs als TextViews de verificació (header)
        verificationLabel = findViewById(R.id.verificationLabel);
        verificationDateView = findViewById(R.id.verificationDateView);

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        userInfoValidationProvider = application.getMemberModule().getUserInfoValidationProvider();
        memberProvider = application.getMemberModule().getMemberProvider();
        // These two loads start once the views that their results fill are looked up.
        loadPerson();
        checkUserInfoValidation();

        // Obté el presentador de l’aplicació
        profilePresenter = ((MyDrasalorApplication) getApplication())
                .getMemberModule()
                .getProfilePresenter();

        // Llegeix la secció si es dóna un enllaç profund
        Intent incomingIntent = getIntent();

        if (incomingIntent.getBooleanExtra("is_deep_link_flag", false))
        {
            incomingIntent.getExtras().getString("section");
        }

        // Configura la toolbar
        setupToolbar();

        // Connecta les vistes al presentador i carrega el perfil
        profilePresenter.setProfileView(this);
        profilePresenter.loadProfile();
        profilePresenter.trackEvent(AnalyticsEvent.ViewProfile);

        // Registra el callback de part del sistema per el botó enrere
        OnBackPressedCallback callback = new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                handleBackPressed();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    //#endregion

    //#region Fàbrica de Vistes
    @Override
    public void showProfile()
    {
        // Mostra la columna esquerra
        binding.leftColumn.setVisibility(View.VISIBLE);

        // Contrasenya
        PasswordChangeView passwordView = new PasswordChangeView(binding.footerBinding);
        passwordView.setListener(changed -> onSectionEditingChanged(passwordView, changed));

        // Adreça
        AddressEditPresenter addressPresenter = new AddressEditPresenter(binding.filterBinding);
        addressPresenter.setListener(changed -> onSectionEditingChanged(addressPresenter, changed));

        // Telèfons
        PhoneNumbersView phoneView = new PhoneNumbersView(binding.bannerBinding);
        phoneView.setListener(changed -> onSectionEditingChanged(phoneView, changed));

        // Dades bancàries (dipòsit)
        BankAccountFormPresenter bankPresenterDeposit = new BankAccountFormPresenter(
                binding.headerBinding,
                Enums.BankAccountType.Deposit
        );
        bankPresenterDeposit.setListener(changed -> onSectionEditingChanged(bankPresenterDeposit, changed));

        // Dades bancàries (retirada)
        BankAccountFormPresenter bankPresenterWithdrawal = new BankAccountFormPresenter(
                binding.footerInclude,
                Enums.BankAccountType.Withdrawal
        );
        bankPresenterWithdrawal.setListener(changed -> onSectionEditingChanged(bankPresenterWithdrawal, changed));

        // Correu electrònic
        EmailUpdatePresenter emailPresenter = new EmailUpdatePresenter(binding.contentBinding);
        emailPresenter.setListener(changed -> onSectionEditingChanged(emailPresenter, changed));

        // Enllaça vistes i presentador
        profilePresenter.setPasswordView(passwordView);
        profilePresenter.setAddressView(addressPresenter);
        profilePresenter.setPhoneNumbersView(phoneView);
        profilePresenter.setDepositBankView(bankPresenterDeposit);
        profilePresenter.setWithdrawalBankView(bankPresenterWithdrawal);
        profilePresenter.setEmailView(emailPresenter);
    }
    //#endregion

    //#region Vistes i UI
    @Override
    public void hideLoading()
    {
        // Mètode per callar la barra de loading
        binding.rightColumn.setVisibility(View.GONE);
    }

    @Override
    public void showLoading()
    {
        binding.rightColumn.setVisibility(View.VISIBLE);
    }
    //#endregion

    //#region Gestió d’informació personal
    private void showDeceasedStatus(PersonModel person) throws ParseException
    {
        // Mètode encarregat d'aplicar els canvis visuals si és deceased
        boolean isDeceased = person.getDeathDetails().isDeceased;
        // The flag controls both bank edit sections. Status text is set only when deceased and is
        // not reset otherwise.
        deceased = isDeceased;

        // Amaga la secció d’edició del compte de dipòsit
        binding.headerBinding.editSection.setVisibility(deceased ? View.GONE : View.VISIBLE);

        // Amaga la secció d’edició del compte de retirada
        binding.footerInclude.editSection.setVisibility(deceased ? View.GONE : View.VISIBLE);

        if (deceased)
        {
            binding.headerBinding.statusText.setText(R.string.errorDeceased);
            binding.footerInclude.statusText.setText(R.string.errorDeceased);
        }
    }
    //#endregion

    @Override
    public void onSaveSuccess()
    {
        // Mètode que mostra un missatge amb Toast quan s’ha desat el perfil amb èxit
        Toast.makeText(this, R.string.profile_saved_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refresh()
    {
        // Mètode encarregat de tornar a consultar la verificació d’informació
        checkUserInfoValidation();
    }

    @Override
    public void onEditingChanged(boolean hasUnsavedChanges)
    {
        // Mètode per indicar si hi ha canvis pendents a la vista
        this.hasUnsavedChanges = hasUnsavedChanges;
    }

    private void onSectionEditingChanged(Object section, boolean hasUnsavedChanges)
    {
        if (hasUnsavedChanges)
        {
            sectionsWithChanges.add(section);
        }
        else
        {
            sectionsWithChanges.remove(section);
        }
        onEditingChanged(!sectionsWithChanges.isEmpty());
    }

    @Override
    public void onError(Throwable error)
    {
        // Mètode encarregat de mostrar un error amb Toast
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAccessDenied()
    {
        // Mètode encarregat de mostrar que el servidor ha denegat el canvi (403)
        Toast.makeText(this, R.string.profile_access_denied, Toast.LENGTH_LONG).show();
    }

    //#region Verificació d’informació
    private void checkUserInfoValidation()
    {
        // Mètode encarregat de consultar si l’usuari necessita verificar la informació
        Disposable s = userInfoValidationProvider.needsUserInfoValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showVerificationDate, this::showError);

        disposables.add(s);
    }

    private void showVerificationDate(PersonalInfoVerificationModel model) throws ParseException
    {
        // Mètode encarregat de mostrar la data de l’última verificació
        String lastCompleted = model.getLastCompleted();
        if (lastCompleted != null)
        {
            // The label and the date are always shown or hidden together.
            verificationLabel.setVisibility(View.VISIBLE);
            verificationDateView.setVisibility(View.VISIBLE);

            // Expects text of the form yyyy-MM-ddTHH:mm:ss.SSS with no zone, read in the device's
            // default time zone; fraction digits past the third are dropped. Text that does not
            // match throws ParseException.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            Date date = formatter.parse(lastCompleted.replaceFirst("(\\.\\d{3})\\d+", "$1"));

            verificationDateView.setText(DateFormats.formatLocalDateTime(date));
        }
        else
        {
            verificationLabel.setVisibility(View.GONE);
            verificationDateView.setVisibility(View.GONE);
        }
    }
    //#endregion

    //#region Carregar dades
    private void loadPerson()
    {
        // Mètode encarregat de carregar la persona
        Disposable s = memberProvider.getPerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDeceasedStatus, this::showError);

        disposables.add(s);
    }
    //#endregion

    private void showError(Throwable error)
    {
        // Mètode encarregat de mostrar un error amb Toast
        Toast.makeText(this, "Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Used only from the unsaved-changes dialog. Finishing discards every section's pending input.
     */
    private void onExitConfirmed(DialogInterface dialog, int which)
    {
        // Mètode encarregat de confirmar sortida
        dialog.dismiss();
        finish();
    }

    private static void onExitCancelled(DialogInterface dialog, int which)
    {
        // Mètode encarregat de cancel·lar sortida
        dialog.dismiss();
    }

    //#region Toolbar i Interceptar enrere

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        disposables.clear();

        // profilePresenter is still null when onCreate returned early. Otherwise, every view set
        // on it in onCreate and attachPresenters is cleared.
        if (profilePresenter != null)
        {
            profilePresenter.clearProfileView();
            profilePresenter.clearPasswordView();
            profilePresenter.clearAddressView();
            profilePresenter.clearPhoneNumbersView();
            profilePresenter.clearDepositBankView();
            profilePresenter.clearWithdrawalBankView();
            profilePresenter.clearEmailView();
        }
    }

    private void setupToolbar()
    {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.profile_title));
        }
    }

    // Gestiona el clic del botó enrere de la toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Tractament del botó enrere del sistema
    public void handleBackPressed()
    {
        // The flag stays set while any section still holds changes.
        if (hasUnsavedChanges)
        {
            // Sempre que es detecta un canvi a la secció d’edició, es crida a onEditingChanged
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.profile_discard_title)
                    .setMessage(R.string.profile_discard_message)
                    .setPositiveButton(R.string.profile_discard_confirm, this::onExitConfirmed)
                    .setNegativeButton(R.string.profile_discard_cancel, ProfileActivity::onExitCancelled)
                    .show();
        }
        else
        {
            finish();
        }
    }
    //#endregion

    @Override
    public void showWithdrawalDisclaimer()
    {
        WithdrawalDisclaimerFragment sheet = new WithdrawalDisclaimerFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.disclaimerSheetFragment, sheet, "withdrawalBankingInfoDisclaimerScreen")
                .addToBackStack(null)
                .commit();
    }
}
