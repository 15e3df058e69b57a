/*
 * Carries the coverage block of a drug details response, which DrugDetailsViewModel holds in its
 * coverage field. Gson sets the five strings by their JSON keys, and the accessors pass them
 * through with no checks or defaults.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.google.gson.annotations.SerializedName;

public class DrugCoverageViewModel {

    /**
     * The dynamic and static descriptions are kept apart and nothing here joins them, so a caller
     * that shows both must combine them itself.
     */
    @SerializedName("descriptionDynamic")
    private String descriptionDynamic;

    @SerializedName("descriptionStatic")
    private String descriptionStatic;

    @SerializedName("moreInfoLink")
    private String moreInfoLink;

    @SerializedName("outcome")
    private String outcome;

    @SerializedName("title")
    private String title;

    public String getDescriptionDynamic() {
        return descriptionDynamic;
    }

    public String getDescriptionStatic() {
        return descriptionStatic;
    }

    public String getMoreInfoLink() {
        return moreInfoLink;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getTitle() {
        return title;
    }

    public void setDescriptionDynamic(String descriptionDynamic) {
        this.descriptionDynamic = descriptionDynamic;
    }

    public void setDescriptionStatic(String descriptionStatic) {
        this.descriptionStatic = descriptionStatic;
    }

    public void setMoreInfoLink(String moreInfoLink) {
        this.moreInfoLink = moreInfoLink;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
