/*
 * Holds a family's coverage data as Gson maps it from JSON: the covered member and current
 * dependants as FamilyDependant records, previously covered dependants in a separate list, and
 * over-age dependant declarations nearing their due date. Every member is a plain getter or setter
 * with no checks or derived values. With no declared constructor, Gson builds it through the
 * implicit no-argument one, so a list whose key is absent stays null, not empty.
 */
package com.drasalor.myasebp.model.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Family {

    @SerializedName("coveredMember")
    private FamilyDependant coveredMember;

    @SerializedName("dependants")
    private List<FamilyDependant> dependants;

    @SerializedName("overAgeDependantsDeclarationsNearingDueDate")
    private List<OverAgeDependantsDeclarationsNearingDueDate> overAgeDependantsDeclarationsNearingDueDate;

    /**
     * Kept apart from dependants; nothing here keeps the two lists disjoint or in step with each
     * dependant's own previously-covered flag.
     */
    @SerializedName("previouslyCoveredDependants")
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
