/*
 * Wires the member screens of the app to their data sources. The constructor builds one provider
 * per backend area, each over a service interface created from NetworkModule's authenticated
 * Retrofit, and keeps them for the life of this object. The presenter getters then combine those
 * shared providers with the loggers, toggles and handlers taken from ApplicationModule. Most
 * getters build a new presenter on every call, so presenters made at different times still share
 * the same provider instances and any state those providers hold. The contact-us presenter is
 * built once in the constructor and the EvvaBex presenter once on first request, and later calls
 * return those same objects.
 */
package com.drasalor.myasebp.model.dependencies;

import app.api.BankApi;
import app.api.BenefitsApi;
import app.api.ClaimAttachmentApi;
import app.api.ClaimsApi;
import app.api.ContactInfoApi;
import app.api.DocumentApi;
import app.api.FeedbackApi;
import app.api.InquiryApi;
import app.api.NotificationApi;
import app.api.PersonApi;
import app.api.PreferenceApi;
import app.api.ProfileApi;
import app.api.ResourcesApi;
import app.api.ServiceProviderApi;
import app.api.FendaTecApi;
import app.api.VerificationApi;

import app.drugs.api.DrugDetailsApi;
import app.drugs.api.DrugSearchApi;
import app.drugs.api.LegacyDrugApi;

import app.home.ActionListener;
import app.home.HomePresenterImpl;
import app.claims.list.ClaimListPresenter;
import app.claims.list.ClaimListPresenterImpl;
import app.idcard.IdCardPresenter;
import app.idcard.IdCardPresenterImpl;
import app.fendatec.FendaTecPresenter;
import app.fendatec.FendaTecPresenterImpl;
import app.daltetro.FendaTecView;
import app.usage.UsagePresenter;
import usage.UsageContract;
import app.claims.details.ClaimDetailsPresenter;
import app.claims.details.ClaimDetailsPresenterImpl;
import app.documents.DocumentRepository;
import app.documents.DocumentsPresenter;
import app.documents.DocumentsPresenterImpl;
import drug.inquiry.TorleLorPresenter;
import drug.inquiry.TorleLorPresenterImpl;
import app.torlelor.DrugDetailPresenter;
import app.torlelor.DrugDetailPresenterImpl;
import app.torlelor.DrugSearchPresenter;
import app.torlelor.DrugSearchPresenterImpl;
import app.torlelor.DrugSearchV3Presenter;
import app.torlelor.DrugSearchV3PresenterImpl;
import intermediary.DrugInquiryIntermediaryPresenter;
import intermediary.DrugInquiryIntermediaryPresenterImpl;
import app.family.presenter.FamilyPresenter;
import app.family.presenter.FamilyPresenterImpl;
import app.overage.OverAgeContract;
import app.overage.OverAgeDeclarationPresenter;
import app.claim.filter.ClaimFilterPresenter;
import app.claim.filter.ClaimFilterPresenterImpl;
import app.norvero.NorveRoPresenter;
import app.norvero.NorveRoPresenterImpl;
import app.evvabex.EvvaBexPresenter;
import app.evvabex.EvvaBexPresenterImpl;
import claims.form.NewClaimView;
import claims.form.ClaimFormPresenter;
import olddrugdetails.OldDrugDetailsPresenter;
import olddrugdetails.OldDrugDetailsPresenterImpl;
import oldsearch.OldSearchPresenter;
import oldsearch.OldSearchPresenterImpl;
import myprofile.view.ProfileView;
import myprofile.view.ProfilePresenter;
import resources.ResourcesPresenter;
import resources.ResourcesPresenterImpl;
import app.allocation.AllocationPresenter;
import app.allocation.SpendingAllocationPresenter;
import savingsallocation.SavingsAccountAllocationPresenter;
import savingsallocation.SavingsAccountAllocationPresenterImpl;
import app.providerlookup.ProviderActions;
import app.providerlookup.ProviderLookupPresenter;
import settingslanding.SettingsLandingPresenter;
import settingslanding.SettingsLandingPresenterImpl;
import settingsnotifications.SettingsNotificationsPresenter;
import settingsnotifications.SettingsNotificationsPresenterImpl;
import papert4a.PaperT4aPresenter;
import papert4a.PaperT4aPresenterImpl;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import receivingdocuments.ReceivingDocumentsPresenter;
import receivingdocuments.ReceivingDocumentsPresenterImpl;
import settingssecurity.SettingsSecurityPresenter;
import settingssecurity.SettingsSecurityPresenterImpl;
import startup.SplashPresenter;
import splash.SplashPresenterImpl;
import transfertohsa.TransferToHsaPresenter;
import transfertohsa.TransferToHsaPresenterImpl;
import benefits.BenefitsPresenter;
import benefits.BenefitsPresenterImpl;
import contactus.ContactUsPresenter;
import contactus.ContactUsPresenterImpl;
import feedback.FeedbackRepository;
import feedback.FeedbackRepositoryImpl;
import remote.FeedbackApiClient;
import app.util.DefaultClientProvider;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Providers.BenefitsProvider;
import com.drasalor.myasebp.model.Providers.ClaimAttachmentsProvider;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.ContactUsProvider;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;
import com.drasalor.myasebp.model.Providers.TorleLor.OldDrugDetailsProvider;
import com.drasalor.myasebp.model.Providers.TorleLor.OldSearchProvider;
import com.drasalor.myasebp.model.Providers.MemberPreferenceProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;
import com.drasalor.myasebp.model.Providers.NotificationProvider;
import com.drasalor.myasebp.model.Providers.ResourcesProvider;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;
import com.drasalor.myasebp.model.Providers.FendaTecProvider;
import com.drasalor.myasebp.model.Providers.UserInfoValidationProvider;

public class MemberModule {

    /**
     * Source of every service interface. Each getXApi call asks it for a newly built authenticated
     * Retrofit.
     */
    private final NetworkModule networkModule;
    /**
     * Supplies the pieces handed to presenters: event and error loggers, feature toggles, file,
     * preference and document handlers, and the application context.
     */
    private final ApplicationModule applicationModule;

    /**
     * Each of these providers is built once in the constructor and passed by reference into every
     * presenter that needs it, so all of those presenters work through the same instance.
     */
    private final MemberProvider memberProvider;
    private final ClaimProvider claimProvider;
    private final BenefitsProvider benefitsProvider;
    private final ContactProvider contactProvider;
    private final ClaimAttachmentsProvider claimAttachmentsProvider;
    private final FendaTecProvider fendaTecProvider;
    private final NotificationProvider notificationProvider;
    private final ServiceProvidersProvider serviceProvidersProvider;
    /**
     * Built once, with its own ContactUsProvider kept only inside this presenter.
     * getContactUsFormPresenter returns this same instance every time.
     */
    private final ContactUsPresenter contactUsFormPresenter;
    private final DocumentRepository documentProvider;
    private final MemberPreferenceProvider memberPreferenceProvider;
    private final ResourcesProvider resourcesProvider;
    private final OldSearchProvider oldSearchProvider;
    private final OldDrugDetailsProvider oldDrugDetailsProvider;
    /**
     * Picked once by the V3 toggle in the constructor, then shared by the drug details, drug
     * search and intermediary presenters.
     */
    private final TorleLorProvider torleLorProvider;

    /**
     * Not final because it is created on first request in getEvvaBexPresenter rather
     * than in the constructor.
     */
    private EvvaBexPresenter evvaBexPresenter;

    /**
     * Both fields must be assigned before any provider is built, because every getXApi call below
     * reads networkModule. Moving a provider line above them would dereference a null field.
     */
    public MemberModule(NetworkModule networkModule, ApplicationModule applicationModule) {
        this.networkModule = networkModule;
        this.applicationModule = applicationModule;

        // memberProvider comes first because contactUsFormPresenter, built further down, takes it
        // as an argument.
        memberProvider = new MemberProvider(getMemberApi(), applicationModule.getFileHandler(), applicationModule.getPreferenceHandler(), applicationModule.getErrorLogger());
        claimProvider = new ClaimProvider(getClaimApi());
        benefitsProvider = new BenefitsProvider(getBenefitsApi());
        contactProvider = new ContactProvider(getContactsApi(), applicationModule.getFileHandler());
        // Kept in a local rather than a field, so only contactUsFormPresenter holds this provider
        // and no getter can return it.
        final ContactUsProvider contactUsProvider = new ContactUsProvider(getContactUsApi());
        claimAttachmentsProvider = new ClaimAttachmentsProvider(getClaimAttachmentsApi());
        fendaTecProvider = new FendaTecProvider(getFendaTecApi());
        notificationProvider = new NotificationProvider(getNotificationApi());
        serviceProvidersProvider = new ServiceProvidersProvider(getServiceProvidersApi());
        // Needs memberProvider, contactUsProvider and contactProvider to exist already, which
        // fixes its place after all three in this sequence.
        contactUsFormPresenter = new ContactUsPresenterImpl(memberProvider, contactUsProvider, contactProvider, applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
        documentProvider = new DocumentRepository(getDocumentsApi());
        memberPreferenceProvider = new MemberPreferenceProvider(getMemberPreferenceApi());
        resourcesProvider = new ResourcesProvider(getResourcesApi());
        // Each getOldDrugApi call creates a separate LegacyDrugApi, so the old search provider and
        // the old details provider each get their own service instance.
        oldSearchProvider = new OldSearchProvider(getOldDrugApi());
        oldDrugDetailsProvider = new OldDrugDetailsProvider(getOldDrugApi());

        // The toggle is read only here, at session start, usually before the toggles have
        // arrived. torleLorProvider serves the V2 drug presenters (over the V3 API only when the
        // toggles were already known); the V3 presenters get a provider over the V3 API of their
        // own.
        if (applicationModule.getFeatureToggleProvider().useTorleLorV3()) {
            // Both branches give the provider a new DefaultClientProvider that no other object in
            // this module holds.
            torleLorProvider = new TorleLorProvider(getTorleLorV3Api(), new DefaultClientProvider());
        } else {
            torleLorProvider = new TorleLorProvider(getTorleLorV2Api(), new DefaultClientProvider());
        }
    }

    /**
     * Each getXApi method calls getAuthenticatedRetrofit, which builds a new Retrofit and
     * OkHttpClient every time, so every provider gets its own client. All of these clients send
     * the bearer token and run the 401/503 re-login check. getBankApi is called only from
     * getProfilePresenter.
     */
    private BankApi getBankApi() {
        return networkModule.getAuthenticatedRetrofit().create(BankApi.class);
    }

    private BenefitsApi getBenefitsApi() {
        return networkModule.getAuthenticatedRetrofit().create(BenefitsApi.class);
    }

    private ClaimsApi getClaimApi() {
        return networkModule.getAuthenticatedRetrofit().create(ClaimsApi.class);
    }

    private ClaimAttachmentApi getClaimAttachmentsApi() {
        return networkModule.getAuthenticatedRetrofit().create(ClaimAttachmentApi.class);
    }

    private ContactInfoApi getContactsApi() {
        return networkModule.getAuthenticatedRetrofit().create(ContactInfoApi.class);
    }

    private DocumentApi getDocumentsApi() {
        return networkModule.getAuthenticatedRetrofit().create(DocumentApi.class);
    }

    /**
     * Returns a DrugDetailsApi. The V3 counterpart below returns a DrugSearchApi instead.
     */
    private DrugDetailsApi getTorleLorV2Api() {
        return networkModule.getAuthenticatedRetrofit().create(DrugDetailsApi.class);
    }

    /**
     * Called in the constructor when the toggle is on, and again by each V3 presenter getter. Each
     * call produces a fresh interface on a fresh client.
     */
    private DrugSearchApi getTorleLorV3Api() {
        return networkModule.getAuthenticatedRetrofit().create(DrugSearchApi.class);
    }

    private InquiryApi getContactUsApi() {
        return networkModule.getAuthenticatedRetrofit().create(InquiryApi.class);
    }

    private PersonApi getMemberApi() {
        return networkModule.getAuthenticatedRetrofit().create(PersonApi.class);
    }

    private PreferenceApi getMemberPreferenceApi() {
        return networkModule.getAuthenticatedRetrofit().create(PreferenceApi.class);
    }

    private NotificationApi getNotificationApi() {
        return networkModule.getAuthenticatedRetrofit().create(NotificationApi.class);
    }

    private LegacyDrugApi getOldDrugApi() {
        return networkModule.getAuthenticatedRetrofit().create(LegacyDrugApi.class);
    }

    /**
     * Called only from getProfilePresenter, which receives this raw interface rather than a
     * provider wrapped around it.
     */
    private ProfileApi getProfileApi() {
        return networkModule.getAuthenticatedRetrofit().create(ProfileApi.class);
    }

    private ResourcesApi getResourcesApi() {
        return networkModule.getAuthenticatedRetrofit().create(ResourcesApi.class);
    }

    private ServiceProviderApi getServiceProvidersApi() {
        return networkModule.getAuthenticatedRetrofit().create(ServiceProviderApi.class);
    }

    private FendaTecApi getFendaTecApi() {
        return networkModule.getAuthenticatedRetrofit().create(FendaTecApi.class);
    }

    /**
     * Builds a new presenter per call over the shared benefits and member providers.
     */
    public BenefitsPresenter getBenefitsPresenter() {
        return new BenefitsPresenterImpl(benefitsProvider, memberProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    /**
     * Besides the shared claim and member providers, this presenter also receives the preference
     * handler.
     */
    public ClaimListPresenter getClaimListV2Presenter() {
        return new ClaimListPresenterImpl(claimProvider, memberProvider, applicationModule.getPreferenceHandler(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    /**
     * Returns the shared instance, so callers outside this module act on the same ClaimProvider
     * the presenters use.
     */
    public ClaimProvider getClaimProvider() {
        return claimProvider;
    }

    public ContactProvider getContactProvider() {
        return contactProvider;
    }

    /**
     * Returns the instance made in the constructor rather than a new one, so any state it holds
     * carries across every caller.
     */
    public ContactUsPresenter getContactUsFormPresenter() {
        return contactUsFormPresenter;
    }

    /**
     * The return type is FendaTecView while the object built is a daltetro FendaTecPresenter,
     * so callers only see the FendaTecView type.
     */
    public FendaTecView getCreditHistoryPresenter() {
        // The fully qualified name is required because the simple name FendaTecPresenter is
        // already imported from app.fendatec for getDalteTroPresenter. The built object is exposed
        // only through the FendaTecView type.
        return new app.daltetro.FendaTecPresenter(fendaTecProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public ClaimDetailsPresenter getDetailsPresenter() {
        // Receives member, claim, attachment and service-provider data, plus the document
        // downloader and the feature toggles.
        return new ClaimDetailsPresenterImpl(memberProvider, claimProvider, claimAttachmentsProvider, serviceProvidersProvider, applicationModule.getDocumentDownloader(), applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public DocumentsPresenter getDocumentsPresenter() {
        return new
                DocumentsPresenterImpl(documentProvider, applicationModule.getDocumentDownloader(), memberPreferenceProvider, applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public TorleLorPresenter getDrugDetailsPresenter() {
        // Uses the toggle-selected shared provider, so its API version stays fixed for as long as
        // this module exists.
        return new TorleLorPresenterImpl(torleLorProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public DrugDetailPresenter getDrugDetailsV3Presenter() {
        // Builds a new TorleLorProvider over the V3 API on every call. It therefore uses V3
        // whatever the toggle says, shares no provider with the V2 presenters, and gets no error
        // logger.
        return new DrugDetailPresenterImpl(new TorleLorProvider(getTorleLorV3Api(), new DefaultClientProvider()), applicationModule.getEventLogger());
    }

    public DrugInquiryIntermediaryPresenter getTorleLorIntermediaryPresenter() {
        // Shares torleLorProvider with getDrugDetailsPresenter and getTorleLorPresenter.
        return new DrugInquiryIntermediaryPresenterImpl(torleLorProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public DrugSearchPresenter getTorleLorPresenter() {
        return new DrugSearchPresenterImpl(torleLorProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public DrugSearchV3Presenter getTorleLorV3Presenter() {
        // Follows the same pattern as getDrugDetailsV3Presenter: a private V3 provider per call
        // and only the event logger.
        return new DrugSearchV3PresenterImpl(new TorleLorProvider(getTorleLorV3Api(), new DefaultClientProvider()), applicationModule.getEventLogger());
    }

    public OverAgeContract getFamilyDependantPresenter() {
        // Gets its own new DefaultClientProvider, separate from the one held by
        // torleLorProvider.
        return new OverAgeDeclarationPresenter(memberProvider, new DefaultClientProvider(), applicationModule.getEventLogger(),
                applicationModule.getErrorLogger());
    }

    public FamilyPresenter getFamilyPresenter() {
        // Gets the feature toggles as well as the shared member provider.
        return new FamilyPresenterImpl(memberProvider, applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public FeedbackRepository getFeedbackRepository() {
        // Each call builds a new Retrofit, FeedbackApiClient and repository. Nothing here is
        // stored in the module, so two calls return independent repositories.
        final FeedbackApiClient feedbackApiClient = new FeedbackApiClient(networkModule.getAuthenticatedRetrofit().create(FeedbackApi.class));
        return new FeedbackRepositoryImpl(feedbackApiClient);
    }

    public ClaimFilterPresenter getFiltersPresenter() {
        return new ClaimFilterPresenterImpl(claimProvider, memberProvider, applicationModule.getEventLogger(),
                applicationModule.getErrorLogger());
    }

    /**
     * mode is passed straight through. The presenter's behaviour for each NorveRoMode is decided
     * inside NorveRoPresenterImpl, not here.
     */
    public NorveRoPresenter getNorveRoPresenter(Enums.NorveRoMode mode) {
        // Builds a new presenter per call, so each requested mode gets its own instance over the
        // shared claim, attachment and member providers.
        return new NorveRoPresenterImpl(claimProvider, claimAttachmentsProvider, memberProvider, mode, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public IdCardPresenter getIdCardPresenter() {
        // Gets the file handler alongside the member and contact providers.
        return new IdCardPresenterImpl(memberProvider, contactProvider, applicationModule.getFileHandler(), applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    /**
     * The first call creates the presenter and stores it. Later calls return that same object, so
     * the provider and preference handler it captured stay fixed for the module's life.
     */
    public EvvaBexPresenter getEvvaBexPresenter() {
        // A null field means no call has been made yet. Nothing in this class sets the field back
        // to null.
        if (evvaBexPresenter == null) {
            evvaBexPresenter = new EvvaBexPresenterImpl(serviceProvidersProvider, applicationModule.getPreferenceHandler(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
        }

        return evvaBexPresenter;
    }

    public ActionListener getMainClaimPresenter() {
        // Returned as ActionListener. It receives every field provider except
        // claimAttachmentsProvider, oldSearchProvider, oldDrugDetailsProvider and
        // torleLorProvider, so it sees the same member, claim, notification, document and spending
        // data as the individual screens' presenters.
        return new HomePresenterImpl(memberProvider,
                claimProvider,
                applicationModule.getFeatureToggleProvider(),
                contactProvider,
                applicationModule.getFileHandler(),
                applicationModule.getPreferenceHandler(),
                notificationProvider,
                benefitsProvider,
                fendaTecProvider,
                memberPreferenceProvider,
                documentProvider,
                resourcesProvider,
                serviceProvidersProvider,
                applicationModule.getEventLogger(),
                applicationModule.getErrorLogger());

    }

    public MemberProvider getMemberProvider() {
        return memberProvider;
    }

    public NewClaimView getNewClaimPresenter() {
        // Returned as NewClaimView, while the object built is a ClaimFormPresenter. It combines
        // the member, claim, attachment and benefits providers.
        return new ClaimFormPresenter(memberProvider, claimProvider, claimAttachmentsProvider, benefitsProvider, applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public OldDrugDetailsPresenter getOldDrugDetailsPresenter() {
        return new OldDrugDetailsPresenterImpl(oldDrugDetailsProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public OldSearchPresenter getOldSearchPresenter() {
        // Receives only the event logger, unlike getOldDrugDetailsPresenter, which also gets the
        // error logger.
        return new OldSearchPresenterImpl(oldSearchProvider, applicationModule.getEventLogger());
    }

    public ProfileView getProfilePresenter() {
        // Takes raw BankApi and ProfileApi interfaces, each on a new Retrofit built by this call,
        // plus its own DefaultClientProvider. Only memberProvider is shared with other presenters.
        return new ProfilePresenter(memberProvider, getBankApi(), getProfileApi(), new DefaultClientProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public ResourcesPresenter getResourcesPresenter() {
        return new ResourcesPresenterImpl(resourcesProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public AllocationPresenter getSaveFendaTecAllocationPresenter() {
        // This getter and getSavingsAccountAllocationPresenter pass identical arguments to
        // different presenter classes, and each call builds a new presenter.
        return new SpendingAllocationPresenter(memberProvider, fendaTecProvider, benefitsProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public SavingsAccountAllocationPresenter getSavingsAccountAllocationPresenter() {
        return new SavingsAccountAllocationPresenterImpl(memberProvider, fendaTecProvider, benefitsProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public ProviderActions getServiceProviderLookupPresenter() {
        // The only presenter in this module that receives the application context.
        return new ProviderLookupPresenter(applicationModule.providesApplicationContext(), serviceProvidersProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public SettingsLandingPresenter getSettingsLandingPresenter() {
        // Depends only on the feature toggles: no provider and no logger.
        return new SettingsLandingPresenterImpl(applicationModule.getFeatureToggleProvider());
    }

    public SettingsNotificationsPresenter getSettingsNotificationsPresenter() {
        // Takes exactly the same arguments as getSettingsPresenter but builds a different
        // implementation class.
        return new SettingsNotificationsPresenterImpl(notificationProvider, applicationModule.getPreferenceHandler(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public PaperT4aPresenter getSettingsPaperT4aPresenter() {
        return new PaperT4aPresenterImpl(memberPreferenceProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenterImpl(notificationProvider, applicationModule.getPreferenceHandler(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public ReceivingDocumentsPresenter getSettingsReceivingDocumentsPresenter() {
        return new ReceivingDocumentsPresenterImpl(memberPreferenceProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public SettingsSecurityPresenter getSettingsSecurityPresenter() {
        // Needs no provider and works from the preference handler and the event logger alone.
        return new SettingsSecurityPresenterImpl(applicationModule.getPreferenceHandler(), applicationModule.getEventLogger());
    }

    public FendaTecPresenter getDalteTroPresenter() {
        return new FendaTecPresenterImpl(memberProvider, fendaTecProvider, applicationModule.getFeatureToggleProvider(),  applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public SplashPresenter getSplashPresenter() {
        // Gets the shared member and notification providers plus the preference handler.
        return new SplashPresenterImpl(memberProvider, notificationProvider, applicationModule.getPreferenceHandler(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public TransferToHsaPresenter getTransferToHsaPresenter() {
        return new TransferToHsaPresenterImpl(memberProvider, claimProvider, applicationModule.getFeatureToggleProvider(), applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public UsageContract getUsagePresenter() {
        // Returned as UsageContract, over the shared member and benefits providers.
        return new UsagePresenter(memberProvider, benefitsProvider, applicationModule.getEventLogger(), applicationModule.getErrorLogger());
    }

    public UserInfoValidationProvider getUserInfoValidationProvider() {
        // Each call builds a new VerificationApi and provider. Unlike the constructor-built
        // providers, the result is not kept, so two calls yield separate providers.
        final VerificationApi validationApi = networkModule.getAuthenticatedRetrofit().create(VerificationApi.class);
        return new UserInfoValidationProvider(validationApi);
    }

}
