/*
 * Tests ClaimDetailsPresenterImpl's rules under Robolectric. Each presenter gets a proxy view that
 * records every call with its arguments, and its private claimDetails field is set to details
 * parsed from JSON. Only the document downloader and the loggers come from the real application
 * module; the other dependencies are null.
 */
package app.claims.details;

import static org.junit.Assert.assertEquals;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.dependencies.ApplicationModule;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which dialog fix-or-resubmit offers, the status text, and an EOB that is not there. */
@RunWith(RobolectricTestRunner.class)
public class ClaimDetailsRulesTest {

    /**
     * Shared by every presenter created in a test, so the assertions see the calls of all of them
     * in order.
     */
    private final List<String> calls = new ArrayList<>();

    private ClaimDetailsPresenterImpl presenterFor(String json) throws Exception {
        ApplicationModule app = ((MyDrasalorApplication) RuntimeEnvironment.getApplication()).getApplicationModule();
        ClaimDetailsPresenterImpl presenter = new ClaimDetailsPresenterImpl(null, null, null, null,
                app.getDocumentDownloader(), null, app.getEventLogger(), app.getErrorLogger());
        presenter.attachView((ClaimDetailsView) Proxy.newProxyInstance(ClaimDetailsView.class.getClassLoader(),
                new Class<?>[] {ClaimDetailsView.class}, (proxy, method, args) -> {
                    // A call is recorded as its method name followed by its argument list, for
                    // example showFixDialog[CL-1], and every call returns null.
                    calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
                    return null;
                }));
        // Reflection takes the place of the network load, so this string must match the
        // presenter's private field name.
        Field details = ClaimDetailsPresenterImpl.class.getDeclaredField("claimDetails");
        details.setAccessible(true);
        // Gson's fromJson reads this unquoted, single-quoted JSON leniently.
        details.set(presenter, new Gson().fromJson(json, ClaimDetailsViewModel.class));
        return presenter;
    }

    @Test
    public void fixingWinsOverResubmittingAndResubmitCarriesTheMessages() throws Exception {
        presenterFor("{claimSubmissions:[{referenceId:'CL-1',isFixable:true,isResubmittable:true}]}").fixOrResubmit();
        presenterFor("{claimSubmissions:[{referenceId:'CL-2',isFixable:false,isResubmittable:true,"
                + "adjudicationResult:{messages:['Add the treatment plan']}}]}").fixOrResubmit();
        presenterFor("{claimSubmissions:[{referenceId:'CL-3',isFixable:false,isResubmittable:false}]}").fixOrResubmit();
        // CL-1 is both fixable and resubmittable but gets only the fix dialog, and CL-3 is
        // neither, so it adds no call at all.
        assertEquals(Arrays.asList("showFixDialog[CL-1]", "showResubmitDialog[CL-2, [Add the treatment plan]]"), calls);
    }

    @Test
    public void theStatusTextJoinsReasonsAndMessagesOfEverySubmission() throws Exception {
        ClaimDetailsPresenterImpl presenter = presenterFor("{claimSubmissions:["
                + "{statusReason:'Receipt unreadable',adjudicationResult:{messages:['Send a new photo']}},"
                + "{statusReason:'',adjudicationResult:{messages:['Paid in part']}}]}");
        // The empty statusReason is left out, and reasons and messages of every submission are
        // joined with newlines.
        assertEquals("Receipt unreadable\nSend a new photo\nPaid in part", presenter.getStatusText());
        // A submission with nothing set gives an empty string rather than null.
        assertEquals("", presenterFor("{claimSubmissions:[{}]}").getStatusText());
    }

    @Test
    public void anEobThatIsNotThereIsReported() throws Exception {
        presenterFor("{claimSubmissions:[{referenceId:'CL-4'}]}").downloadEob();
        presenterFor("{claimSubmissions:[{referenceId:'CL-5',adjudicationResult:{paidAmount:'1.00'}}]}").downloadEob();
        // A submission with no adjudication result and one whose result has only a paid amount
        // both give the same error text.
        assertEquals(Arrays.asList("showError[Unable to load file]", "showError[Unable to load file]"), calls);
    }
}
