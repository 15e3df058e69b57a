package app.fendatec;

import com.drasalor.myasebp.model.Models.AllocatableCoveragePeriodViewModel;
import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;

import java.util.List;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

/**
 * Supplies spending account data to one FendaTecView. Load results arrive through the view
 * given to setView, which may be null.
 */
public interface FendaTecPresenter {
    void logEvent(EventCategory eventCategory, AnalyticsEvent eventType);

    boolean hasCoveragePeriods();

    PaymentExclusionModel getPaymentExclusions();

    boolean hasFendaTecHistory();

    List<AllocatableCoveragePeriodViewModel> getAllocatableCoveragePeriods();

    /**
     * force=true reloads even when cached data exists.
     */
    void refresh(boolean force);

    void setView(FendaTecView view);

    int getCoveragePeriodId();

    List<CoveragePeriodModel> getCoveragePeriods();

    boolean isMissingFendaTec();
}
