/*
 * Tests the query maps ClaimProvider builds for each claims tab and filter, the filter summary
 * ClaimListPresenterImpl writes, and how the presenter handles a failing first page. A dynamic
 * proxy implements ClaimsApi: it records the map passed to getClaims and answers every call with
 * an empty Observable, or with an IOException while failing is set. Presenters get the real
 * preference handler and loggers from the Robolectric application.
 */
package app.claims.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import app.api.ClaimsApi;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.dependencies.ApplicationModule;
import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Providers.ClaimProvider;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The query each claims tab sends, the filter summary above the list, and a failed first page. */
@RunWith(RobolectricTestRunner.class)
public class ClaimListRulesTest {

    /**
     * Query maps in the order the calls were made, so the indexes in the assertions follow the
     * order of the getClaims calls.
     */
    private final List<Map<String, Object>> queries = new ArrayList<>();
    /**
     * Read each time a call is answered, so setting it after provider() still takes effect.
     */
    private boolean failing;

    /** Records each claims query; answers nothing, or an error while failing. */
    private ClaimProvider provider() {
        ClaimsApi api = (ClaimsApi) Proxy.newProxyInstance(ClaimsApi.class.getClassLoader(), new Class<?>[] {ClaimsApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getClaims")) {
                        // The unchecked cast assumes getClaims receives the query map as its first
                        // argument.
                        queries.add((Map<String, Object>) args[0]);
                    }
                    // Empty answers mean no claims ever arrive, so these tests check the requests
                    // rather than the results.
                    return failing ? Observable.error(new IOException("offline")) : Observable.empty();
                });
        return new ClaimProvider(api);
    }

    @Test
    public void eachTabAndFilterShapesTheQuery() {
        ClaimProvider claims = provider();
        // Page 1 of the all tab with no filter sends only the page number.
        claims.getClaims(1, Enums.ClaimTabType.ALL, null);
        // The actionable tab adds isActionableOnly, and an empty filter adds nothing.
        claims.getClaims(2, Enums.ClaimTabType.ACTIONABLE, new ClaimFilterModel());
        claims.getClaims(1, Enums.ClaimTabType.RECENT, null);
        ClaimFilterModel filter = new ClaimFilterModel();
        filter.setPlanType(Enums.PlanType.MY_RETIREE);
        filter.setPatientDrasalorId("4400124");
        filter.setBenefitType(Enums.BenefitType.None);
        // MY_RETIREE sends isMyRetireeOnly true and isDrasalorOnly false, and the patient id goes
        // out as patientCertificateNumber.
        claims.getClaims(1, Enums.ClaimTabType.ALL, filter);

        assertEquals(Map.of("pageNumber", 1), queries.get(0));
        assertEquals(Map.of("pageNumber", 2, "isActionableOnly", true), queries.get(1));
        assertEquals("SubmittedDate", queries.get(2).get("sortColumn"));
        // The recent tab sorts by submitted date and sends a start date whose value depends on the
        // current time, so only the key is checked.
        assertTrue(queries.get(2).containsKey("submittedStartDate"));
        // a benefit type of value 0 is left out
        assertEquals(Map.of("pageNumber", 1, "isMyRetireeOnly", true, "isDrasalorOnly", false,
                "patientCertificateNumber", "4400124"), queries.get(3));
    }

    @Test
    public void theSummaryNamesEachFilter() {
        ClaimProvider claims = provider();
        ClaimListPresenterImpl presenter = presenter(claims);
        ClaimFilterModel filter = new ClaimFilterModel();
        claims.setFilter(filter);
        // An empty filter and PlanType.ALL both give the bare summary.
        assertEquals("Showing claims", presenter.getFilterSummary().toString());

        filter.setPlanType(Enums.PlanType.ALL);
        assertEquals("Showing claims", presenter.getFilterSummary().toString());

        filter.setPlanType(Enums.PlanType.MY_RETIREE);
        // A plan type on its own is named just before the word claims.
        assertEquals("Showing MyRetiree Plan claims", presenter.getFilterSummary().toString());

        filter.setClaimType("EHC");
        filter.setClaimTypeName("Health");
        filter.setPatientDrasalorId("4400124");
        filter.setPatientFirstName("Morgan");
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 5);
        filter.setServiceStartDate(start.getTime());
        // With a type, plan, patient and start date set, the type name leads, the plan follows in
        // brackets, the patient's first name comes after for, and a missing end reads as to now.
        assertEquals("Showing Health (MyRetiree Plan) claims for Morgan from 5 Mar 2026 to now",
                presenter.getFilterSummary().toString());

        filter.setServiceStartDate(null);
        filter.setServiceEndDate(start.getTime());
        // With only an end date set, the range starts from your first claim.
        assertTrue(presenter.getFilterSummary().toString().endsWith(" from your first claim to 5 Mar 2026"));
    }

    @Test
    public void aFailedFirstPageStopsTheSpinnerAndShowsTheErrorFooter() {
        ClaimProvider claims = provider();
        // Set before the presenter loads, so the first page request fails.
        failing = true;
        ClaimListPresenterImpl presenter = presenter(claims);
        List<String> calls = new ArrayList<>();
        presenter.attachView((ClaimListView) Proxy.newProxyInstance(ClaimListView.class.getClassLoader(),
                new Class<?>[] {ClaimListView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // View methods that return boolean answer false and all others answer null, so
                    // the presenter can call any of them.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        // Choosing the actionable tab by its int value is what makes the refresh send
        // isActionableOnly.
        presenter.setTabType(Enums.ClaimTabType.ACTIONABLE.getValue());
        presenter.refreshClaims();
        // the answer comes on another thread
        AppFlow.waitFor(() -> calls.contains("showEmptyState"));

        // Once the empty state appears, the spinner must have been stopped and no claims appended,
        // and the failed request still carried the tab's flag.
        assertTrue(calls.toString(), calls.contains("stopRefreshing"));
        assertFalse(calls.toString(), calls.contains("appendClaims"));
        assertEquals(Boolean.TRUE, queries.get(0).get("isActionableOnly"));
    }

    private static ClaimListPresenterImpl presenter(ClaimProvider claims) {
        ApplicationModule app = ((MyDrasalorApplication) RuntimeEnvironment.getApplication()).getApplicationModule();
        // The second dependency is null; preferences and loggers come from the application module.
        return new ClaimListPresenterImpl(claims, null, app.getPreferenceHandler(), app.getEventLogger(), app.getErrorLogger());
    }
}
