package com.drasalor.myasebp.model.Models;

import e7.JsonField;

/**
 * Coverage block held by DrugDetailsViewModel. All fields are kept as plain strings. Outcome is
 * not mapped to an enum here, unlike the coverage icon in OldDrugDetailsModel.
 */
public class DrugCoverageViewModel {
    @JsonField("descriptionDynamic")
    private String descriptionDynamic;

    @JsonField("descriptionStatic")
    private String descriptionStatic;

    @JsonField("moreInfoLink")
    private String moreInfoLink;

    @JsonField("outcome")
    private String outcome;

    @JsonField("title")
    private String title;

    public String getDescriptionDynamic() {
        return this.descriptionDynamic;
    }

    public String getDescriptionStatic() {
        return this.descriptionStatic;
    }

    /**
     * Returned exactly as stored; nothing here checks that it is a well-formed link.
     */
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
