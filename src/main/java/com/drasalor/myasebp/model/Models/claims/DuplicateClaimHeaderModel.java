/*
 * Carries no data; its type alone marks its place among Model items.
 */
package com.drasalor.myasebp.model.Models.claims;

@SuppressWarnings("unused")
public class DuplicateClaimHeaderModel implements Model {
    public DuplicateClaimHeaderModel() {
    }
}
