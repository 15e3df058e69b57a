package com.drasalor.myasebp.model.Models;

import java.util.List;

import t3.c_2;

/**
 * Groups the covered member with current, previously covered and over-age-declaration dependants.
 * Every field starts null, and nothing here swaps in empty lists.
 */
public class Family {

    @c_2("coveredMember")
    private FamilyDependant coveredMember;

    @c_2("dependants")
    private List<FamilyDependant> dependants;

    @c_2("overAgeDependantsDeclarationsNearingDueDate")
    private List<OverAgeDependantsDeclarationsNearingDueDate> overAgeDependantsDeclarationsNearingDueDate;

    @c_2("previouslyCoveredDependants")
    private List<FamilyDependant> previouslyCoveredDependants;

    public FamilyDependant getCoveredMember() {
        return coveredMember;
    }

    public void setCoveredMember(FamilyDependant coveredMember) {
        this.coveredMember = coveredMember;
    }

    public List<FamilyDependant> getDependants() {
        return dependants;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDependants.
     */
    public void setDependants(List<FamilyDependant> dependants) {
        this.dependants = dependants;
    }

    public List<OverAgeDependantsDeclarationsNearingDueDate> getOverAgeDependantsDeclarationsNearingDueDate() {
        return overAgeDependantsDeclarationsNearingDueDate;
    }

    public void setOverAgeDependantsDeclarationsNearingDueDate(List<OverAgeDependantsDeclarationsNearingDueDate> overAgeDependantsDeclarationsNearingDueDate) {
        this.overAgeDependantsDeclarationsNearingDueDate = overAgeDependantsDeclarationsNearingDueDate;
    }

    public List<FamilyDependant> getPreviouslyCoveredDependants() {
        return previouslyCoveredDependants;
    }

    public void setPreviouslyCoveredDependants(List<FamilyDependant> previouslyCoveredDependants) {
        this.previouslyCoveredDependants = previouslyCoveredDependants;
    }
}
