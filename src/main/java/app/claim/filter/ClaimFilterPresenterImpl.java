/*
 * Backs the claim filter screen with a working copy of the ClaimProvider's filter, made with
 * AppUtils.deepCopy. Setters edit that model, applyFilter() hands it to the provider and logs it
 * to analytics, and resetFilter() swaps in a blank model. Option lists come from MemberProvider:
 * patients are an "All" entry, the member and the member's dependants, and benefit filters are the
 * provider's list narrowed to benefits some membership had. setNavigator() must be called before
 * clearStartDate(), clearEndDate() or resetFilter(), which call the navigator without a null
 * check.
 */
package app.claim.filter;

import com.drasalor.myasebp.model.Models.ClaimFilterModel;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.claims.ClaimBenefitFilter;
import com.drasalor.myasebp.model.Providers.ClaimProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import app.ids2.AppUtils;
import app.ids2.ListUtils;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClaimFilterPresenterImpl implements ClaimFilterPresenter {
    private ClaimFilterNavigator navigator;
    private final ClaimProvider claimProvider;
    private final MemberProvider memberProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorLogger;
    /**
     * Working model; resetFilter() replaces the object, so a reference taken from getFilter()
     * before a reset no longer reaches the presenter's model.
     */
    private ClaimFilterModel filterModel;

    public ClaimFilterPresenterImpl(ClaimProvider claimProvider, MemberProvider memberProvider, AnalyticsTracker analyticsTracker, ErrorReporter errorLogger) {
        this.claimProvider = claimProvider;
        this.memberProvider = memberProvider;
        this.analytics = analyticsTracker;
        this.errorLogger = errorLogger;

        // With no saved filter in the provider, editing starts from a blank model.
        if (claimProvider.getFilter() == null) {
            filterModel = new ClaimFilterModel();
        } else {
            // Deep copy so we can make edits without affecting anything else.
            filterModel = (ClaimFilterModel) AppUtils.deepCopy(claimProvider.getFilter());
        }
    }

    /**
     * Only logs the filter to analytics; storing it happens through setFilter in applyFilter().
     */
    private void saveFilter(ClaimFilterModel filter) {
        analytics.logFilterChange(filter);
    }

    /**
     * Each had...Coverage method asks whether any membership reports that coverage. Any Throwable,
     * including one from getMemberships(), is reported and answered as false, so a lookup failure
     * drops that benefit from getBenefitFilters() instead of aborting it.
     */
    private Boolean hadDentalCoverage() {
        try {
            List<MembershipModel> memberships = memberProvider.getMemberships();
            return ListUtils.anyMatch(memberships, (MembershipModel::getHadDentalCoverage));
        } catch (Throwable error) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    private Boolean hadEhcCoverage() {
        try {
            List<MembershipModel> memberships = memberProvider.getMemberships();
            return ListUtils.anyMatch(memberships, (MembershipModel::getHadEhcCoverage));
        } catch (Throwable error) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    private Boolean hadHsaCoverage() {
        try {
            List<MembershipModel> memberships = memberProvider.getMemberships();
            return ListUtils.anyMatch(memberships, (MembershipModel::getHadHsaCoverage));
        } catch (Throwable error) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    private Boolean hadVisionCoverage() {
        try {
            List<MembershipModel> memberships = memberProvider.getMemberships();
            return ListUtils.anyMatch(memberships, (MembershipModel::getHadVisionCoverage));
        } catch (Throwable error) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    private Boolean hadWsaCoverage() {
        try {
            List<MembershipModel> memberships = memberProvider.getMemberships();
            return ListUtils.anyMatch(memberships, (MembershipModel::getHadWsaCoverage));
        } catch (Throwable error) {
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
            return false;
        }
    }

    /* Convert from person model to dependant model. */
    private DependantModel toDependant(PersonModel personModel) {
        // The member's own entry reuses the person's id and names and passes new Date() and
        // "Member" for the remaining arguments. Its display name comes from the provider's lookup
        // by the same id.
        DependantModel dependantModel = new DependantModel(
                personModel.getDrasalorId(),
                personModel.getFirstName(),
                personModel.getLastName(),
                personModel.getFullName(),
                new Date(),
                "Member"
        );

        dependantModel.setDisplayName(memberProvider.getDisplayNameForCertificateNumber(personModel.getDrasalorId()));
        return dependantModel;
    }

    /**
     * The "All" entry carries an empty id, so choosing it makes setPatient() store the same empty
     * patient id as passing null does.
     */
    private DependantModel allPatientsOption() {
        DependantModel dependantModel = new DependantModel(
                "",
                "",
                "",
                "All",
                new Date(),
                "Member"
        );

        dependantModel.setDisplayName("All");
        return dependantModel;
    }

    /**
     * Predicates for ListUtils.findFirst in getBenefitFilters(), each matching one BenefitType.
     */
    private static Boolean isNone(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.None;
    }

    private static Boolean isExtendedHealthCare(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.ExtendedHealthCare;
    }

    private static Boolean isDental(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.Dental;
    }

    private static Boolean isVision(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.Vision;
    }

    private static Boolean isHsa(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.HSA;
    }

    private static Boolean isWsa(ClaimBenefitFilter benefitFilter) throws Throwable {
        return benefitFilter.getBenefit() == Enums.BenefitType.WSA;
    }

    /**
     * Builds a fresh list on each call: "All" first, then the member, then the member's dependants
     * in the provider's order. Without a person model, only "All" is returned.
     */
    @Override
    public List<DependantModel> getDependantOptions() {
        final List<DependantModel> dependants = new ArrayList<>();
        // Add the 'All' option.
        dependants.add(allPatientsOption());

        // Guard against a missing person model.
        PersonModel personModel = memberProvider.getLatestPersonModel();
        if (personModel == null) {
            return dependants;
        }

        dependants.add(toDependant(personModel));
        dependants.addAll(personModel.getDependants());

        return dependants;
    }

    @Override
    public ClaimFilterModel getFilter() {
        return filterModel;
    }

    @Override
    public void setNavigator(ClaimFilterNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Clears the date in the working model only, then notifies the navigator; with no navigator
     * set, this throws NullPointerException.
     */
    @Override
    public void clearStartDate() {
        getFilter().setServiceStartDate(null);
        navigator.onStartDateReset();
    }

    /**
     * A fixed list with ALL first; it does not depend on the member's memberships, which
     * hasMembershipsInBothPlans() reports separately.
     */
    @Override
    public List<Enums.PlanType> getPlanTypes() {
        ArrayList<Enums.PlanType> planTypes = new ArrayList<>();
        planTypes.add(Enums.PlanType.ALL);
        planTypes.add(Enums.PlanType.DRASALOR);
        planTypes.add(Enums.PlanType.MY_RETIREE);
        return planTypes;
    }

    @Override
    public Enums.PlanType getPlanType2() {
        return getFilter().getPlanType();
    }

    @Override
    public void setPlanType2(Enums.PlanType planType2) {
        getFilter().setPlanType(planType2);
    }

    @Override
    public void onViewFilter() {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Claims, AnalyticsEvent.ViewFilter);
    }

    /**
     * A null filter leaves the model untouched. Otherwise the benefit's short name, display name
     * and type are set together and the claim category is cleared, so a category chosen under the
     * previous benefit does not carry over.
     */
    @Override
    public void setBenefitFilter(ClaimBenefitFilter benefitFilter) {
        if (benefitFilter != null) {
            filterModel.setClaimType(benefitFilter.getBenefit().getShortName());
            filterModel.setClaimTypeName(benefitFilter.getBenefit().getFilterDisplayName());
            filterModel.setBenefitType(benefitFilter.getBenefit());
            filterModel.setClaimCategory(null);
        }
    }

    @Override
    public Boolean hasMembershipsInBothPlans() {
        return memberProvider.hasMembershipsInBothPlans();
    }

    @Override
    public void clearEndDate() {
        getFilter().setServiceEndDate(null);
        navigator.onEndDateReset();
    }

    /**
     * Null resets the patient id to an empty string but leaves the previously stored first name in
     * place.
     */
    @Override
    public void setPatient(DependantModel dependant) {
        if (dependant != null) {
            getFilter().setPatientDrasalorId(dependant.getDrasalorId());
            getFilter().setPatientFirstName(dependant.getFirstName());
        } else {
            getFilter().setPatientDrasalorId("");
        }
    }

    /**
     * Example: a member with one dependant gives All, member and dependant, size 3, so true. A
     * member alone gives size 2, and a missing person model size 1, both false.
     */
    @Override
    public Boolean hasMultiplePatients() {
        // We add one dependant for the user and one for 'All'.
        return getDependantOptions().size() > 2;
    }

    /**
     * Output order is fixed: the None entry first when found, then EHC, dental, vision, HSA and
     * WSA, each only when some membership had that coverage. The None entry is added only when
     * findFirst returns non-null; the coverage entries are added without that check.
     */
    @Override
    public List<ClaimBenefitFilter> getBenefitFilters() {
        List<ClaimBenefitFilter> benefitFilters = claimProvider.getBenefitFilters();
        List<ClaimBenefitFilter> result = new ArrayList<>();

        try {
            ClaimBenefitFilter none = ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isNone);

            if (none != null) {
                result.add(none);
            }

            if (hadEhcCoverage()) {
                result.add(ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isExtendedHealthCare));
            }

            if (hadDentalCoverage()) {
                result.add(ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isDental));
            }

            if (hadVisionCoverage()) {
                result.add(ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isVision));
            }

            if (hadHsaCoverage()) {
                result.add(ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isHsa));
            }

            if (hadWsaCoverage()) {
                result.add(ListUtils.findFirst(benefitFilters, ClaimFilterPresenterImpl::isWsa));
            }
        } catch (Throwable error) {
            // A throw from findFirst stops the list where it is: entries added before it are kept
            // and the rest are skipped.
            errorLogger.reportError(FailureReason.FailedDueToThrowableError, error);
        }

        return result;
    }

    @Override
    public void applyFilter() {
        // Hands the working model to the provider and then logs it; the constructor is the only
        // place in this class where a copy is made.
        claimProvider.setFilter(filterModel);
        saveFilter(filterModel);
    }

    @Override
    public void resetFilter() {
        // Does not touch the provider, whose filter changes only if applyFilter() follows. The
        // navigator is notified after the swap, so a getFilter() call from its callback already
        // sees the blank model.
        filterModel = new ClaimFilterModel();
        navigator.onFilterReset();
    }
}
