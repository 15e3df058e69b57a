/*
 * Carries the coverage block of a drug details response as five strings that Gson maps from the
 * keys in the @SerializedName annotations. DrugDetailsViewModel holds one instance in its coverage
 * field. No value is checked or converted, so outcome stays raw text rather than an enum. Any key
 * missing from the JSON leaves its field null.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class DrugCoverageViewModel {
    @SerializedName("descriptionDynamic")
    private String descriptionDynamic;

    @SerializedName("descriptionStatic")
    private String descriptionStatic;

    /**
     * The annotation key, not the field name, decides the JSON mapping. Renaming this field keeps
     * parsing intact, but changing the annotation string stops the value from being read.
     */
    @SerializedName("moreInfoLink")
    private String moreInfoLink;

    @SerializedName("outcome")
    private String outcome;

    @SerializedName("title")
    private String title;

    public String getDescriptionDynamic() {
        return this.descriptionDynamic;
    }

    public String getDescriptionStatic() {
        return this.descriptionStatic;
    }

    public String getMoreInfoLink() {
        return this.moreInfoLink;
    }

    public String getOutcome() {
        return this.outcome;
    }

    public String getTitle() {
        return this.title;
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
