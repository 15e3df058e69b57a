/*
 * Abstracts where document pages, card lists and the tax slip summary come from, each delivered as
 * an Observable.
 */
package app.documents;

import io.reactivex.rxjava3.core.Observable;

public interface DocumentSource {
    Observable<DocumentPage> loadDocuments(String category, int page);
    Observable<DocumentCardList> loadCards();
    Observable<TaxSlipSummary> loadSlipSummary();
}
