/*
 * Describes one line of benefit offered when starting a new claim: a name, a member id and a
 * BenefitType. It also holds display state (text, warning, enabled, selectable), which
 * setWarningsAndAllowed fills from a coverage status. For HSA and WSA types the object collects
 * PlanYear entries built from FendaTecModel data. The coverage-period methods scan those entries
 * to bound the dates a claim may use; other types get null from them.
 */
package com.drasalor.myasebp.model.Models;

import app.util.DateFormats;

import com.drasalor.myasebp.model.Models.claims.FendaTecModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * planYears is created only by the FendaTecModel constructor. On instances from the
 * three-argument constructor, addPlanYear throws, and so do the coverage-period methods for HSA or
 * WSA types.
 */
public class NewClaimLineOfBenefitModel {
    private final String name;
    private final Enums.BenefitType benefitType;
    private final Integer memberId;
    private String schoolJurisdiction;
    private List<PlanYear> planYears;
    private String status;
    private String text;
    /**
     * The display flags start as an enabled, selectable, non-warning line; only
     * setWarningsAndAllowed or the setters change them.
     */
    private boolean isWarning = false;
    private boolean isEnabled = true;
    private boolean isSelectable = true;

    public NewClaimLineOfBenefitModel(String name,Integer memberId, Enums.BenefitType benefitType){
        this.name = name;
        this.memberId = memberId;
        this.benefitType = benefitType;
    }

    /**
     * Takes the status and the first plan year from the same model: its start date, its last
     * active date as the end, and its current balance.
     */
    public NewClaimLineOfBenefitModel(String name,Integer memberId, Enums.BenefitType benefitType,String schoolJurisdiction, FendaTecModel fendaTecModel) {
        this.name = name;
        this.benefitType = benefitType;
        this.memberId = memberId;
        this.schoolJurisdiction = schoolJurisdiction;
        this.status = fendaTecModel.getCurrentStatus();
        this.planYears = new ArrayList<>();
        this.planYears.add(new PlanYear(fendaTecModel.getStartDate(),fendaTecModel.getLastActiveDate(), fendaTecModel.getCurrentBalance()));
    }

    /**
     * Appends without checking for duplicates or order; the min and max scans do not depend on
     * list order.
     */
    public void addPlanYear(FendaTecModel fendaTecModel){
        this.planYears.add(new PlanYear(fendaTecModel.getStartDate(),fendaTecModel.getLastActiveDate(), fendaTecModel.getCurrentBalance()));

    }

    public Enums.BenefitType getBenefitType() {
        return benefitType;
    }

    /**
     * Requires a non-null startDate and at least one plan year, because it reads element 0 before
     * scanning for the latest end date.
     */
    public Date getCoveragePeriodMaxDate(Date startDate) {
        if(!isFendaTec()) {
            return null;
        }

        // Truncates the given date to midnight in the JVM default time zone, so the time of day
        // does not affect the comparison below.
        Calendar serviceDate = Calendar.getInstance();
        serviceDate.setTime(startDate);
        serviceDate.set(Calendar.HOUR_OF_DAY, 0);
        serviceDate.set(Calendar.MINUTE, 0);
        serviceDate.set(Calendar.SECOND, 0);
        serviceDate.set(Calendar.MILLISECOND, 0);
        Date min = serviceDate.getTime();

        Date max = getPlanYears().get(0).getEndDate();
        for (PlanYear planYear : getPlanYears()) {
            if(max.getTime() < planYear.getEndDate().getTime()) {
                max = planYear.getEndDate();
            }
        }


        // When the start day begins before the latest plan-year end, the cap becomes the last
        // millisecond of that same day. For example, a start at 14:30 on a day inside the plan
        // years gives 23:59:59.999 that day. A start day at or after the latest end returns that
        // end date unchanged.
        if(min.getTime() < max.getTime()) {
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(min);
            endCal.set(Calendar.HOUR_OF_DAY, 23);
            endCal.set(Calendar.MINUTE, 59);
            endCal.set(Calendar.SECOND, 59);
            endCal.set(Calendar.MILLISECOND, 999);

            max = endCal.getTime();
        }

        return max;
    }

    public Date getCoveragePeriodMinDate() {
        if(!isFendaTec()) {
            return null;
        }

        // Finds the earliest start date across all plan years. On equal dates the earlier list
        // entry is kept, because only a strictly earlier date replaces it.
        Date min = getPlanYears().get(0).getStartDate();
        for (PlanYear planYear : getPlanYears()) {
            if(min.getTime() > planYear.getStartDate().getTime()) {
                min = planYear.getStartDate();
            }
        }

        return min;
    }

    public Integer getIconId() {
        return benefitType.getIconId();
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public List<PlanYear> getPlanYears() {
        return planYears;
    }

    public String getSchoolJurisdiction() {
        return schoolJurisdiction;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isFendaTec(){
        // Only HSA and WSA count; the coverage-period methods check this before touching
        // planYears.
        return benefitType.equals(Enums.BenefitType.HSA) || benefitType.equals(Enums.BenefitType.WSA);
    }

    public boolean isWarning() {
        return isWarning;
    }

    public boolean isWsa() {
        return benefitType.equals(Enums.BenefitType.WSA);
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    /**
     * Changes nothing when the person is covered today. If they are not covered but had coverage
     * in the claiming window, the line stays enabled and gets a warning. Its wording depends on
     * whether personBenefit is the covered member, and it cites the last active month and year in
     * UTC. With no coverage in the window, the line is disabled with a not-covered message.
     * isSelectable is not touched here.
     */
    public void setWarningsAndAllowed(PersonBenefitStatusesModel.BenefitStatusModel benefitStatusModel, ClaimRecipientModel personBenefit) {
        if(!benefitStatusModel.isCoveredToday()) {
            if(benefitStatusModel.hadCoverageInClaimingWindow()) {
                setWarning(true);
                if(personBenefit.isCoveredMember()) {
                    setText(String.format(Locale.CANADA, "You have not had active %s benefits since %s. You may submit this claim but it may not be covered.", getBenefitType().getName(), DateFormats.formatMonthYearUtc(benefitStatusModel.getLastActiveCoverageDate())));
                }
                else {
                    setText(String.format(Locale.CANADA, "%s has not been covered under your %s benefits since %s. You may submit this claim but it may not be covered.", personBenefit.getName(), getBenefitType().getName(), DateFormats.formatMonthYearUtc( benefitStatusModel.getLastActiveCoverageDate())));
                }
            } else {
                setEnabled(false);
                setText(String.format(Locale.CANADA, "%s is not covered under your %s benefits.", personBenefit.getName(), getBenefitType().getName()));
            }
        }
    }

    @Override
    public String toString() {
        return benefitType.toString();
    }

    public static class PlanYear {
        final String planYear;
        final BigDecimal planBalance;
        final Date startDate;
        final Date endDate;

        PlanYear(Date startDate, Date endDate, BigDecimal planBalance) {
            // Formats both dates in GMT with English month names: an unpadded day, a three-letter
            // month and a four-digit year, with the two dates joined by " - ".
            SimpleDateFormat startDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
            startDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            this.planYear = String.format(Locale.ENGLISH,"%s - %s",startDateFormat.format(startDate),startDateFormat.format(endDate));
            this.planBalance = planBalance;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public BigDecimal getPlanBalance() {
            // Returns a copy rounded to two places with banker's rounding on every call, leaving
            // the stored value as given: 10.125 gives 10.12 and 10.135 gives 10.14. planBalance
            // must be non-null.
            return planBalance.setScale(2, RoundingMode.HALF_EVEN);
        }

        public String getPlanYear() {
            return planYear;
        }

        public Date getStartDate() {
            return startDate;
        }
    }
}
