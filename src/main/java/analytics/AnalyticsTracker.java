/*
 * Declares the analytics reporting contract that callers depend on. Most methods take an
 * AnalyticsEvent or plain values such as labels, counts, indexes, flags and claim model objects.
 * The categorized methods add an EventCategory and an EventCategory2 in front of the event. No
 * call order is declared, and sendPending, flushEvents and clearEvents are the only members that
 * take no arguments.
 */
package analytics;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.util.HashMap;

/**
 * Every method returns void, so a caller gets no result and no failure signal back from any
 * logging call.
 */
public interface AnalyticsTracker {

    /**
     * These two methods have the same parameter list and differ only by name, so swapping one for
     * the other still compiles.
     */
    void logEventDetail(AnalyticsEvent event, String customLabel);
    void logEventWithLabel(AnalyticsEvent event, String customLabel);

    void logFilterChange(ClaimFilterModel mFilterChoice);
    void logEnabledState(boolean isEnabled);
    /**
     * logItemCount, logNullableCount and logNullableIndex take a boxed Integer, so null is a legal
     * argument. Passing a null Integer to an int-taking method such as logCount instead throws
     * NullPointerException during auto-unboxing.
     */
    void logItemCount(Integer count);
    void logNullableCount(Integer count);
    void logNullableIndex(Integer count);
    /**
     * Five methods start with the same category, category2 and event arguments:
     * logCategorizedEvent, logCategorizedAction, logBankAccountEvent, logCategorizedFlag and
     * logCategorizedMessage. They differ only in the trailing argument, if any.
     */
    void logCategorizedEvent(EventCategory category, EventCategory2 category2, AnalyticsEvent event, String label);
    void logCategorizedAction(EventCategory category, EventCategory2 category2, AnalyticsEvent event);

    /**
     * These three methods take claim model objects directly, so an implementation, not the caller,
     * decides which of their values are reported.
     */
    void logSummaryEvent(AnalyticsEvent event, ClaimSummaryGroup summary);
    void logClaimDetailsEvent(AnalyticsEvent event, ClaimDetailsViewModel claim);
    void logClaimDetailsIndex(ClaimDetailsViewModel claim, Integer index);
    void logNamedCount(String name, Integer count);

    void logStepIndex(Integer step);
    void logTabName(String name);
    void logTypeName(String name);
    void logTitledDetail(String title, String details);
    void logNumberedLabel(Integer number, String label);
    void logNumberedDetail(Integer number, String detail);
    void logNumberedName(Integer number, String name);

    void logPath(String route);
    void logVisibility(boolean isVisible);
    void logStatusText(String s);
    void logSearch(String s);
    void logSearchTerm(String query);
    void logDialog(String dialog);
    void logAction(String action);
    void logDestination(String url);
    void logProviderName(String name);
    void logScreenName(String name);
    void logCount(int count);
    void logRating(int value);
    void logPosition(int position);
    void logFlagChange(boolean flag);
    void logIdentifier(String dateFilter);
    void logErrorText(String value);
    void logMessage(String name);

    void logBankAccountEvent(EventCategory category, EventCategory2 category2, AnalyticsEvent event, Enums.BankAccountType selectedBankAccount);

    void logNullableFlag(Boolean success);
    void logKeyValue(String code, String description);

    void logCountedLabel(Integer count, String category);
    void logCodedStrings(int errorCode, String path, String description);

    /**
     * The interface says nothing about when to call this relative to the logging methods or to
     * flushEvents and clearEvents.
     */
    void sendPending();

    void logIntPairDetail(Integer code, Integer description);
    void logPairCounts(Integer itemCount, Integer pageIndex);
    void logIndexedLabel(Integer pageIndex, String name);
    void logNamePair(String name, String code);
    void logRangeCounts(Integer count, Integer total);

    /**
     * All three counts are primitive ints, unlike the boxed Integer pair methods above, so null
     * cannot be passed here.
     */
    void logTripleCounts(int itemCount, int pageIndex, int totalCount);
    void logMixedDetails(String category, Integer pageIndex, Boolean success);
    void logIndexedMessage(Integer pageIndex, String description);
    void logTripleString(String view, String type, String filter);
    void flushEvents();
    void logCodeMessage(int code, String message);

    void logBooleanFlag(Boolean forceUpdate);
    void logToggle(boolean state);
    void logCategorizedFlag(EventCategory category, EventCategory2 category2, AnalyticsEvent event, Boolean enable);
    void logSubmission(ClaimSubmission submission, Integer itemCount);
    void logCategorizedMessage(EventCategory category, EventCategory2 category2, AnalyticsEvent event, String message);
    void clearEvents();
    /**
     * The size and speed are plain ints with no unit declared, so callers must agree with the
     * implementation on units.
     */
    void logDocumentDownload(Enums.DownloadableDocumentType documentType, int documentSize, int downloadSpeed);

    void logFlagAndCount(Boolean isLocked, Integer attachmentCount);
    void logBooleanState(boolean canSubmit);
    void logIntegerCount(Integer count);

    void logPositionPair(int from, int to);

    void logStringPair(String type1, String type2);

    /**
     * This is the only method that takes the event as a free-form String rather than an
     * AnalyticsEvent. Its parameters must be a HashMap or a subclass of it, so a caller holding
     * another Map type has to copy it first.
     */
    void logEventWithParams(String event, HashMap<String, String> params);
}
