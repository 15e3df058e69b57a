/*
 * Represents one possible claim recipient as an immutable name and certificate number, with an
 * optional terminated flag and member type.
 */
package com.drasalor.myasebp.model.Models;

public class ClaimRecipientModel {
    private final String certificateNumber;
    private final boolean isTerminated;
    private final String name;

    private final String type;

    /**
     * Leaves type null and isTerminated false.
     */
    public ClaimRecipientModel(String name, String certificateNumber){
        this(name, certificateNumber, false, null);
    }

    public ClaimRecipientModel(String name, String certificateNumber, boolean isTerminated, String type) {
        this.name = name;
        this.certificateNumber = certificateNumber;
        this.isTerminated = isTerminated;
        this.type = type;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getName() {
        return name;
    }

    /**
     * Needs a non-null type, which the two-argument constructor never sets. It matches "self" in
     * any case.
     */
    public boolean isCoveredMember(){
        return type.equalsIgnoreCase("self");
    }

    public boolean isTerminated(){ return isTerminated;}

    /**
     * Makes string conversion show the name alone.
     */
    @Override
    public String toString() {
        return getName();
    }
}
