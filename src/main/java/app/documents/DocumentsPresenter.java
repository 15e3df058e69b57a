/*
 * Declares what the documents screen asks of its presenter: showing states on an attached view,
 * loading cards and paged documents per type, and handling document selection. The implementation
 * skips view updates until attachView is called, and findCard searches only the last card list
 * loaded.
 */
package app.documents;

import com.drasalor.myasebp.model.Models.Enums;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import app.adapters.Resettable;

public interface DocumentsPresenter {
    void logEvent(EventCategory category, AnalyticsEvent event);
    void showLoading();
    void searchDocuments(String searchText);
    void refreshDocuments();
    void showEmptyState();
    void showPaperOption();
    void resetView();
    void loadDocuments(Enums.DownloadableDocumentType type);
    DocumentCard findCard(Enums.DownloadableDocumentType t);
    void loadCardSummary();
    void reloadTaxSlips();
    void attachView(DocumentsView view);
    boolean isLoading();
    void loadMoreDocuments(Enums.DownloadableDocumentType type, Resettable callback);
    void setSelectionMode(boolean selectable);
    void onDocumentSelected(String name, String url, Enums.DownloadableDocumentType type);

}
