/*
 * Exposes the allowsSavings JSON flag through getAllowSavings, and it stays false when the key is
 * absent.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class PlanYearSummary {

    @SerializedName("allowsSavings")
    private boolean allowsSavings;

    public boolean getAllowSavings() {
        return allowsSavings;
    }
}
