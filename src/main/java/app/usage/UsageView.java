package app.usage;

import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.PerProductGroupUsage;

import java.util.List;

/**
 * Screen for UsagePresenter. Tab positions are 0 for MY_RETIREE and 1 for DRASALOR. getPlanType
 * chooses the summary only when hasMultiplePlanTypes is true.
 */
public interface UsageView {

    void showProgress();

    void hideProgress();

    void trackTabSelected(boolean hasMyRetire, boolean hasDrasalor, int position);

    void showTab(int position);

    Boolean hasMultiplePlanTypes();

    Enums.PlanType getPlanType();

    void showSelectedUsages(List<PerProductGroupUsage> allUsages);

    void showTabs();

    void showSummary(List<PerProductGroupUsage> allUsages, List<DependantModel> allDependants);

    void showUnavailable();

    void refreshDashboard();

    void showEmptyMessage();

    void showContent();

    void setTabAvailability(boolean hasMyRetiree, boolean hasDrasalor);

    void showMember(String selectedBenefitMemberId);

    void showError();
}
