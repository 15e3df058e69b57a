/*
 * Connects the profile screen and its subviews with the profile and bank back ends. Screens
 * register views through the set methods, which attach the presenter and show cached member data,
 * and remove them through the clear methods. Any view field may therefore be null when an
 * asynchronous result arrives, so each callback checks first. Each update shows loading, runs a
 * repository call off the main thread and observes it on the main thread. On success it logs
 * analytics, updates the view and, for most updates, refreshes a Refreshable screen; some also
 * update the member cache. Failures go to the error logger, several of them through
 * handleHttpError.
 */
package myprofile.view;

import app.api.BankApi;
import app.api.ProfileApi;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.util.SchedulerProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import com.drasalor.myasebp.model.BankAccountWithPassword;
import com.drasalor.myasebp.model.EmailUpdateRequest;
import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.Bank;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.EmailConfirmationDetails;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PersonPhoneNumbers;
import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;
import com.drasalor.myasebp.model.Models.ProfileModel;
import com.drasalor.myasebp.model.PasswordUpdateRequest;
import com.drasalor.myasebp.model.PasswordUpdateResponse;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ProfilePresenter implements ProfileView {

    /**
     * The top-level screen. It is null until setProfileView and after clearProfileView, and every
     * use checks for that.
     */
    private ProfileScreen profileView;

    private final ProfileApi profileRepository;
    private final BankApi bankRepository;
    private final ErrorReporter errorLogger;
    /**
     * Supplies the io and main schedulers. Some calls use RxJava's new-thread scheduler and the
     * Android main-thread scheduler directly instead.
     */
    private final SchedulerProvider schedulers;
    private final AnalyticsTracker analyticsTracker;
    private final MemberProvider memberProvider;

    /**
     * Subview fields, each set by its set method and nulled by its clear method. Callbacks must
     * null-check them, because a request can finish after its view has been cleared.
     */
    private PhoneNumberView phoneNumbersView;
    private AddressView addressView;
    private EmailView emailView;
    private PasswordView passwordView;
    private BankAccountView depositBankView;
    private BankAccountView withdrawalBankView;
    /**
     * Bank list cache. It is null until the first successful fetch and kept afterwards, so
     * loadBanks can skip the network.
     */
    private List<Bank> banks;

    /**
     * Shows the cached bank list when it exists and both account views are set. Otherwise it
     * fetches the list again, even when cached, because a missing view fails the shortcut check.
     * Only setDepositBankView calls this, so a withdrawal view set later gets banks only when a
     * fetch ends or the deposit view is set again.
     */
    private void loadBanks()
    {
        if(banks != null && depositBankView != null && withdrawalBankView != null)
        {
            depositBankView.showBanks(banks);
            withdrawalBankView.showBanks(banks);

            return;
        }

        bankRepository.getBanks()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<Bank>>()
            {
                @Override
                public void onNext(List<Bank> referenceBanks)
                {
                    // The list is cached first so later calls can take the shortcut. It is then
                    // shown to whichever views are attached now, not to those attached when the
                    // request started.
                    setBanks(referenceBanks);

                    if (depositBankView != null)
                    {
                        depositBankView.showBanks(referenceBanks);
                    }

                    if (withdrawalBankView != null)
                    {
                        withdrawalBankView.showBanks(referenceBanks);
                    }
                }

                @Override
                public void onComplete()
                {

                }

                @Override
                public void onError(Throwable e)
                {
                    // Calls onError directly rather than through handleHttpError, so a 403 here
                    // does not show the access-denied screen.
                    errorLogger.reportError(FailureReason.FailedLoadBanks, e);
                    if (profileView != null)
                    {
                        profileView.onError(e);
                    }
                }
            });
    }

    /**
     * Turns a failure into screen feedback. A Retrofit HttpException with code 403 shows access
     * denied. Anything else, such as a 500 or a network IOException, goes to onError. Nothing
     * happens when no screen is attached.
     */
    private void handleHttpError(Throwable e)
    {
        if (profileView == null)
        {
            return;
        }

        if (e instanceof HttpException &&
           ((HttpException) e).code() == 403)
        {
            profileView.showAccessDenied();
        }
        else
        {
            profileView.onError(e);
        }
    }

    /**
     * Fills the deposit view from the member cache, then attaches the presenter; attach runs in
     * both branches. If the member has banking info but no deposit account is returned, neither
     * show method is called.
     */
    private void bindDepositAccount()
    {
        if (depositBankView == null)
        {
            return;
        }

        if (memberProvider.hasBankingInfo())
        {
            BankAccount account = memberProvider.getDepositBankAccount();
            if (account != null)
            {
                depositBankView.showAccount(account, account.getAccountType());
            }
        }
        else
        {
            depositBankView.showEmptyAccount(Enums.BankAccountType.Deposit);
        }

        depositBankView.attach(this);
    }

    /**
     * Works like bindDepositAccount, but is keyed on hasWithdrawalBankingInfo and the withdrawal
     * account.
     */
    private void bindWithdrawalAccount()
    {
        if (withdrawalBankView == null)
        {
            return;
        }

        if (memberProvider.hasWithdrawalBankingInfo())
        {
            BankAccount account = memberProvider.getWithdrawalBankAccount();
            if (account != null)
            {
                withdrawalBankView.showAccount(account, account.getAccountType());
            }
        }
        else
        {
            withdrawalBankView.showEmptyAccount(Enums.BankAccountType.Withdrawal);
        }

        withdrawalBankView.attach(this);
    }

    public ProfilePresenter(
            MemberProvider memberProvider,
            BankApi bankRepository,
            ProfileApi profileRepository,
            SchedulerProvider schedulers,
            AnalyticsTracker analyticsTracker,
            ErrorReporter errorLogger) {
        this.memberProvider = memberProvider;
        this.bankRepository = bankRepository;
        this.profileRepository = profileRepository;
        this.schedulers = schedulers;
        this.analyticsTracker = analyticsTracker;
        this.errorLogger = errorLogger;
    }

    private void setBanks(List<Bank> banks)
    {
        this.banks = banks;
    }

    /**
     * The clear methods only drop the reference. Requests already running still complete and
     * update the cache, and they skip the missing view.
     */
    @Override
    public void clearPhoneNumbersView()
    {
        this.phoneNumbersView = null;
    }

    @Override
    public void clearEmailView()
    {
        this.emailView = null;
    }


    /**
     * Binds right away from the cache but, unlike setDepositBankView, does not load the bank list.
     * A null view is tolerated, because bindWithdrawalAccount returns early.
     */
    @Override
    public void setWithdrawalBankView(BankAccountView view)
    {
        this.withdrawalBankView = view;
        bindWithdrawalAccount();
    }

    @Override
    public void clearProfileView()
    {
        this.profileView = null;
    }

    /**
     * Deletes the account of the given type. Only the view that matches accountType shows
     * progress, and a type with no attached view still sends the request.
     */
    @Override
    public void deleteBankAccount2(Enums.BankAccountType accountType, String password)
    {
        if (accountType == Enums.BankAccountType.Deposit && depositBankView != null)
        {
            depositBankView.showLoading();
        }
        else if (accountType == Enums.BankAccountType.Withdrawal && withdrawalBankView != null)
        {
            withdrawalBankView.showLoading();
        }

        // The password goes inside a PasswordConfirmation body, while the type is sent in its
        // getValue form.
        PasswordConfirmation confirmation = new PasswordConfirmation(password);

        profileRepository.deleteBankAccount(accountType.getValue(),
                                            confirmation)
             .subscribeOn(schedulers.getIoScheduler())
             .observeOn(schedulers.getMainScheduler())
             .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<ResponseBody>()
             {
                 @Override
                 public void onNext(ResponseBody emptyResponse)
                 {
                     analyticsTracker.logBankAccountEvent(EventCategory.UserAction,
                                                          EventCategory2.MyProfile,
                                                          AnalyticsEvent.BankInfoRemoved,
                                                          accountType);
                     // The member cache drops the account only after the server confirms, so a
                     // failed request leaves the cache unchanged.
                     memberProvider.deleteBankAccount(accountType);
                     memberProvider.reloadAndStoreActions();
                     if (accountType == Enums.BankAccountType.Deposit && depositBankView != null )
                     {
                         depositBankView.hideLoading();
                         // The view is reset to an empty slot of the same type before the editor
                         // closes and the deleted message shows.
                         depositBankView.showEmptyAccount(accountType);
                         depositBankView.hideEditor();
                         depositBankView.showDeleted();
                     }
                     else if (accountType == Enums.BankAccountType.Withdrawal && withdrawalBankView != null )
                     {
                         withdrawalBankView.hideLoading();
                         withdrawalBankView.showEmptyAccount(accountType);
                         withdrawalBankView.hideEditor();
                         withdrawalBankView.showDeleted();
                     }

                     // instanceof is false for a null screen, so no separate null check is needed.
                     if(profileView instanceof Refreshable)
                     {
                         ((Refreshable) profileView).refresh();
                     }
                 }

                 @Override
                 public void onComplete()
                 {

                 }

                 @Override
                 public void onError(Throwable e)
                 {
                     errorLogger.reportError(FailureReason.FailedBankAccountDelete, e);
                     // Progress is hidden and the error shown only when both the screen and the
                     // matching account view are still attached.
                     if(profileView != null)
                     {
                         if (accountType == Enums.BankAccountType.Deposit && depositBankView != null)
                         {
                             depositBankView.hideLoading();
                             handleHttpError(e);
                         }
                         else if (accountType == Enums.BankAccountType.Withdrawal && withdrawalBankView != null)
                         {
                             withdrawalBankView.hideLoading();
                             handleHttpError(e);
                         }
                     }
                 }
             });
    }

    @Override
    public void clearPasswordView()
    {
        this.passwordView = null;
    }

    @Override
    public void clearAddressView()
    {
        this.addressView = null;
    }

    /**
     * Expects a non-null view and a profile already loaded into memberProvider, since both are
     * dereferenced without checks. attach runs before the email and its confirmation state are
     * shown.
     */
    @Override
    public void setEmailView(EmailView view)
    {
        this.emailView = view;
        this.emailView.attach(this);
        this.emailView.showEmail(memberProvider.getProfile().getEmail());
        this.emailView.showConfirmation(memberProvider.getProfile().getEmailConfirmationDetails());
    }

    /**
     * Saves the numbers and replaces the cached profile's numbers with the model the server
     * returns, even when no phone view is attached to show them.
     */
    @Override
    public void updatePhoneNumbers(PersonPhoneNumbers phoneNumbers)
    {

        if(phoneNumbersView != null)
        {
            phoneNumbersView.showLoading();
        }

        profileRepository.updatePhoneNumbers(phoneNumbers)
             .subscribeOn(Schedulers.newThread())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<com.drasalor.myasebp.model.Models.PhoneNumberViewModel>()
             {
                 // The parameter shadows the method's argument, so the returned model is what gets
                 // cached and shown.
                 @Override
                 public void onNext(com.drasalor.myasebp.model.Models.PhoneNumberViewModel phoneNumbers)
                 {
                     analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                                           EventCategory2.MyProfile,
                                                           AnalyticsEvent.PhoneNumbersUpdated);
                     memberProvider.getProfile().setPhoneNumbers(phoneNumbers);
                     if (phoneNumbersView != null)
                     {
                         phoneNumbersView.hideLoading();
                         phoneNumbersView.showPhoneNumbers(phoneNumbers);
                         phoneNumbersView.hideEditor();
                         phoneNumbersView.showSaved();
                     }

                     if(profileView instanceof Refreshable)
                     {
                         ((Refreshable) profileView).refresh();
                     }
                 }

                 @Override
                 public void onComplete()
                 {

                 }

                 @Override
                 public void onError(Throwable e)
                 {
                     // Only the phone view's loading state is cleared; the screen is not told
                     // about the failure.
                     errorLogger.reportError(FailureReason.FailedPhoneNumbersUpdate, e);
                     if(phoneNumbersView != null)
                     {
                         phoneNumbersView.hideLoading();
                     }
                 }
             });
    }

    @Override
    public boolean isAddressEditable()
    {
        // Reads the flag from the cached profile's address, so a profile must be loaded first.
        return memberProvider.getProfile().getAddress().isAllowedToEditAddress();
    }

    /**
     * First asks the server whether newEmail is an employer address. If it is, the email view is
     * asked to submit the request itself, and nothing happens when no email view is attached.
     * Otherwise the presenter sends the request through requestEmailConfirmation. A failed check
     * is only reported and does not update any view.
     */
    @Override
    public void changeEmail(String newEmail, EmailUpdateRequest emailUpdateRequest)
    {
        profileRepository.isEmployerEmailAddress(newEmail)
             .subscribeOn(schedulers.getIoScheduler()).
                 observeOn(schedulers.getMainScheduler()).
         subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Boolean>()
         {
             @Override
             public void onNext(Boolean isEmployerEmailAddress)
             {
                 analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                                       EventCategory2.MyProfile,
                                                       AnalyticsEvent.EmailUpdated);
                 // RxJava never emits null, so unboxing the Boolean here cannot throw.
                 if(isEmployerEmailAddress)
                 {
                     if(emailView != null)
                     {
                         emailView.submitEmail(emailUpdateRequest);
                     }
                 }
                 else
                 {
                     requestEmailConfirmation(emailUpdateRequest);
                 }
             }

             @Override
             public void onComplete()
             {

             }

             @Override
             public void onError(Throwable e)
             {
                 errorLogger.reportError(FailureReason.FailedEmailUpdate, e);
             }
         });
    }

    /**
     * Opens the editor right away with the cached address, which carries its edit-permission flag,
     * and with the country and province list. It needs a non-null view and a loaded profile.
     */
    @Override
    public void setAddressView(AddressView view)
    {
        this.addressView = view;
        this.addressView.attach(this);
        this.addressView.showAddressEditor(memberProvider.getProfile().getAddress(),
                                           memberProvider.getProfile().getCountriesAndProvinces());
    }

    /**
     * Shows the cached numbers at once. It has the same preconditions as setEmailView: a non-null
     * view and a loaded profile.
     */
    @Override
    public void setPhoneNumbersView(PhoneNumberView view)
    {
        this.phoneNumbersView = view;
        this.phoneNumbersView.attach(this);
        this.phoneNumbersView.showPhoneNumbers(memberProvider.getProfile().getPhoneNumbers());
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent)
    {
        analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                              EventCategory2.MyProfile,
                                              analyticsEvent);
    }

    /**
     * No subscribeOn or observeOn is applied, so the callbacks run on whatever thread
     * memberProvider.loadProfile emits on. The result is stored in memberProvider before the
     * screen is told to show it, and it is stored even when no screen is attached.
     */
    @Override
    public void loadProfile()
    {
        if(profileView != null)
        {
            profileView.showLoading();
        }

        memberProvider.loadProfile()
         .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<com.drasalor.myasebp.model.Models.ProfileModel>()
         {
             @Override
             public void onNext(com.drasalor.myasebp.model.Models.ProfileModel profile)
             {
                 memberProvider.setProfile(profile);
                 if(profileView != null)
                 {
                     profileView.hideLoading();
                     profileView.showProfile();
                 }
             }

             @Override
             public void onComplete()
             {

             }

             @Override
             public void onError(Throwable e)
             {
                 errorLogger.reportError(FailureReason.FailedLoadProfile, e);
                 if(profileView != null)
                 {
                     profileView.hideLoading();
                     profileView.onError(e);
                 }
             }
         });


    }

    /**
     * Saves the address and shows the server's returned copy in the view, not the argument.
     */
    @Override
    public void updateAddress(Address address)
    {
        if(addressView != null)
        {
            addressView.showLoading();
        }

        profileRepository.updateAddress(address)
             .subscribeOn(schedulers.getIoScheduler())
             .observeOn(schedulers.getMainScheduler()).
        subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<com.drasalor.myasebp.model.Models.Address>()
         {
             @Override
             public void onNext(com.drasalor.myasebp.model.Models.Address address)
             {
                 analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                                       EventCategory2.MyProfile,
                                                       AnalyticsEvent.AddressUpdated);
                 if(addressView != null)
                 {
                     addressView.hideLoading();
                     addressView.showAddress(address);
                     addressView.hideEditor();
                     addressView.showSaved();
                 }

                 if(profileView instanceof Refreshable)
                 {
                     ((Refreshable) profileView).refresh();
                 }
             }

             @Override
             public void onComplete()
             {

             }

             @Override
             public void onError(Throwable e)
             {
                 errorLogger.reportError(FailureReason.FailedAddressUpdate, e);
                 if(addressView != null)
                 {
                     addressView.hideLoading();
                     // The screen hears of the error only while the address view is also attached.
                     if(profileView != null)
                     {
                         profileView.onError(e);
                     }
                 }


             }
         });
    }

    /**
     * Sends the email change and, on success, shows the returned confirmation details. The cached
     * profile's confirmation details are updated only while an email view is attached, because the
     * store sits inside that check.
     */
    @Override
    public void requestEmailConfirmation(EmailUpdateRequest emailChangeRequest)
    {
        if(emailView != null)
        {
            emailView.showLoading();
        }

        profileRepository.updateEmail(emailChangeRequest)
         .subscribeOn(schedulers.getIoScheduler())
         .observeOn(schedulers.getMainScheduler())
         .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<com.drasalor.myasebp.model.Models.EmailConfirmationDetails>()
         {
             @Override
             public void onNext(com.drasalor.myasebp.model.Models.EmailConfirmationDetails details)
             {
                 analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                                       EventCategory2.MyProfile,
                                                       AnalyticsEvent.EmailUpdated);
                 if(emailView != null)
                 {
                     emailView.hideLoading();
                     emailView.hideEditor();
                     emailView.showConfirmation(details);
                     emailView.showSaved();
                     memberProvider.getProfile().setEmailConfirmationDetails(details);
                 }

                 if(profileView instanceof Refreshable)
                 {
                     ((Refreshable) profileView).refresh();
                 }
             }

             @Override
             public void onComplete()
             {

             }

             @Override
             public void onError(Throwable e) {
                 // Unlike the other email path, a failure here always reaches handleHttpError,
                 // which itself does nothing when no screen is attached.
                 errorLogger.reportError(FailureReason.FailedEmailUpdate, e);
                 if(emailView != null)
                 {
                     emailView.hideLoading();
                 }

                 //Handle Auth Error
                 handleHttpError(e);
             }
         });
    }

    /**
     * A null response counts as success. A response whose isPasswordStrongEnough is false shows
     * the too-weak message without hiding the editor. PasswordUpdated is logged in both cases.
     */
    @Override
    public void updatePassword(PasswordUpdateRequest passwordUpdateRequest)
    {
        if(passwordView != null)
        {
            passwordView.showLoading();
        }

        profileRepository.updatePassword(passwordUpdateRequest)
         .subscribeOn(Schedulers.newThread())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<PasswordUpdateResponse>()
         {
             @Override
             public void onNext(PasswordUpdateResponse response)
             {
                 analyticsTracker.logCategorizedAction(EventCategory.UserAction,
                                                       EventCategory2.MyProfile,
                                                       AnalyticsEvent.PasswordUpdated);
                 if (passwordView != null)
                 {
                     if(response != null && !response.isPasswordStrongEnough)
                     {
                         passwordView.hideLoading();
                         passwordView.showPasswordTooWeak();
                     }
                     else
                     {
                         passwordView.hideLoading();
                         passwordView.hideEditor();
                         passwordView.showSaved();
                     }
                 }
             }

             @Override
             public void onComplete()
             {

             }

             @Override
             public void onError(Throwable e)
             {
                 errorLogger.reportError(FailureReason.FailedPasswordUpdate, e);

                 if (passwordView != null)
                 {
                     passwordView.hideLoading();
                 }
                 // A 403 here means the password was rejected, not that access was denied, and it
                 // shows on the password view. With no password view attached, even a 403 falls
                 // through to the screen's onError.
                 if (passwordView != null && e instanceof  HttpException && ((HttpException)e).code() == 403)
                 {
                     passwordView.showPasswordRejected();
                 }
                 else if (profileView != null)
                 {
                     profileView.onError(e);
                 }
             }
         });
    }

    /**
     * Logs a path under the given name rather than a categorised event.
     */
    @Override
    public void trackCustomEvent(String activityName)
    {
        analyticsTracker.logPath(activityName);
    }

    @Override
    public void refreshProfileView()
    {
        if(profileView != null)
        {
            profileView.showWithdrawalDisclaimer();
        }
    }

    /**
     * Only attaches the presenter; no cached data is shown for passwords.
     */
    @Override
    public void setPasswordView(PasswordView view)
    {
        this.passwordView = view;
        passwordView.attach(this);
    }

    /**
     * Stores the screen only; loading the profile needs a separate call to loadProfile.
     */
    @Override
    public void setProfileView(ProfileScreen view)
    {
        this.profileView = view;
    }

    @Override
    public void clearWithdrawalBankView()
    {
        this.withdrawalBankView = null;
    }

    @Override
    public void clearDepositBankView()
    {
        this.depositBankView = null;
    }

    /**
     * Binds the account from the cache first, then shows or fetches the bank list. Binding copes
     * with a null view, and loadBanks then fetches anyway, because the shortcut needs both views.
     */
    @Override
    public void setDepositBankView(BankAccountView view)
    {
        this.depositBankView = view;
        bindDepositAccount();
        loadBanks();
    }

    /**
     * Adds or replaces an account through one server call. The type is taken from the account
     * itself, so account must not be null. The password is set on a BankAccountWithPassword built
     * from the account.
     */
    @Override
    public void updateBankAccount(BankAccount account, String password)
    {
        final Enums.BankAccountType accountType = account.getAccountType();
        if (accountType == Enums.BankAccountType.Deposit && depositBankView != null)
        {
            depositBankView.showLoading();
        }
        else if (accountType == Enums.BankAccountType.Withdrawal && withdrawalBankView != null)
        {
            withdrawalBankView.showLoading();
        }

        BankAccountWithPassword bankAccountWithPassword = new BankAccountWithPassword(account);

        bankAccountWithPassword.setConfirmationPassword(password);
        profileRepository.addBankAccount(bankAccountWithPassword)
             .subscribeOn(schedulers.getIoScheduler())
             .observeOn(schedulers.getMainScheduler())
             .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<ResponseBody>()
             {
                 @Override
                 public void onNext(ResponseBody emptyResponse)
                 {
                     analyticsTracker.logBankAccountEvent(EventCategory.UserAction,
                                                EventCategory2.MyProfile,
                                                AnalyticsEvent.BankInfoUpdated,
                                                accountType);
                     // The cache is updated from the argument, since the body of the server's
                     // reply is not read.
                     memberProvider.addOrUpdateBankAccount(account);
                     memberProvider.reloadAndStoreActions();

                     if(accountType == Enums.BankAccountType.Deposit && depositBankView != null)
                     {
                         depositBankView.hideLoading();
                         depositBankView.showAccount(account, account.getAccountType());
                         // On success both hideEditor and closeEditor are called; the delete path
                         // calls only hideEditor.
                         depositBankView.hideEditor();
                         depositBankView.closeEditor();
                     }
                     else if(accountType ==  Enums.BankAccountType.Withdrawal && withdrawalBankView != null )
                     {
                         withdrawalBankView.hideLoading();
                         withdrawalBankView.showAccount(account, account.getAccountType());
                         withdrawalBankView.hideEditor();
                         withdrawalBankView.closeEditor();
                     }


                     if(profileView instanceof Refreshable)
                     {
                         ((Refreshable) profileView).refresh();
                     }
                 }

                 @Override
                 public void onComplete()
                 {
                 }

                 @Override
                 public void onError(Throwable e)
                 {
                     errorLogger.reportError(FailureReason.FailedBankAccountAddOrUpdate, e);

                     // Unlike the delete path, the screen is not checked here, because
                     // handleHttpError does that itself.
                     if(accountType == Enums.BankAccountType.Deposit && depositBankView != null )
                     {
                         depositBankView.hideLoading();
                         handleHttpError(e);
                     }
                     else if(accountType == Enums.BankAccountType.Withdrawal && withdrawalBankView != null)
                     {
                         withdrawalBankView.hideLoading();
                         handleHttpError(e);
                     }
                 }
             });
    }

}
