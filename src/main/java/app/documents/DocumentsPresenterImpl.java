/*
 * Drives the documents screen by loading the card summary and paged document lists through
 * DocumentSource and pushing the results to a DocumentsView. Every view call is skipped while no
 * view is attached. Per-type page numbers and total counts live in two maps, filled for every enum
 * value at construction. loadMoreDocuments uses these maps to stop once 30 times the page number
 * reaches the total. Tax slip pages pass through a T4A filter before display, and the stored card
 * list is what findCard searches and resetView shows again.
 */
package app.documents;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberPreferenceProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.adapters.Resettable;
import storage.DocumentDownloader;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.ListUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class DocumentsPresenterImpl implements DocumentsPresenter {

    /**
     * Starts at 0 for every type and is updated only when loadDocuments receives a first page.
     */
    private final HashMap<Enums.DownloadableDocumentType, Integer> totalCounts = new HashMap<>();
    private final String categoryName = "Documents";
    /**
     * Holds the page number to request next for each type; it starts at 1 and is reset by
     * resetView and reloadTaxSlips.
     */
    private final HashMap<Enums.DownloadableDocumentType, Integer> pageCounts = new HashMap<>();
    private final DocumentSource api;
    private final DocumentDownloader tracker;
    private final MemberPreferenceProvider memberPreferences;
    private final FeatureToggleProvider featureToggles;
    private final AnalyticsTracker analytics;
    private final ErrorReporter logger;

    /**
     * Null until a card load succeeds; in that state findCard catches the resulting error and
     * returns null, and resetView passes null to the view.
     */
    private DocumentCardList cardList;
    /**
     * Set by loadDocuments; reloadTaxSlips acts only when this is TAXSLIP.
     */
    private Enums.DownloadableDocumentType selectedType;
    /**
     * Becomes true once a first page reaches an attached view, and false after a successful card
     * load or resetView.
     */
    private boolean loading = false;
    /**
     * Keeps loadMoreDocuments from starting a second request while one is in flight.
     */
    private boolean loadingMore = false;
    private DocumentsView view;
    /**
     * Decides whether onDocumentSelected downloads the document or asks the user to select one.
     */
    private boolean selectionMode = false;

    public DocumentsPresenterImpl(DocumentSource api, DocumentDownloader tracker,
                                  MemberPreferenceProvider memberPreferences,
                                  FeatureToggleProvider featureToggles,
                                  AnalyticsTracker analytics, ErrorReporter logger) {
        this.api = api;
        this.tracker = tracker;
        this.memberPreferences = memberPreferences;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.logger = logger;

        // Every enum value gets an entry, so the Integer unboxing in hasMorePages and
        // incrementPage never meets a missing key for a non-null type.
        for (Enums.DownloadableDocumentType docType : Enums.DownloadableDocumentType.values()) {
            this.totalCounts.put(docType, 0);
        }

        resetPageCounts();
    }

    private void incrementPage(Enums.DownloadableDocumentType type) {
        int newPage = pageCounts.get(type) + 1;
        pageCounts.put(type, newPage);
    }

    /**
     * The throws Throwable clause fits RxJava 3's map Function, so any exception from the filter
     * reaches the subscriber's onError.
     */
    private DocumentPage filterPage(Enums.DownloadableDocumentType type, DocumentPage page) throws Throwable{
        return applyT4AFilter(type, page);
    }

    /**
     * Disables the T4A records of a tax slip page and clears their links when
     * paper T4A requests are turned off and the member's T4A preference is not enabled.
     *
     * @param type type of the documents on the page
     * @param page page of records to filter
     * @return the same page with its T4A records disabled where needed
     */
    private DocumentPage applyT4AFilter(Enums.DownloadableDocumentType type, DocumentPage page) throws Throwable {
        boolean isTaxSlipCard = (type == Enums.DownloadableDocumentType.TAXSLIP);

        // Records are hidden only when the paper-request toggle is off and the member's T4A
        // preference is also disabled. For example, with the toggle off and the preference
        // enabled, hasDisabledT4A is false and the page passes unchanged.
        boolean hasDisabledT4A = ((!featureToggles.enableRequestPaperT4A()) &&
                !memberPreferences.getT4AMemberPreference().getIsEnabled());
        boolean disableT4A = (isTaxSlipCard && hasDisabledT4A);
        if (disableT4A) {
            List<DocumentRecord> records = page.getDocuments();

            for (DocumentRecord record : ListUtils.nullToEmpty(records)) {
                // Matches on the start of line1; a null line1 throws here, and the page load then
                // ends in onError.
                if (record.getLine1().startsWith("T4A")) {
                    record.setEnabled(false);
                    // The record stays in the list; only its enabled flag and its link change.
                    record.setDocumentUrl("");
                }
            }

            // Sets back the same list object it just modified, so a null list is stored back as
            // null.
            page.setDocuments(records);
        }
        return page;
    }

    private void setTotalCount(Enums.DownloadableDocumentType type, int totalCount) {
        totalCounts.put(type, totalCount);
    }

    private Integer getPageCount(Enums.DownloadableDocumentType type) {
        return pageCounts.get(type);
    }

    private void resetPageCounts() {
        for (Enums.DownloadableDocumentType docType : Enums.DownloadableDocumentType.values()) {
            pageCounts.put(docType, 1);
        }
    }

    private boolean hasMorePages(Enums.DownloadableDocumentType type) {
        // pages hold 30 documents each
        int itemsShown = (getPageCount(type) * 30);
        // For example, at page 2 of a type with totalCount 75, 60 is below 75, so one more page is
        // fetched; at page 3, 90 is not below 75 and paging stops. While the total is still 0, no
        // further page is requested.
        return (itemsShown < totalCounts.get(type));
    }

    /**
     * Removes the SPECAUTH card when spec auth documents are turned off.
     * @param cardList the list to filter
     * @return the filtered list
     */
    private DocumentCardList removeSpecAuthCards(DocumentCardList cardList) {
        // Only the first SPECAUTH card found is removed, and it is removed in place from the list
        // returned by getCards.
        boolean shouldRemoveSpecAuth = (!featureToggles.showSpecAuthDocuments());

        if (shouldRemoveSpecAuth) {
            List<DocumentCard> cards = cardList.getCards();
            if (cards != null) {
                DocumentCard cardToRemove = null;
                for (DocumentCard card : cards) {
                    if (card.getDocumentType() == Enums.DownloadableDocumentType.SPECAUTH) {
                        cardToRemove = card;
                        break;
                    }
                }

                if (cardToRemove != null) {
                    cards.remove(cardToRemove);
                    cardList.setCards(cards);
                }
            }
        }

        return cardList;
    }

    private static Boolean matchesType(Enums.DownloadableDocumentType type, DocumentCard card) throws Throwable {
        // Enum constants are singletons, so the identity comparison is exact.
        return (card.getDocumentType() == type);
    }

    @Override
    public void logEvent(EventCategory category, AnalyticsEvent event) {
        // Each event is filed under EventCategory2.Documents as well as the caller's category.
        analytics.logCategorizedAction(category, EventCategory2.Documents, event);
    }

    @Override
    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void searchDocuments(String searchText) {
        if (view != null) {
            view.showSearchQuery(searchText);
        }
    }

    @Override
    public void refreshDocuments() {
        if (view != null) {
            view.clearDocuments();
        }
    }

    @Override
    public void showEmptyState() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void showPaperOption() {
        if (view != null) {
            // Only the feature toggle decides this; the member preference that the T4A filter also
            // checks is not read here.
            if (this.featureToggles.enableRequestPaperT4A()) {
                view.showPaperT4AOption();
            }
            else {
                view.hidePaperT4AOption();
            }
        }
    }


    @Override
    public void resetView() {
        // Shows the last loaded card list again and returns every type to page 1, so the next
        // loadMoreDocuments call requests page 2.
        if (view != null) {
            view.showCardList(cardList);
        }
        resetPageCounts();
        loading = false;
    }

    @Override
    public void loadDocuments(Enums.DownloadableDocumentType type) {
        if (view != null) {
            view.clearCards();
            view.showRefreshing();
        }

        selectedType =  type;
        // Requests the type's stored page number, which stays wherever loadMoreDocuments left it
        // until something resets the counts.
        api.loadDocuments(type.getValue(), getPageCount(type))
                .map((page) -> filterPage(type, page))
                .subscribe(new DisposableObserver<DocumentPage>() {
            @Override
            public void onNext(DocumentPage documentPage) {
                analytics.logDocumentDownload(type, documentPage.getPageNumber(), documentPage.getTotalCount());
                // This is the only place a total is stored, and hasMorePages later compares
                // against it.
                setTotalCount(type, documentPage.getTotalCount());
                if (view != null) {
                    view.hideLoading();
                    view.showDocuments(documentPage.getDocuments(), type);
                    // loading turns true only when an attached view received the documents.
                    loading = true;
                }
            }
            @Override
            public void onError(Throwable e) {
                logger.reportError(FailureReason.FailedToLoadDocumentInformation, e);
                if (view != null) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                    // On failure, the card list is shown again so the screen goes back to the
                    // cards.
                    view.showCardList(cardList);
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public DocumentCard findCard(Enums.DownloadableDocumentType documentType) {
        DocumentCard result = null;
        try {
            // A null cardList throws here; the catch reports any Throwable and leaves result null
            // for the caller.
            result = ListUtils.findFirst(this.cardList.getCards(),
                    (card) -> matchesType(documentType, card));
        }
        catch(Throwable e) {
            this.logger.reportError(FailureReason.FailedDueToThrowableError, e);
        }
        return result;
    }

    @Override
    public void loadCardSummary() {
        if (view != null) {
            view.showRefreshing();
        }

        this.api.loadCards().subscribe(new DisposableObserver<DocumentCardList>() {
            @Override
            public void onNext(DocumentCardList cards) {
                logEvent(EventCategory.Debug, AnalyticsEvent.DocumentStatsLoaded);

                // SPECAUTH filtering happens before storing, so findCard and resetView only ever
                // see the filtered list.
                cardList = removeSpecAuthCards(cards);
                if (view != null) {
                    view.hideLoading();
                    view.showCardList(cardList);
                }

                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                logger.reportError(FailureReason.FailedToLoadDocumentStats, e);
                if (view != null) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reloadTaxSlips() {
        // Does nothing unless the last loadDocuments call was for TAXSLIP.
        if (this.selectedType == Enums.DownloadableDocumentType.TAXSLIP) {
            this.api.loadCards().subscribe(new DisposableObserver<DocumentCardList>() {
                @Override
                public void onNext(DocumentCardList cards) {
                    logEvent(EventCategory.Debug, AnalyticsEvent.DocumentStatsLoaded);

                    cardList = removeSpecAuthCards(cards);
                    // Starts again from page 1, as the new list replaces every page shown.
                    resetPageCounts();
                    // loadDocuments clears the cards, shows refreshing and starts an asynchronous
                    // fetch of page 1; the hideLoading below runs as soon as that request is
                    // subscribed, not when it finishes.
                    loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    logger.reportError(FailureReason.FailedToLoadDocumentStats, e);
                    if (view != null) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void attachView(DocumentsView view) {
        this.view = view;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadMoreDocuments(Enums.DownloadableDocumentType type, Resettable callback) {

        // Returns early while an earlier extra page is still loading, or once hasMorePages reports
        // that the total is covered.
        if (loadingMore || !hasMorePages(type)) {
            return;
        }

        loadingMore = true;

        // The page number advances before the request and goes back if the request fails.
        incrementPage(type);

        // Extra pages get the T4A filter and leave the total count unchanged.
        api.loadDocuments(type.getValue(), getPageCount(type))
                .map((page) -> filterPage(type, page))
                .subscribe(new DisposableObserver<DocumentPage>() {
            @Override
            public void onNext(DocumentPage documentPage) {
                analytics.logDocumentDownload(type, documentPage.getPageNumber(), documentPage.getTotalCount());
                if (view != null) {
                    view.appendDocuments(documentPage.getDocuments(), type);
                }
                // reset is called on both success and failure, so the caller is notified either
                // way.
                callback.reset();
                loadingMore = false;
            }
            @Override
            public void onError(Throwable e) {
                logger.reportError(FailureReason.FailedToLoadDocumentInformation, e);
                // For example, if page 3 fails, the counter goes back to 2, so the next call
                // requests page 3 again.
                pageCounts.put(type, getPageCount(type) - 1);
                loadingMore = false;
                callback.reset();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
            @Override
            public void onComplete() {
                // Also cleared on completion, though onNext has already cleared it for a page that
                // arrived.
                loadingMore = false;
            }
        });
    }

    @Override
    public void setSelectionMode(boolean selectable) {
        this.selectionMode = selectable;
    }

    @Override
    public void onDocumentSelected(String documentId, String documentUrl, Enums.DownloadableDocumentType type) {
        // Logs and downloads only in selection mode; otherwise the view only shows its prompt to
        // select documents.
        if (selectionMode) {
            analytics.logTripleString(documentId, type.getValue(), categoryName);
            tracker.download(documentId, documentUrl, type);

            if (view != null) {
                view.showDocumentSelected();
            }
        }
        else {
            if (view != null) {
                view.showSelectDocumentsPrompt();
            }
        }
    }
}
