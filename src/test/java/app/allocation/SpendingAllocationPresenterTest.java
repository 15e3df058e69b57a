/*
 * Tests SpendingAllocationPresenter against a screen that records every call as text. Slider
 * percentages are clamped and the other slider is set to match, and saving is refused when the
 * social insurance number is invalid. Each presenter gets a MemberProvider whose latestPersonModel
 * is set directly, with null for every other dependency.
 */
package app.allocation;

import static org.junit.Assert.assertEquals;

import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SpendingAllocationPresenterTest {

    /** Writes down each call the presenter makes on its screen. */
    private static class Screen implements AllocationView {
        final List<String> calls = new ArrayList<>();

        @Override public void showProgress() { calls.add("progress"); }
        @Override public void showNoCoverage() { calls.add("noCoverage"); }
        @Override public void showSaveError() { calls.add("saveError"); }
        @Override public void showSaveSuccess() { calls.add("saved"); }
        @Override public void showInvalidSin() { calls.add("invalidSin"); }
        @Override public void clearErrors() { calls.add("clearErrors"); }
        @Override public void setHsaSlider(Integer percentage) { calls.add("hsa " + percentage); }
        @Override public void setWsaSlider(Integer percentage) { calls.add("wsa " + percentage); }
        @Override public void setExpensePlanText(String expensePlanText) { calls.add("text"); }
        @Override public void setSocialInsuranceNumber(String sin) { calls.add("sin " + sin); }
        @Override public void enableSliders() { calls.add("enabled"); }
        @Override public void disableSliders() { calls.add("disabled"); }
        @Override public void hideProgress() { calls.add("hideProgress"); }
    }

    private static SpendingAllocationPresenter presenter(Screen screen, String sinOnFile) {
        PersonModel person = new PersonModel();
        person.setMaskedSocialInsuranceNumber(sinOnFile);
        // An anonymous subclass with an instance initializer sets latestPersonModel, so the person
        // with the given masked number is available without any request.
        MemberProvider members = new MemberProvider(null, null, null, null) {
            {
                latestPersonModel = person;
            }
        };
        // Only the member provider is real, so any path that reached another dependency would fail
        // the test.
        SpendingAllocationPresenter presenter = new SpendingAllocationPresenter(members, null, null, null, null);
        presenter.attachView(screen);
        return presenter;
    }

    @Test
    public void eachShareIsKeptWithinAHundredAndSetsTheOther() {
        Screen screen = new Screen();
        SpendingAllocationPresenter presenter = presenter(screen, null);
        presenter.setWsaPercentage(130);
        // 130 is shown as 100 on the wellness slider; the sliders stay enabled, and the health
        // slider is set to null rather than to a number.
        assertEquals(List.of("wsa 100", "enabled", "hsa null"), screen.calls);

        screen.calls.clear();
        presenter.setHsaPercentage(100);
        // A full health share of 100 disables the sliders and sets the wellness slider to null.
        assertEquals(List.of("hsa 100", "disabled", "wsa null"), screen.calls);

        // An emptied health field counts as nothing for health, everything for wellness.
        screen.calls.clear();
        presenter.setHsaPercentage(Integer.MIN_VALUE);
        // The health slider itself gets no call in this case; only the sliders are enabled and
        // wellness is set to 100.
        assertEquals(List.of("enabled", "wsa 100"), screen.calls);
    }

    @Test
    public void aSplitNeedsAValidNumberWhenNoneIsOnFile() {
        Screen screen = new Screen();
        // Refused before any request: the presenter has no spending account provider to send with.
        presenter(screen, null).saveAllocation(70, "");
        // A nine-digit number is refused as well, both with no number on file and with a masked
        // one.
        presenter(screen, null).saveAllocation(70, "046454287");
        presenter(screen, "***-***-482").saveAllocation(70, "046454287");
        // All three presenters share one screen, so the list holds one invalidSin per call and
        // nothing else, which shows that no progress was started.
        assertEquals(List.of("invalidSin", "invalidSin", "invalidSin"), screen.calls);
    }
}
