/*
 * Screen operations the benefits presenter drives: switching progress, list and tabs, taking the
 * built rows, showing errors, and supplying the title and empty-message strings that become
 * section headers.
 */
package benefits;

import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

/**
 * Benefits screen driven by BenefitsPresenter. Tab 0 is the retiree plan, tab 1 the DRASALOR plan.
 */
public interface BenefitsView {
    /**
     * Each flag says whether that plan has active benefits; the presenter calls this on every
     * display while both plans are present.
     */
    void setTabLabels(Boolean myRetireeActive, Boolean drasalorActive);

    void showBenefits(List<Model> items);

    /**
     * Only meaningful while the tabs are visible.
     */
    Enums.PlanType getSelectedPlanType();

    void setSelectedTab(int tab);

    void showProgress();

    void hideProgress();

    void showList();

    void hideList();

    void showError(Throwable throwable);

    String getMyRetireeTitle();

    String getDrasalorTitle();

    String getPlansTitle();

    String getEmptyMessage();

    void showTabs();

    void hideTabs();

    Boolean isTabsVisible();
}
