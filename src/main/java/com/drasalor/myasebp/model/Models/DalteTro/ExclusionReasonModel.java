/*
 * Holds one exclusion reason as an id and a name, read from and written to JSON by Gson under the
 * names given. Equality and hashing both use the id and the name together, so two reasons are
 * equal only when both values agree, with null matching null.
 */
package com.drasalor.myasebp.model.Models.DalteTro;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ExclusionReasonModel implements Serializable {

    @SerializedName("exclusionReasonId")
    private final Integer exclusionReasonId;

    @SerializedName("exclusionReasonName")
    private final String exclusionReasonName;

    public ExclusionReasonModel(Integer exclusionReasonId, String exclusionReasonName) {
        this.exclusionReasonId = exclusionReasonId;
        this.exclusionReasonName = exclusionReasonName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        ExclusionReasonModel that = (ExclusionReasonModel) other;
        if (!Objects.equals(exclusionReasonId, that.exclusionReasonId))
            return false;
        return Objects.equals(exclusionReasonName, that.exclusionReasonName);
    }

    /**
     * Matches the stored name to a constant by exact, case-sensitive spelling. "Overpayment" gives
     * Overpayment, while "overpayment" or any other unknown name makes valueOf throw
     * IllegalArgumentException, and a null name throws NullPointerException.
     */
    public ExclusionReasonCode getExclusionReason() {
        return ExclusionReasonCode.valueOf(exclusionReasonName);

    }

    @Override
    public int hashCode() {
        // A null id or name adds 0, so an id of null and a name of null hash to 0.
        int result = exclusionReasonId != null ? exclusionReasonId.hashCode() : 0;
        result = 31 * result + (exclusionReasonName != null ? exclusionReasonName.hashCode() : 0);
        return result;
    }
}
