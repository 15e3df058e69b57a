/*
 * Reads document statistics, either as a card list or as a raw tax-slip summary, and reads pages
 * of one document type.
 */
package app.api;

import app.documents.DocumentCardList;
import app.documents.DocumentPage;
import app.documents.TaxSlipSummary;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface DocumentApi {

    @GET("api/v7/documents/stats")
    Observable<DocumentCardList> getDocumentStats();

    @GET("api/v7/documents/stats/raw")
    Observable<TaxSlipSummary> getRawDocumentStats();

    /**
     * documentType must not be null; pageNum is a primitive, so pageNumber is always sent.
     */
    @GET("api/v7/documents/{documentType}")
    Observable<DocumentPage> getDocument(@Path("documentType") String documentType, @Query("pageNumber") int pageNum);
}
