/*
 * Tests DrugSearchPresenterImpl through a real TorleLorProvider whose DrugDetailsApi is a proxy.
 * Each API call is logged in asked and returns a fresh PublishSubject filed under its query, so
 * the test decides when and how each request answers. Both schedulers are trampoline, so work runs
 * on the calling thread and results reach the view as soon as a subject emits. The view proxy
 * records only search results and the empty state, as lines of text in shown.
 */
package app.torlelor;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsTracker;
import app.drugs.api.DrugDetailsApi;
import app.errors.ErrorReporter;
import app.util.SchedulerProvider;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The V2 drug search's rules: which lookup a query takes, stale answers, and what failures show. */
public class DrugSearchPresenterImplTest {

    /** Requests made, as "method query"; each answers when the test pushes into its subject. */
    private final List<String> asked = new ArrayList<>();
    /**
     * Keyed by query, so a repeated query replaces the earlier subject.
     */
    private final Map<String, PublishSubject<Object>> answers = new HashMap<>();
    /** What the view was told, one call a line. */
    private final List<String> shown = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private DrugSearchPresenterImpl presenter() {
        DrugDetailsApi api = proxy(DrugDetailsApi.class, (p, m, a) -> {
            // The first argument is taken as the query, so each API method used here must take the
            // query first.
            asked.add(m.getName() + " " + a[0]);
            PublishSubject<Object> answer = PublishSubject.create();
            answers.put((String) a[0], answer);
            return answer;
        });
        SchedulerProvider now = new SchedulerProvider() {
            @Override
            public Scheduler getIoScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getMainScheduler() {
                return Schedulers.trampoline();
            }
        };
        DrugSearchPresenterImpl presenter = new DrugSearchPresenterImpl(new TorleLorProvider(api, now),
                proxy(AnalyticsTracker.class, (p, m, a) -> null), proxy(ErrorReporter.class, (p, m, a) -> null));
        presenter.attachView(proxy(DrugSearchView.class, (p, m, a) -> {
            if (m.getName().equals("showSearchResults")) shown.add("results " + a[0] + " for " + a[1]);
            else if (m.getName().equals("showEmptyState")) shown.add("empty state");
            return null;
        }));
        return presenter;
    }

    @Test
    public void onlyThreeToEightDigitsLookUpADinAndAnEmptyQueryAsksNothing() {
        DrugSearchPresenterImpl presenter = presenter();
        // Trace: 123 and 02400041 have three and eight digits and go to getDrugDetails; 12 has too
        // few digits, 024000411 too many and 123a has a letter, so these go to searchDrugs along
        // with the names, a single space included.
        for (String query : new String[]{"123", "02400041", "12", "024000411", "123a", "ibu", " "}) presenter.search(query);
        assertEquals(List.of("getDrugDetails 123", "getDrugDetails 02400041", "searchDrugs 12", "searchDrugs 024000411",
                "searchDrugs 123a", "searchDrugs ibu", "searchDrugs  "), asked);

        shown.clear();
        // An empty query asks nothing, so asked stays at seven, and the view is told straight away
        // of null results for the empty query.
        presenter.search("");
        assertEquals(7, asked.size());
        assertEquals(List.of("results null for "), shown);
    }

    @Test
    public void anAnswerToAnEarlierQueryIsIgnored() {
        DrugSearchPresenterImpl presenter = presenter();
        presenter.search("calm");
        presenter.search("brev");
        DrugNameGroup brevadol = new DrugNameGroup();
        brevadol.setDrugName("Brevadol");
        // The later query answers first and the earlier one after it; only the answer matching the
        // latest query reaches the view, so a slow reply cannot replace newer results.
        answers.get("brev").onNext(List.of(brevadol));
        answers.get("calm").onNext(List.of(new DrugNameGroup(), new DrugNameGroup()));
        assertEquals(1, shown.size());
        assertEquals("results [" + brevadol + "] for brev", shown.get(0));
    }

    @Test
    public void aFailedDinShowsNoResultsAndAFailedNameShowsTheEmptyState() {
        DrugSearchPresenterImpl presenter = presenter();
        presenter.search("02400099");
        // A failed DIN lookup shows an empty result list, not the empty state.
        answers.get("02400099").onError(new RuntimeException("404"));
        assertEquals(List.of("results [] for 02400099"), shown);

        shown.clear();
        presenter.search("zzz");
        // A failed name search passes null results and then shows the empty state.
        answers.get("zzz").onError(new RuntimeException("500"));
        assertEquals(List.of("results null for zzz", "empty state"), shown);
    }
}
