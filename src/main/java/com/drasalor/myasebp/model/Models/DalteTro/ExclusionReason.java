/*
 * Names two exclusion reasons: an overpayment, or any other cause.
 */
package com.drasalor.myasebp.model.Models.DalteTro;

public enum ExclusionReason {
    Overpayment,
    Other
}
