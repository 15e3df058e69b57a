/*
 * Gson-bound Model carrying only a display name, from which getSavingsAccountType derives the
 * account kind.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

public class MyBenefitsSavingsAccountHeader implements Model {
    @SerializedName("displayName")
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public Enums.SavingsAccountType getSavingsAccountType() {

        // A case-insensitive match against the TFSA value returns TFSA; any other non-null name,
        // including an empty one, falls back to RRSP.
        return displayName.equalsIgnoreCase(Enums.SavingsAccountType.TFSA.getValue()) ? Enums.SavingsAccountType.TFSA : Enums.SavingsAccountType.RRSP;

    }


    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
