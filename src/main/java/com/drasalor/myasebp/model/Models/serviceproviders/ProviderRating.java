/*
 * Gson-mapped rating summary holding a visibility flag and counts of positive and negative
 * ratings, all with getters and setters. The primitive fields read 0 or false when their keys are
 * missing from the JSON.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderRating {
    @SerializedName("showProviderRating")
    @Expose
    private boolean showProviderRating;

    @SerializedName("negativeCount")
    @Expose
    private int negativeCount;

    @SerializedName("positiveCount")
    @Expose
    private int positiveCount;

    public int getNegativeCount() {
        return negativeCount;
    }

    public int getPositiveCount() {
        return positiveCount;
    }

    public void setNegativeCount(int negativeCount) {
        this.negativeCount = negativeCount;
    }

    public void setPositiveCount(int positiveCount) {
        this.positiveCount = positiveCount;
    }

    public void setShowProviderRating(boolean showProviderRating) {
        this.showProviderRating = showProviderRating;
    }

    /**
     * Reads the value mapped from the "showProviderRating" key.
     */
    public boolean shouldShowProviderRating() {
        return showProviderRating;
    }
}
