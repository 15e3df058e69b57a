/*
 * Declares the fixed set of event identifiers that callers hand to AnalyticsTracker methods as
 * their event argument. The categorized tracker methods also pair each event with an EventCategory
 * and an EventCategory2.
 */
package analytics;

/**
 * Events reported to analytics.
 */
public enum AnalyticsEvent {

    /**
     * The constants have no fields or constructor, so each is only its identifier. Its name() and
     * ordinal() come from this spelling and position, so renaming or reordering a constant changes
     * both values for any code that reads them.
     */
    Login,

    Logout,

    AccessTokenExpired,

    RefreshTokenExpired,

    Accept,

    Deny,

    UpgradeAppOptionShown,

    DeprecatedWebServiceRequested,

    ServiceUnderMaintenance,

    LockedAccount,

    AccessExpired,

    NotAuthorized,

    AttemptFailed,

    InconsistentData,

    ForgotPassword,

    ViewFromSettings,

    RegisterClicked,

    ViewClaimsSubmission,

    NewClaimAborted,

    NewClaimSubmitted,

    ClaimDeleted,

    DownloadedDocument,

    ViewAttachment,

    RefreshList,

    FetchMore,

    ViewDetail,

    ClaimDismissed,

    UndoClaimDismissal,

    RatedFromMyDrasalor,

    ViewClaims,

    ViewIDCard,

    ViewContactInfo,

    ViewSettings,

    ViewFilter,

    ViewProfile,

    ViewDashboard,

    LaunchMap,

    LaunchPhoneCall,

    LaunchBookMeetingSite,

    LaunchDaysClosedSite,

    ViewContactUs,

    InquirySubmitted,

    ViewThankYou,

    TermsAccepted,

    TermsDeclined,

    ChangedFilter,

    PermissionAccepted,

    PermissionDenied,

    RegisterDevice,

    NotificationReceived,

    NewFeedbackSubmitted,

    ViewFeedback,

    DrugOpened,

    DrugDetailsLinkClicked,

    ViewTorleLor,

    DrugSearched,

    ViewDrugDetailsError,

    /**
     * The V2 and V3 screen events are separate constants rather than one event with a version
     * label, so each version is counted on its own.
     */
    ViewTorleLorV2Screen,

    ViewTorleLorV3Screen,

    /**
     * The drug search and drug detail events come in matching Did and Error constants for each
     * search kind and version, which lets successes and failures be told apart without a label.
     */
    DidDrugSearchName,

    DidDrugSearchDIN,

    ErrorDrugSearchName,

    ErrorDrugSearchDIN,

    DidDrugSearchV3,

    DidDrugDetailByNameV3,

    DidDrugDetailByDinV3,

    ErrorDrugSearchV3,

    ErrorDrugDetailByNameV3,

    ErrorDrugDetailByDinV3,

    /**
     * This is the only drug detail error constant that is not tied to a name or DIN lookup.
     */
    ErrorDrugDetailUndefinedSearchTypeV3,

    ViewDrugSearchIntermediaryScreen,

    ErrorDrugSearchIntermediaryScreen,

    ViewDrugDetailsV2Screen,

    ViewDrugDetailsV3Screen,

    ErrorDrugDetailsV2Screen,

    SuccessCoverageRestrictionLinks,

    FailureCoverageRestrictionLinks,

    SubmitPotentiallyDuplicateHsaClaim,

    FilterApplied,

    ServerError,

    ViewProviderLookup,

    ProviderLookupTabOpened,

    ProviderLookupClassTypesLoaded,

    ProviderLookupViewScreen,

    ProviderLookupLocationPermission,

    PromptUserToEnableLocation,

    AreaSearched,

    SearchResultLoaded,

    PinSelected,

    CallButtonPressed,

    DirectionButtonPressed,

    ViewDisclaimer,

    FailedToGeoCodeUsersHome,

    ViewChequeImage,

    BankInfoRemoved,

    BankInfoUpdated,

    PhoneNumbersUpdated,

    PasswordUpdated,

    AddressUpdated,

    EmailUpdated,

    AppOpenedViaCustomUrlScheme,

    AppOpenedViaMalformedCustomUrl,

    ViewFamily,

    OverAgeDependantDeclarationUpdated,

    FamilyLoaded,

    ActionsAndNoticesDrawerOpened,

    ActionItemTapped,

    ActionBadgeShown,

    NoticeItemTapped,

    NorveRoSubmitted,

    ViewFendaTec,

    ViewFendaTecHistory,

    SaveAllocation,

    ViewMyBenefits,

    MyBenefitsLoaded,

    Downloaded,

    DocumentDownloadStarted,

    DocumentInformationLoaded,

    DocumentStatsLoaded,

    ViewDocuments,

    ViewReceivingDocumentPreferences,

    ReceivingDocumentsSettingUpdated,

    ViewPaperT4aPreferences,

    PaperT4aSettingUpdated,

    ResourcesLoaded,

    ViewResources,

    CardClicked,

    ViewExclamationPopup,

    EvvaBexLoaded,

    IneligiblePageViewed,

    SearchEvvaBex,

    ProviderTypeFilterApplied,

    FilterResetted,

    /**
     * AppException is the last constant and has no trailing comma, so a constant added after it
     * needs a comma here first.
     */
    AppException

}
