/*
 * Checks the documents presenter's filtering, paging, card and download rules against fakes whose
 * answers come from this test's mutable fields. presenter() wires a new presenter to a document
 * source, toggle and preference providers and a downloader, all of which read or write those
 * fields. It then attaches a proxy view that records each view call. Tests set fields such as
 * page, consentGiven or failingPage before or between calls. They then assert on the recorded view
 * calls, the page numbers requested, the downloads and the last list of records passed to the
 * view.
 */
package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsTracker;

import app.errors.ErrorReporter;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MemberPreferenceModel;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberPreferenceProvider;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import storage.DocumentDownloader;

/** The documents presenter's rules, against a document source that answers at once and a view that records its calls. */
public class DocumentsPresenterImplTest {

    /**
     * Method names of every view call, in order. After showCardList the card count is added as its
     * own entry, so tests check the last two entries as a pair.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Page numbers in the order the source was asked for them, including a request that failed.
     */
    private final List<Integer> pagesAsked = new ArrayList<>();
    /**
     * One "fileName url" entry per download the presenter asks for.
     */
    private final List<String> downloads = new ArrayList<>();
    private boolean paperRequestsOn;
    private boolean consentGiven;
    /**
     * Template page. Each load returns a new page with this page's total count, parsed as page one
     * with the same two records: a T4A slip first, then a receipt.
     */
    private DocumentPage page;
    /**
     * Page number whose next request fails once; 0 means none, since requests start at page 1.
     */
    private int failingPage;
    private boolean cardsFail;
    /**
     * Records from the most recent showDocuments or appendDocuments call.
     */
    private List<DocumentRecord> lastShown;

    /**
     * Proxies an interface so that each call adds its method name to calls and returns null. A
     * method with a primitive return type would throw when the proxy unboxes that null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    /**
     * Each call builds a new presenter and view proxy, but all of them share the test's fields and
     * lists. Several presenters in one test therefore add to the same shown and pagesAsked.
     */
    private DocumentsPresenterImpl presenter() {
        DocumentSource source = new DocumentSource() {
            @Override
            public Observable<DocumentPage> loadDocuments(String category, int pageNumber) {
                pagesAsked.add(pageNumber);
                if (pageNumber == failingPage) {
                    // Resetting lets the next request for the same page succeed;
                    // aFailedExtraPageIsAskedForAgainAndFilteredLikeTheFirst relies on this to see
                    // page 2 asked for twice.
                    failingPage = 0;
                    return Observable.error(new IllegalStateException("page " + pageNumber + " failed"));
                }
                // Only the total is taken from page; a fresh parse means no record object is
                // handed out twice.
                return Observable.just(page(page.getTotalCount()));
            }

            @Override
            public Observable<DocumentCardList> loadCards() {
                if (cardsFail) {
                    return Observable.error(new IllegalStateException("no cards"));
                }
                // Three cards, one of them SPECAUTH. Because showSpecAuthDocuments answers false,
                // the tests expect two cards to be shown.
                return Observable.just(new Gson().fromJson("{documentCardViewModels: [{documentType: 'TAXSLIP'},"
                        + " {documentType: 'SPECAUTH'}, {documentType: 'EOB'}]}", DocumentCardList.class));
            }

            @Override
            public Observable<TaxSlipSummary> loadSlipSummary() {
                // Completes without emitting a summary.
                return Observable.empty();
            }
        };
        // The overrides read the fields at call time, so changing paperRequestsOn after
        // construction changes later answers.
        FeatureToggleProvider toggles = new FeatureToggleProvider(null, null) {
            @Override
            public boolean enableRequestPaperT4A() {
                return paperRequestsOn;
            }

            @Override
            public boolean showSpecAuthDocuments() {
                return false;
            }
        };
        MemberPreferenceProvider preferences = new MemberPreferenceProvider(null) {
            @Override
            public MemberPreferenceModel getT4AMemberPreference() {
                MemberPreferenceModel consent = new MemberPreferenceModel();
                consent.setIsEnabled(consentGiven);
                return consent;
            }
        };
        DocumentDownloader downloader = (fileName, url, type) -> downloads.add(fileName + " " + url);
        // The analytics and error recorders get lists that nothing keeps, so their calls go
        // unchecked.
        DocumentsPresenterImpl presenter = new DocumentsPresenterImpl(source, downloader, preferences, toggles,
                recorder(AnalyticsTracker.class, new ArrayList<>()), recorder(ErrorReporter.class, new ArrayList<>()));
        List<String> calls = shown;
        presenter.attachView((DocumentsView) Proxy.newProxyInstance(DocumentsView.class.getClassLoader(),
                new Class<?>[]{DocumentsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showDocuments") || method.getName().equals("appendDocuments")) {
                        // Captured for both a first load and an appended page, so lastShown always
                        // holds the latest batch only.
                        lastShown = (List<DocumentRecord>) args[0];
                    } else if (method.getName().equals("showCardList")) {
                        calls.add(String.valueOf(((DocumentCardList) args[0]).getCards().size()));
                    }
                    return null;
                }));
        return presenter;
    }

    /**
     * Parses a page holding two fixed records with the given total count.
     */
    private static DocumentPage page(int totalCount) {
        return new Gson().fromJson("{pageNumber: 1, totalCount: " + totalCount + ", documents: ["
                + "{title: 'T4A 2024', line1: 'T4A 2024', documentUrl: 'https://example.org/d/1', documentId: '1'},"
                + "{title: 'Receipt', line1: 'Tax receipt 2024', documentUrl: 'https://example.org/d/2', documentId: '2'}]}",
                DocumentPage.class);
    }

    @Test
    public void withoutPaperRequestsT4ASlipsNeedTheOnlineConsent() {
        // Consent off and paper toggle off: the T4A record is disabled with its URL blanked, while
        // the receipt stays enabled. Each later block builds a new presenter, so only the field
        // changed before it differs.
        page = page(2);
        presenter().loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
        assertFalse(lastShown.get(0).isEnabled());
        assertEquals("", lastShown.get(0).getDocumentUrl());
        assertTrue(lastShown.get(1).isEnabled());

        consentGiven = true;
        page = page(2);
        presenter().loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
        assertTrue(lastShown.get(0).isEnabled());

        consentGiven = false;
        paperRequestsOn = true;
        page = page(2);
        presenter().loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
        assertTrue(lastShown.get(0).isEnabled());
    }

    @Test
    public void morePagesOfThirtyAreLoadedUntilTheTotalIsShown() {
        page = page(75);
        DocumentsPresenterImpl presenter = presenter();
        presenter.loadDocuments(Enums.DownloadableDocumentType.EOB);
        // Pages of thirty against a total of 75: after pages 1 and 2 (60) the total is not
        // reached, so page 3 is asked for; after page 3 (90) it is, so the fourth call asks for
        // nothing. The count follows the page size, not the two records each fake page holds.
        for (int i = 0; i < 4; i++) {
            presenter.loadMoreDocuments(Enums.DownloadableDocumentType.EOB, () -> { });
        }
        assertEquals(List.of(1, 2, 3), pagesAsked);
    }

    @Test
    public void aFailedExtraPageIsAskedForAgainAndFilteredLikeTheFirst() {
        page = page(75);
        DocumentsPresenterImpl presenter = presenter();
        presenter.loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
        // Set after the first load, so only the extra page fails.
        failingPage = 2;
        presenter.loadMoreDocuments(Enums.DownloadableDocumentType.TAXSLIP, () -> { });
        assertTrue(shown.contains("showError"));
        presenter.loadMoreDocuments(Enums.DownloadableDocumentType.TAXSLIP, () -> { });
        assertEquals(List.of(1, 2, 2), pagesAsked);
        assertEquals("appendDocuments", shown.get(shown.size() - 1));
        // The retried page's T4A record is disabled and blanked just as on a first load.
        assertFalse(lastShown.get(0).isEnabled());
        assertEquals("", lastShown.get(0).getDocumentUrl());
    }

    @Test
    public void reloadedTaxSlipsStartAgainAtTheFirstPageAndTheCardsStillLeaveOutSpecialAuthorizations() {
        page = page(75);
        DocumentsPresenterImpl presenter = presenter();
        presenter.loadDocuments(Enums.DownloadableDocumentType.TAXSLIP);
        presenter.loadMoreDocuments(Enums.DownloadableDocumentType.TAXSLIP, () -> { });
        // Reloading after two pages asks again for page 1.
        presenter.reloadTaxSlips();
        assertEquals(List.of(1, 2, 1), pagesAsked);
        presenter.resetView();
        assertEquals(List.of("showCardList", "2"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void cardsThatArriveOrFailWithNoScreenOpenAreLeftUnshown() {
        DocumentsPresenterImpl presenter = presenter();
        // presenter() attached the recording view; attaching null replaces it, so neither the card
        // load that succeeds nor the one that fails may reach a view.
        presenter.attachView(null);
        presenter.loadCardSummary();
        cardsFail = true;
        presenter.loadCardSummary();
        assertTrue(shown.isEmpty());
    }

    @Test
    public void theCardListLeavesOutSpecialAuthorizationsAndThePaperOptionFollowsItsToggle() {
        DocumentsPresenterImpl presenter = presenter();
        presenter.loadCardSummary();
        assertTrue(shown.toString(), shown.containsAll(List.of("showCardList", "2")));
        // With the toggle false the option is hidden; after turning it on, the same call shows it.
        presenter.showPaperOption();
        paperRequestsOn = true;
        presenter.showPaperOption();
        assertEquals(List.of("hidePaperT4AOption", "showPaperT4AOption"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void aDocumentIsDownloadedOnlyOnceStorageIsAvailable() {
        DocumentsPresenterImpl presenter = presenter();
        // Outside selection mode a selection only prompts, and nothing is downloaded.
        presenter.onDocumentSelected("D-100", "https://example.org/d/100", Enums.DownloadableDocumentType.TAXSLIP);
        assertTrue(downloads.isEmpty());
        assertTrue(shown.contains("showSelectDocumentsPrompt"));
        presenter.setSelectionMode(true);
        presenter.onDocumentSelected("D-100", "https://example.org/d/100", Enums.DownloadableDocumentType.TAXSLIP);
        assertEquals(List.of("D-100 https://example.org/d/100"), downloads);
        assertTrue(shown.contains("showDocumentSelected"));
    }
}
