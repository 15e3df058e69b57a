/*
 * Lists the screen operations the presenter calls: loading and error states, replacing or
 * appending records for a type, switching back to the card list, toggling the paper T4A option,
 * and selection feedback.
 */
package app.documents;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

/**
 * Views handling the list of documents.
 */
public interface DocumentsView {
    void showSearchQuery(String query);
    void clearDocuments();
    void showEmptyState();
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showRefreshing();
    void showDocuments(List<DocumentRecord> documents, Enums.DownloadableDocumentType type);
    /**
     * Used for pages after the first, while showDocuments replaces the list with a first page.
     */
    void appendDocuments(List<DocumentRecord> documents, Enums.DownloadableDocumentType type);
    void showPaperT4AOption();
    void hidePaperT4AOption();
    void clearCards();
    void showCardList(DocumentCardList cardList);

    void showSelectDocumentsPrompt();

    void showDocumentSelected();
}
