/*
 * Holds the constants that ExclusionReasonModel matches reason names against by exact spelling.
 */
package com.drasalor.myasebp.model.Models.DalteTro;

public enum ExclusionReasonCode {
    Overpayment,
    Other
}
