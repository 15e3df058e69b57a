/*
 * Gson-bound top-level payload: a list of membership sections and a flag read from the
 * showEfapInfo key. The four contains methods each pass the section list and a predicate to
 * ListUtils.anyMatch. Every predicate rests on the section's jurisdiction-name and status checks.
 */
package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsViewModel {
    @SerializedName("membershipBenefitsSections")
    private List<MyBenefitsMembershipBenefitsSection> myBenefitsMembershipBenefitsSections;
    @SerializedName("showEfapInfo")
    private boolean showEFAPInfo;


    /**
     * Both tests must hold for the same section. An active MY_RETIREE section plus an inactive
     * DRASALOR section makes this false, while containsDrasalorBenefits is true.
     */
    public boolean containsActiveDrasalorBenefits() throws Throwable {
        return ListUtils.anyMatch(getMyBenefitsMembershipBenefitsSections(), (i) -> i.isDrasalorBenefitPlan() && i.isActive());
    }

    public boolean containsActiveMyRetireeBenefits() throws Throwable {
        return ListUtils.anyMatch(getMyBenefitsMembershipBenefitsSections(), (i) -> i.isMyRetireeBenefitPlan() && i.isActive());
    }

    /**
     * The throws Throwable clause forces every caller to catch or declare Throwable.
     */
    public boolean containsDrasalorBenefits() throws Throwable {
        return ListUtils.anyMatch(getMyBenefitsMembershipBenefitsSections(),  MyBenefitsMembershipBenefitsSection::isDrasalorBenefitPlan);
    }

    public boolean containsMyRetireeBenefits() throws Throwable {
        return ListUtils.anyMatch(getMyBenefitsMembershipBenefitsSections(),  MyBenefitsMembershipBenefitsSection::isMyRetireeBenefitPlan);
    }

    public List<MyBenefitsMembershipBenefitsSection> getMyBenefitsMembershipBenefitsSections() {
        return myBenefitsMembershipBenefitsSections;
    }

    public void setMyBenefitsMembershipBenefitsSections(List<MyBenefitsMembershipBenefitsSection> myBenefitsMembershipBenefitsSections) {
        this.myBenefitsMembershipBenefitsSections = myBenefitsMembershipBenefitsSections;
    }

    public void setShowEFAPInfo(boolean showEFAPInfo) {
        this.showEFAPInfo = showEFAPInfo;
    }

    public boolean showEFAPInfo() {
        return showEFAPInfo;
    }
}
