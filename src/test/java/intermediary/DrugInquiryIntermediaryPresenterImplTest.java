/*
 * Tests the presenter with every collaborator replaced. The drug API is a dynamic proxy that
 * answers every call with the given groups, or with an "HTTP 500" error when there are none.
 * Trampoline schedulers make the whole search finish inside searchDrugs. Analytics and error
 * reporting are no-op proxies. The view proxy records showDins, showDrugGroups and showError calls
 * as text lines in shown, and each test compares those lines with what it expects.
 */
package intermediary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsTracker;
import app.drugintermediary.TorleLorIntermediaryView;
import app.drugs.api.DrugDetailsApi;
import app.errors.ErrorReporter;
import app.util.SchedulerProvider;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosage;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroupDosageDIN;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The dosage and DIN step's rules: which search results it keeps and which list it opens on. */
public class DrugInquiryIntermediaryPresenterImplTest {

    /** What the view was told, one call a line. */
    private final List<String> shown = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * Builds a dosage whose DINs keep the order given.
     */
    private static DrugNameGroupDosage dosage(String text, String... dins) {
        List<DrugNameGroupDosageDIN> list = new ArrayList<>();
        for (String din : dins) {
            DrugNameGroupDosageDIN d = new DrugNameGroupDosageDIN();
            d.setDrugIdentificationNumber(din);
            list.add(d);
        }
        DrugNameGroupDosage dosage = new DrugNameGroupDosage();
        dosage.setDosageText(text);
        dosage.setDrugIdentificationNumbers(list);
        return dosage;
    }

    private static DrugNameGroup group(String name, DrugNameGroupDosage... dosages) {
        DrugNameGroup group = new DrugNameGroup();
        group.setDrugName(name);
        group.setDosageGroups(List.of(dosages));
        return group;
    }

    /** A presenter for the drug and dosage whose search answers with the given groups, or fails when there are none. */
    private DrugInquiryIntermediaryPresenterImpl search(String name, String dosageText, DrugNameGroup... groups) {
        // The API proxy ignores which method is called and its arguments, and returns the same
        // Observable to every call.
        DrugDetailsApi api = proxy(DrugDetailsApi.class, (p, m, a) ->
                groups.length == 0 ? Observable.error(new RuntimeException("HTTP 500")) : Observable.just(List.of(groups)));
        // Trampoline runs each task on the calling thread, so the view has been told everything by
        // the time searchDrugs returns.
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
        DrugInquiryIntermediaryPresenterImpl presenter = new DrugInquiryIntermediaryPresenterImpl(new TorleLorProvider(api, now),
                proxy(AnalyticsTracker.class, (p, m, a) -> null), proxy(ErrorReporter.class, (p, m, a) -> null));
        // Each recorded line is the method name followed by the items' dosage texts, or their DINs
        // when the items are not dosages. Other view calls are ignored and return null.
        presenter.attachView(proxy(TorleLorIntermediaryView.class, (p, m, a) -> {
            if (m.getName().equals("showDins") || m.getName().equals("showDrugGroups")) {
                StringBuilder items = new StringBuilder(m.getName());
                for (Object item : (List<?>) a[0])
                    items.append(' ').append(item instanceof DrugNameGroupDosage ? ((DrugNameGroupDosage) item).getDosageText()
                            : ((DrugNameGroupDosageDIN) item).getDrugIdentificationNumber());
                shown.add(items.toString());
            } else if (m.getName().equals("showError")) {
                shown.add("error " + a[0]);
            }
            return null;
        }));
        // Name and dosage must be set before searchDrugs, which uses both to pick what the view
        // shows first.
        presenter.setDrugName(name);
        presenter.setDrugDosage(dosageText);
        presenter.searchDrugs();
        return presenter;
    }

    @Test
    public void aKnownDosageOpensOnItsDinsFromTheDrugsOwnGroupOnly() {
        // Only the CALMORAZINE group, which differs from the name in case alone, supplies DINs.
        // The Calmora group's 20 mg tablet with 02400012 is left out.
        DrugInquiryIntermediaryPresenterImpl presenter = search("Calmorazine", "20 mg tablet",
                group("Calmora", dosage("20 mg tablet", "02400012")),
                group("CALMORAZINE", dosage("10 mg tablet", "02400031"), dosage("20 mg tablet", "02400032", "02400033")));
        assertEquals(List.of("showDins 02400032 02400033"), shown);
        assertTrue(presenter.hasDosageSelection());
        assertEquals(2, presenter.getDrugGroups().size());

        // Choosing another dosage on the screen shows that dosage's DINs.
        shown.clear();
        // With the selection flag set, changing the dosage shows that dosage's DINs straight away:
        // 02400031 for 10 mg.
        presenter.setDosageSelected(true);
        presenter.setDrugDosage("10 mg tablet");
        assertEquals(List.of("showDins 02400031"), shown);
    }

    @Test
    public void withoutAKnownDosageTheDosagesAreListedAndAFailureShowsItsMessage() {
        // 5 mg tablet is not among the group's dosages, so the dosages are listed in search order
        // and no dosage is selected.
        DrugInquiryIntermediaryPresenterImpl presenter = search("Calmorazine", "5 mg tablet",
                group("Calmorazine", dosage("10 mg tablet", "02400031"), dosage("20 mg tablet", "02400032")));
        assertEquals(List.of("showDrugGroups 10 mg tablet 20 mg tablet"), shown);
        assertFalse(presenter.hasDosageSelection());

        shown.clear();
        // With no groups the API proxy fails, and the view gets showError with the exception's
        // message. The new presenter appends to the same shown list, which is why it was cleared
        // first.
        search("Calmorazine", null);
        assertEquals(List.of("error HTTP 500"), shown);
    }
}
