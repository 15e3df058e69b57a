package app.documents;

import x4.j_2;

/**
 * Supplies document pages, the card list and the tax slip summary.
 */
public interface DocumentSource {
    j_2<DocumentPage> loadDocuments(String category, int page);
    j_2<DocumentCardList> loadCards();
    j_2<TaxSlipSummary> loadSlipSummary();
}
