/*
 * Runs DocumentApi requests on a new thread and delivers their results on the Android main thread.
 * loadSlipSummary caches the last TaxSlipSummary it receives, and loadCards reads that cache to
 * mark TAXSLIP cards. The summary therefore has to be loaded before the cards for the marks to
 * apply. With no cached summary, the checks fall back to zero slips and no consent required, so no
 * card is marked.
 */
package app.documents;

import app.api.DocumentApi;

import app.ids2.ListUtils;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DocumentRepository implements DocumentSource {
    private final DocumentApi api;
    /**
     * Null until loadSlipSummary emits; it is read by markTaxSlipCards, isConsentRequired and
     * getSlipCount.
     */
    private TaxSlipSummary slipSummary;

    public DocumentRepository(DocumentApi api) {
        this.api = api;
    }

    @Override
    public Observable<DocumentPage> loadDocuments(String type, int page) {
        return api.getDocument(type, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DocumentCardList> loadCards() {
        // The map sits before subscribeOn, so marking runs on the background thread along with the
        // request.
        return api.getDocumentStats()
                .map((documentList) -> markTaxSlipCards(documentList))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TaxSlipSummary> loadSlipSummary() {
        // The map comes after observeOn, so the summary is cached on the main thread just before
        // subscribers receive it.
        return api.getRawDocumentStats()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((summary) -> storeSlipSummary(summary));
    }

    /**
     * Marks the tax slip cards with the stored slip summary: whether slips are
     * available and whether consent is required.
     *
     * @param cards list of cards to mark
     * @return the same list with its tax slip cards marked
     */
    private DocumentCardList markTaxSlipCards(DocumentCardList cards) {
        // The cards are changed in place and the same list is set back; a null list stays null,
        // because nullToEmpty only covers the loop.
        List<DocumentCard> allCards = cards.getCards();
        for (DocumentCard card : ListUtils.nullToEmpty(allCards)) {
            // For example, a cached summary with slipCount 2 and consentRequired false marks a
            // TAXSLIP card as slip-available and leaves consentGiven false.
            if ((card.getDocumentType() == Enums.DownloadableDocumentType.TAXSLIP) &&
                    (getSlipCount() > 0)) {
                card.setSlipAvailable(true);
            }

            if (card.getDocumentType() == Enums.DownloadableDocumentType.TAXSLIP &&
                isConsentRequired()) {
                card.setConsentGiven(true);
            }

        }

        cards.setCards(allCards);
        return cards;
    }

    private TaxSlipSummary storeSlipSummary(TaxSlipSummary summary) {
        this.slipSummary = summary;
        return summary;
    }

    public boolean isConsentRequired() {
        if (this.slipSummary != null) {
            return slipSummary.isConsentRequired();
        }
        return false;
    }

    public int getSlipCount() {
        if (slipSummary != null) {
            return slipSummary.getSlipCount();
        }
        return 0;
    }
}
