/*
 * Contract between the claim filter screen and its presenter. The screen reads the options to
 * offer (patients, plan types, benefit filters), edits a working ClaimFilterModel through setters,
 * and commits it with applyFilter() or starts over with resetFilter(). In
 * ClaimFilterPresenterImpl, the clear and reset methods report back through the navigator passed
 * to setNavigator().
 */
package app.claim.filter;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;

import java.util.List;

public interface ClaimFilterPresenter {
    List<DependantModel> getDependantOptions();

    ClaimFilterModel getFilter();

    void setNavigator(ClaimFilterNavigator navigator);

    void clearStartDate();

    List<Enums.PlanType> getPlanTypes();

    Enums.PlanType getPlanType2();

    void setPlanType2(Enums.PlanType planType);

    void onViewFilter();

    void setBenefitFilter(ClaimBenefitFilter claimBenefitFilter);

    Boolean hasMembershipsInBothPlans();

    void clearEndDate();

    void setPatient(DependantModel dependant);

    Boolean hasMultiplePatients();

    List<ClaimBenefitFilter> getBenefitFilters();

    void applyFilter();

    void resetFilter();
}
