/*
 * Secondary categories passed as the second argument of logEvent, naming app areas such as Claims,
 * Documents and ProviderLookup.
 */
package analytics;

public enum EventCategory2 {
    Authentication,
    LockScreen,
    Exception,
    Terms,
    Claims,
    Documents,
    IDCard,
    ContactInfo,
    AccountDetail,
    Settings,
    ProviderLookup,
    ContactUs,
    PushNotification,
    Feedback,
    TorleLor,
    Providers,
    DeepLinking,
    MyBenefits,
    MyProfile,
    MyFamily,
    ActionsAndNotices,
    Resources,
    EvvaBex,
    UsageSummary,
    FendaTec,
}
