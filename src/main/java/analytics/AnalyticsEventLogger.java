/*
 * Turns app occurrences into analytics events, such as drug searches, claims, documents, settings,
 * provider lookup and notices. Each AnalyticsTracker override starts a builder with newEvent for a
 * fixed or caller-given AnalyticsEvent. It then attaches string attributes through chained c(key,
 * value) calls. The builder goes, with a primary EventCategory and a secondary EventCategory2, to
 * the inherited logEvent; logEventWithLabel alone uses logUncategorized instead. Numbers and
 * booleans become strings before they are attached, and boxed arguments converted with toString()
 * must be non-null or a NullPointerException is thrown before anything is logged.
 */
package analytics;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.util.HashMap;

import tracking.AnalyticsBase;
import tracking.EventBuilder;

/**
 * Builds every event through the inherited newEvent and dispatches it through the inherited
 * logEvent or logUncategorized; the class declares no fields of its own.
 */
public class AnalyticsEventLogger extends AnalyticsBase implements AnalyticsTracker {

    /**
     * Maps true to "Some" and false to "None"; a null argument fails with a NullPointerException
     * when the Boolean is unboxed for the conditional.
     */
    private String toPresenceLabel(Boolean b) {
        return b?"Some":"None";
    }


    /**
     * Records DrugSearched under UserAction/TorleLor with both values as decimal strings, so 3
     * seconds and 12 results become "3" and "12"; both arguments must be non-null because toString
     * is called on them.
     */
    @Override
    public void logPairCounts(Integer seconds, Integer resultCount) {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DrugSearched)
                        .c("secondsWaitingForResponse", seconds.toString())
                        .c("numberOfResults", resultCount.toString())
        );
    }

    /**
     * Records AttemptFailed under Debug/Exception, storing the flag as "true" or "false" under the
     * didLockAccount key; a null Boolean throws instead of being logged.
     */
    @Override
    public void logBooleanFlag(Boolean isOpenToDocument) {
        logEvent(EventCategory.Debug, EventCategory2.Exception,
                newEvent(AnalyticsEvent.AttemptFailed)
                        .c("didLockAccount", isOpenToDocument.toString())
        );
    }

    /**
     * Records DidDrugSearchDIN under FeatureUsage/TorleLor; the single count is stored under the
     * secondsWaitingForResponse key and must be non-null.
     */
    @Override
    public void logIntegerCount(Integer resultCount) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DidDrugSearchDIN)
                        .c("secondsWaitingForResponse", resultCount.toString())
        );
    }

    /**
     * Attaches the label under drugName and sends the caller-chosen event through
     * logUncategorized, so no EventCategory or EventCategory2 is passed with it, unlike every
     * other method here.
     */
    @Override
    public void logEventWithLabel(AnalyticsEvent analyticsEvent, String searchTerm) {
        logUncategorized(newEvent(analyticsEvent).c("drugName", searchTerm));
    }

    /**
     * Records TermsAccepted under UserAction/Terms with the elapsed seconds as a string; a null
     * value throws before anything is logged.
     */
    @Override
    public void logStepIndex(Integer secondsToAccept) {
        logEvent(EventCategory.UserAction, EventCategory2.Terms,
                newEvent(AnalyticsEvent.TermsAccepted)
                        .c("secondsToAccept", secondsToAccept.toString())
        );
    }

    /**
     * Records AppOpenedViaCustomUrlScheme under Debug/DeepLinking, attaching the host value first
     * and then each entry of params.
     */
    @Override
    public void logEventWithParams(String valueOf, HashMap<String, String> params) {
        EventBuilder eventBuilder = newEvent(AnalyticsEvent.AppOpenedViaCustomUrlScheme);
        eventBuilder.c("host", valueOf);
        // HashMap gives no iteration order, so the order in which extra attributes are attached
        // can differ between calls; a null map throws here before the event is logged.
        for (String k: params.keySet()) {
            eventBuilder.c(k, params.get(k));
        }
        // Logging only after the loop ensures the event carries every parameter that was copied.
        logEvent(EventCategory.Debug, EventCategory2.DeepLinking, eventBuilder);
    }

    /**
     * Debug/TorleLor error event carrying the wait time as a string and the drug name as given;
     * the seconds value must be non-null.
     */
    @Override
    public void logIndexedLabel(Integer secondsWaitingForResponse, String cleansedDrugName) {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugDetailByNameV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("cleansedDrugName", cleansedDrugName)
        );
    }

    /**
     * Lets the caller pick both categories and the event, adding one attribute under the key
     * "source"; logCategorizedMessage has the same shape but uses the key "type".
     */
    @Override
    public void logCategorizedEvent(EventCategory eventCategory, EventCategory2 eventCategory2, AnalyticsEvent analyticsEvent, String source) {
        logEvent(eventCategory, eventCategory2,
                newEvent(analyticsEvent)
                        .c("source", source)
        );
    }

    /**
     * Records ViewDrugDetailsError under UserAction/TorleLor with the name attached as given.
     */
    @Override
    public void logScreenName(String drugName) {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ViewDrugDetailsError)
                        .c("drugName", drugName)
        );
    }

    /**
     * Records ViewDetail under UserAction/Claims; the seconds go under secondsViewed and must be
     * non-null.
     */
    @Override
    public void logItemCount(Integer secondsViewing) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.ViewDetail)
                        .c("secondsViewed", secondsViewing.toString())
        );
    }

    /**
     * Same routing as logCategorizedEvent, but the event carries no attributes, only its two
     * categories.
     */
    @Override
    public void logCategorizedAction(EventCategory eventCategory, EventCategory2 eventCategory2, AnalyticsEvent analyticsEvent) {
        logEvent(eventCategory, eventCategory2,
                newEvent(analyticsEvent)
        );
    }

    /**
     * Records PaperT4aSettingUpdated with a fixed preference name and the flag as "true" or
     * "false"; logEnabledState sends the same two attributes under
     * ReceivingDocumentsSettingUpdated instead.
     */
    @Override
    public void logBooleanState(boolean isEnabled) {
        logEvent(EventCategory.UserAction, EventCategory2.Settings,
                newEvent(AnalyticsEvent.PaperT4aSettingUpdated)
                        .c("preferenceName", "ReceivingDocuments.ConsentForOnlineT4As")
                        .c("isEnabled", String.valueOf(isEnabled))
        );
    }

    /**
     * The argument is stored under referenceId for the NorveRoSubmitted claims event.
     */
    @Override
    public void logMessage(String claimReferenceId) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.NorveRoSubmitted)
                        .c("referenceId", claimReferenceId)
        );
    }

    /**
     * Caller chooses the event, which is always filed under UserAction/ProviderLookup; the
     * argument is stored under providerId.
     */
    @Override
    public void logEventDetail(AnalyticsEvent analyticsEvent, String providerNpi) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(analyticsEvent)
                        .c("providerId", providerNpi)
        );
    }

    /**
     * Reduces the filter to two coarse labels. A claim type name of "Dental" with patient id ""
     * gives claimTypeFilter "Dental" and patientFilter "All". Any non-empty patient id gives
     * "SinglePatient", so the id itself never reaches the event.
     */
    @Override
    public void logFilterChange(ClaimFilterModel filter) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.FilterApplied)
                        .c("claimTypeFilter", filter.getClaimTypeName() == null || filter.getClaimTypeName().isEmpty() ? "All" : filter.getClaimTypeName())
                        .c("patientFilter", filter.getPatientDrasalorId() == null || filter.getPatientDrasalorId().isEmpty() ? "All" : "SinglePatient")
        );
    }

    /**
     * Both strings are attached as given for InquirySubmitted under UserAction/ContactUs.
     */
    @Override
    public void logStringPair(String inquirySubject, String preferredContactMethod) {
        logEvent(EventCategory.UserAction, EventCategory2.ContactUs,
                newEvent(AnalyticsEvent.InquirySubmitted)
                        .c("subject", inquirySubject)
                        .c("preferredContactMethod", preferredContactMethod)
        );
    }

    /**
     * Reads type and status from the claim's first submission and tags fromScreen "Claim Details".
     * The status is passed as getStatus() returns it, whereas logSummaryEvent passes its status
     * description. A null anywhere in the getter chain throws.
     */
    @Override
    public void logClaimDetailsEvent(AnalyticsEvent analyticsEvent, ClaimDetailsViewModel claim) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(analyticsEvent)
                        .c("claimType", claim.firstSubmission().getBenefitTypeModel().getBenefitType().getShortName())
                        .c("claimStatus", claim.firstSubmission().getStatus())
                        .c("fromScreen", "Claim Details")
        );
    }

    /**
     * The flag must be non-null, since toString is called on it to produce "true" or "false".
     */
    @Override
    public void logCategorizedFlag(EventCategory eventCategory, EventCategory2 eventCategory2, AnalyticsEvent analyticsEvent, Boolean anonymouslyAccessed) {
        logEvent(eventCategory, eventCategory2,
                newEvent(analyticsEvent)
                        .c("anonymouslyAccessed", anonymouslyAccessed.toString())
        );
    }

    /**
     * documentId comes first in the signature but is attached after documentType; fromScreen is
     * stored under the key sourceScreen.
     */
    @Override
    public void logTripleString(String documentId, String documentType, String fromScreen) {
        logEvent(EventCategory.Debug, EventCategory2.Documents,
                newEvent(AnalyticsEvent.DocumentDownloadStarted)
                        .c("documentType", documentType)
                        .c("documentId", documentId)
                        .c("sourceScreen", fromScreen)
        );
    }

    /**
     * Uses the same two keys as logPairCounts and logRangeCounts, but this one records
     * DidDrugSearchV3 under FeatureUsage/TorleLor.
     */
    @Override
    public void logIntPairDetail(Integer secondsWaitingForResponse, Integer resultCount) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DidDrugSearchV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("numberOfResults", resultCount.toString())
        );
    }

    /**
     * Stores the first submission's reference id under the key "claim" and the confirmation delay
     * as a string; the delay must be non-null.
     */
    @Override
    public void logClaimDetailsIndex(ClaimDetailsViewModel claim, Integer delayBeforeConfirmingDelete) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.ClaimDeleted)
                        .c("claim", claim.firstSubmission().getReferenceId())
                        .c("delayBeforeConfirmation", delayBeforeConfirmingDelete.toString())
        );
    }

    /**
     * The screen name is attached under "screen" for ProviderLookupViewScreen.
     */
    @Override
    public void logProviderName(String name) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.ProviderLookupViewScreen)
                        .c("screen", name)
        );
    }

    /**
     * The boolean is stored as "true" or "false" under locationServicesEnabled for the
     * ProviderLookup area.
     */
    @Override
    public void logToggle(boolean app) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.ProviderLookupLocationPermission)
                        .c("locationServicesEnabled", String.valueOf(app))
        );
    }

    /**
     * Filed under FeatureUsage/Providers, with the flag rendered by Boolean.toString.
     */
    @Override
    public void logVisibility(boolean isProviderRecommended) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.Providers,
                newEvent(AnalyticsEvent.RatedFromMyDrasalor)
                        .c("isProviderRecommended", Boolean.toString(isProviderRecommended))
        );
    }

    /**
     * The argument is stored under the key linkName.
     */
    @Override
    public void logStatusText(String status) {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DrugDetailsLinkClicked)
                        .c("linkName", status)
        );
    }

    /**
     * Shares its preferenceName and isEnabled attributes with logBooleanState; only the event
     * differs.
     */
    @Override
    public void logEnabledState(boolean isEnabled) {
        logEvent(EventCategory.UserAction, EventCategory2.Settings,
                newEvent(AnalyticsEvent.ReceivingDocumentsSettingUpdated)
                        .c("preferenceName", "ReceivingDocuments.ConsentForOnlineT4As")
                        .c("isEnabled", String.valueOf(isEnabled))
        );
    }

    /**
     * Records only the ViewTorleLorV3Screen event. No buffered events are sent or discarded
     * here.
     */
    @Override
    public void flushEvents() {
        // The event carries no attributes, only the UserAction/TorleLor pair.
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ViewTorleLorV3Screen)
        );
    }

    /**
     * The argument is stored under the key "number" for LaunchPhoneCall in ContactUs.
     */
    @Override
    public void logTabName(String tabName) {
        logEvent(EventCategory.UserAction, EventCategory2.ContactUs,
                newEvent(AnalyticsEvent.LaunchPhoneCall)
                        .c("number", tabName)
        );
    }

    /**
     * Only logs ViewDrugDetailsV3Screen under UserAction/TorleLor, with no attributes.
     */
    @Override
    public void clearEvents() {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ViewDrugDetailsV3Screen)
        );
    }

    /**
     * Filed under FeatureUsage/Documents, with the type attached as given.
     */
    @Override
    public void logTypeName(String documentType) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.Documents,
                newEvent(AnalyticsEvent.DownloadedDocument)
                        .c("documentType", documentType)
        );
    }

    /**
     * The int code becomes the noticeId string, so 42 gives "42", paired with the url for
     * NoticeItemTapped.
     */
    @Override
    public void logCodeMessage(int code, String url) {
        logEvent(EventCategory.UserAction, EventCategory2.ActionsAndNotices,
                newEvent(AnalyticsEvent.NoticeItemTapped)
                        .c("noticeId", String.valueOf(code))
                        .c("url", url)
        );
    }

    /**
     * hasPendingChanges goes through toPresenceLabel, so true is logged as "Some" and false as
     * "None"; both boxed arguments must be non-null.
     */
    @Override
    public void logMixedDetails(String claimType, Integer secondsToAbort, Boolean hasPendingChanges) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.NewClaimAborted)
                        .c("type", claimType)
                        .c("secondsBeforeAbort", secondsToAbort.toString())
                        .c("hasPendingChanges", toPresenceLabel(hasPendingChanges))
        );
    }

    /**
     * Like logClaimDetailsEvent, but it tags fromScreen "Claim List" and logs
     * getStatusDescription() from the first submission's status.
     */
    @Override
    public void logSummaryEvent(AnalyticsEvent analyticsEvent, ClaimSummaryGroup claim) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(analyticsEvent)
                        .c("claimType", claim.firstSubmission().getBenefitTypeModel().getBenefitType().getShortName())
                        .c("claimStatus", claim.firstSubmission().getStatus().getStatusDescription())
                        .c("fromScreen", "Claim List")
        );
    }

    /**
     * documentType is logged by its getValue(), while page and total become decimal strings, so 2
     * and 10 give "2" and "10"; filed under Debug/Documents.
     */
    @Override
    public void logDocumentDownload(Enums.DownloadableDocumentType documentType, int pageNumber, int totalCount) {
        logEvent(EventCategory.Debug, EventCategory2.Documents,
                newEvent(AnalyticsEvent.DocumentInformationLoaded)
                        .c("documentType", documentType.getValue())
                        .c("pageNumber", String.valueOf(pageNumber))
                        .c("totalCount", String.valueOf(totalCount))
        );
    }

    /**
     * Logs "true" or "false" under acceptUpgrade for UpgradeAppOptionShown; a null Boolean throws.
     */
    @Override
    public void logNullableFlag(Boolean acceptDialogDroidUpgrade) {
        logEvent(EventCategory.Debug, EventCategory2.Exception,
                newEvent(AnalyticsEvent.UpgradeAppOptionShown)
                        .c("acceptUpgrade", acceptDialogDroidUpgrade.toString())
        );
    }

    /**
     * File type and category are attached under fileType and categoryName for ViewAttachment.
     */
    @Override
    public void logKeyValue(String attachmentFileType, String category) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.ViewAttachment)
                        .c("fileType", attachmentFileType)
                        .c("categoryName", category)
        );
    }

    /**
     * The argument is stored under actionType for ActionItemTapped.
     */
    @Override
    public void logErrorText(String actionType) {
        logEvent(EventCategory.UserAction, EventCategory2.ActionsAndNotices,
                newEvent(AnalyticsEvent.ActionItemTapped)
                        .c("actionType", actionType)
        );
    }

    /**
     * The seconds value must be non-null; productName is attached as given.
     */
    @Override
    public void logIndexedMessage(Integer secondsWaitingForResponse, String productName) {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DidDrugDetailByDinV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("productName", productName)
        );
    }

    /**
     * badgeNumber is stored under totalCount and totalNotifications under unreadNoticeCount,
     * alongside actionCount; all three are primitives, so there is no null case.
     */
    @Override
    public void logTripleCounts(int badgeNumber, int actionCount, int totalNotifications) {
        logEvent(EventCategory.Debug, EventCategory2.ActionsAndNotices,
                newEvent(AnalyticsEvent.ActionBadgeShown)
                        .c("totalCount", String.valueOf(badgeNumber))
                        .c("actionCount", String.valueOf(actionCount))
                        .c("unreadNoticeCount", String.valueOf(totalNotifications))
        );
    }

    /**
     * Uses the same totalCount key as logTripleCounts, here for ActionsAndNoticesDrawerOpened
     * under UserAction.
     */
    @Override
    public void logCount(int badgeNumber) {
        logEvent(EventCategory.UserAction, EventCategory2.ActionsAndNotices,
                newEvent(AnalyticsEvent.ActionsAndNoticesDrawerOpened)
                        .c("totalCount", String.valueOf(badgeNumber))
        );
    }

    /**
     * The string is stored under drugIdentificationNumber in a Debug/TorleLor error event.
     */
    @Override
    public void logIdentifier(String dinString) {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugSearchDIN)
                        .c("drugIdentificationNumber", dinString)
        );
    }

    @Override
    public void logPath(String imageName) {
        logEvent(EventCategory.UserAction, EventCategory2.MyProfile,
                newEvent(AnalyticsEvent.ViewChequeImage)
                        .c("imageName", imageName)
        );
    }

    /**
     * The argument is stored under authMethod for the Login event.
     */
    @Override
    public void logSearchTerm(String authenticationType) {
        logEvent(EventCategory.UserAction, EventCategory2.Authentication,
                newEvent(AnalyticsEvent.Login)
                        .c("authMethod", authenticationType)
        );
    }

    /**
     * Only logs ErrorDrugDetailUndefinedSearchTypeV3 under Debug/TorleLor, with no attributes.
     */
    @Override
    public void sendPending() {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugDetailUndefinedSearchTypeV3)
        );
    }

    @Override
    public void logFlagChange(boolean userWasDirectedToSettings) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.PromptUserToEnableLocation)
                        .c("userWasDirectedToSettings", String.valueOf(userWasDirectedToSettings))
        );
    }

    /**
     * Counterpart of logStepIndex for TermsDeclined; a null seconds value throws.
     */
    @Override
    public void logNullableCount(Integer secondsBeforeDecline) {
        logEvent(EventCategory.UserAction, EventCategory2.Terms,
                newEvent(AnalyticsEvent.TermsDeclined)
                        .c("secondsBeforeDecline", secondsBeforeDecline.toString())
        );
    }

    /**
     * Records DidDrugSearchName with the same keys as logIntPairDetail; both values must be
     * non-null.
     */
    @Override
    public void logRangeCounts(Integer secondsWaitingForResponse, Integer resultCount) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DidDrugSearchName)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("numberOfResults", resultCount.toString())
        );
    }

    /**
     * Caller chooses both categories and the event; the single string is stored under the key
     * "type".
     */
    @Override
    public void logCategorizedMessage(EventCategory eventCategory, EventCategory2 eventCategory2, AnalyticsEvent analyticsEvent, String source) {
        logEvent(eventCategory, eventCategory2,
                newEvent(analyticsEvent)
                        .c("type", source)
        );
    }

    /**
     * secondsToComplete must be non-null; filterName is attached as given for RefreshList.
     */
    @Override
    public void logNumberedLabel(Integer secondsToComplete, String filterName) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.RefreshList)
                        .c("secondsToComplete", secondsToComplete.toString())
                        .c("filterName", filterName)
        );
    }

    /**
     * Uses the short name of the first benefit in the submission's benefit selection as the claim
     * attribute; secondsTaken must be non-null.
     */
    @Override
    public void logSubmission(ClaimSubmission claim, Integer secondsTaken) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.Claims,
                newEvent(AnalyticsEvent.NewClaimSubmitted)
                        .c("claim", claim.getBenefitSelection().getFirstBenefit().getShortName())
                        .c("secondsToComplete", secondsTaken.toString())
        );
    }

    /**
     * The enum's getValue() result passes through String.valueOf, which accepts any type; a null
     * bankAccountType throws first. The event is filed under UserAction/MyProfile.
     */
    @Override
    public void logBankAccountEvent(EventCategory eventCategory, EventCategory2 eventCategory2, AnalyticsEvent analyticsEvent, Enums.BankAccountType bankAccountType) {
        logEvent(EventCategory.UserAction, EventCategory2.MyProfile,
                newEvent(analyticsEvent)
                        .c("bankAccountType", String.valueOf(bankAccountType.getValue()))
        );
    }

    /**
     * The value becomes starRating, so 4 gives "4"; null throws.
     */
    @Override
    public void logNullableIndex(Integer quality) {
        logEvent(EventCategory.UserAction, EventCategory2.Feedback,
                newEvent(AnalyticsEvent.NewFeedbackSubmitted)
                        .c("starRating", quality.toString())
        );
    }

    @Override
    public void logNumberedDetail(Integer secondsWaitingForResponse, String cleanedName) {
        logEvent(EventCategory.UserAction, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DidDrugDetailByNameV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("cleansedDrugName", cleanedName)
        );
    }

    /**
     * The raw URL text is attached for AppOpenedViaMalformedCustomUrl under Debug/DeepLinking.
     */
    @Override
    public void logAction(String urlString) {
        logEvent(EventCategory.Debug, EventCategory2.DeepLinking,
                newEvent(AnalyticsEvent.AppOpenedViaMalformedCustomUrl)
                        .c("urlString", urlString)
        );
    }

    /**
     * The int id becomes a decimal string for SaveAllocation under FendaTec.
     */
    @Override
    public void logPosition(int coveragePeriodId) {
        logEvent(EventCategory.UserAction, EventCategory2.FendaTec,
                newEvent(AnalyticsEvent.SaveAllocation)
                        .c("coveragePeriodId", String.valueOf(coveragePeriodId))
        );
    }

    /**
     * fromSearch is logged as "true" or "false" under isOpenedFromSearchScreen; both boxed values
     * must be non-null.
     */
    @Override
    public void logFlagAndCount(Boolean fromSearch, Integer secondsLoadingProductInformation) {
        logEvent(EventCategory.FeatureUsage, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.DrugOpened)
                        .c("isOpenedFromSearchScreen", fromSearch.toString())
                        .c("secondsToLoad", secondsLoadingProductInformation.toString())
        );
    }

    /**
     * i is stored under numberOfProviders and size under numberOfPinsShown.
     */
    @Override
    public void logPositionPair(int i, int size) {
        logEvent(EventCategory.Debug, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.SearchResultLoaded)
                        .c("numberOfProviders", String.valueOf(i))
                        .c("numberOfPinsShown", String.valueOf(size))
        );
    }

    @Override
    public void logRating(int providerCount) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.PinSelected)
                        .c("providerCount", String.valueOf(providerCount))
        );
    }

    /**
     * mode passes through String.valueOf(Object), so a null Integer is logged as the text "null"
     * instead of throwing, while 2 becomes "2".
     */
    @Override
    public void logNamedCount(String providerType, Integer mode) {
        logEvent(EventCategory.UserAction, EventCategory2.ProviderLookup,
                newEvent(AnalyticsEvent.AreaSearched)
                        .c("searchType", providerType)
                        .c("classType", String.valueOf(mode))
        );
    }

    @Override
    public void logNamePair(String drugName, String drugId) {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugDetailsV2Screen)
                        .c("drugName", drugName)
                        .c("drugIdentificationNumber", drugId)
        );
    }

    /**
     * schoolYearId is converted with Integer.toString; both certificate numbers are attached as
     * given under UserAction/MyFamily.
     */
    @Override
    public void logCodedStrings(int schoolYearId, String coveredMemberCertificateNumber, String dependantCertificateNumber) {
        logEvent(EventCategory.UserAction, EventCategory2.MyFamily,
                newEvent(AnalyticsEvent.OverAgeDependantDeclarationUpdated)
                        .c("schoolYearId", Integer.toString(schoolYearId))
                        .c("coveredMemberCertificateNumber", coveredMemberCertificateNumber)
                        .c("dependantCertificateNumber", dependantCertificateNumber)
        );
    }

    /**
     * Filed under Debug/Claims, with the filter name attached for FetchMore.
     */
    @Override
    public void logSearch(String filterName) {
        logEvent(EventCategory.Debug, EventCategory2.Claims,
                newEvent(AnalyticsEvent.FetchMore)
                        .c("filterName", filterName)
        );
    }

    @Override
    public void logCountedLabel(Integer secondsWaitingForResponse, String query) {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugSearchV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("query", query)
        );
    }

    /**
     * The argument is stored under filterName for ChangedFilter.
     */
    @Override
    public void logDestination(String type) {
        logEvent(EventCategory.UserAction, EventCategory2.Claims,
                newEvent(AnalyticsEvent.ChangedFilter).c("filterName", type));
    }

    @Override
    public void logDialog(String choiceName) {
        logEvent(EventCategory.UserAction, EventCategory2.EvvaBex,
                newEvent(AnalyticsEvent.ProviderTypeFilterApplied).c("providerType", choiceName));
    }

    /**
     * name is stored under providerType and search under searchTerm.
     */
    @Override
    public void logTitledDetail(String name, String search) {
        logEvent(EventCategory.UserAction, EventCategory2.EvvaBex,
                newEvent(AnalyticsEvent.SearchEvvaBex)
                        .c("providerType", name)
                        .c("searchTerm", search));
    }

    /**
     * The seconds value must be non-null; the identifier goes under the key "din".
     */
    @Override
    public void logNumberedName(Integer secondsWaitingForResponse, String din) {
        logEvent(EventCategory.Debug, EventCategory2.TorleLor,
                newEvent(AnalyticsEvent.ErrorDrugDetailByDinV3)
                        .c("secondsWaitingForResponse", secondsWaitingForResponse.toString())
                        .c("din", din)
        );
    }
}
