/*
 * Models a person as read from JSON: identity and name fields, contact details, a masked insurance
 * number, group and section codes, lists of dependants and memberships, and two inner classes for
 * status flags and death details. Most methods return fields unchanged. getMemberships substitutes
 * an empty list for null, accessExpired reads one status flag, and hasFendaTecHistory asks
 * ListUtils whether any membership had either of two coverages. Fields no constructor sets are
 * filled by Gson through their SerializedName keys or, for a few, by setters.
 */
package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonModel implements Serializable {

    @SerializedName("address")
    private String address;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("maskedSocialInsuranceNumber")
    private String maskedSocialInsuranceNumber;

    @SerializedName("personStatus")
    private PersonStatus personStatus;

    /**
     * Primitive, so JSON without this key leaves it false.
     */
    @SerializedName("shouldShowTorleLor")
    private boolean shouldShowTorleLor;

    /**
     * An inner class rather than a static nested one, so plain Java code can create one only
     * through an enclosing PersonModel. Java serialisation of a PersonStatus also writes that
     * enclosing object. Its fields are public and mutable.
     */
    public class PersonStatus implements Serializable {

        @SerializedName("hasNoActiveOwnedMembership")
        public boolean hasNoActiveOwnedMembership;

        @SerializedName("isCanceled")
        public boolean isCanceled;

        @SerializedName("isDependant")
        public boolean isDependant;

        @SerializedName("isEfapMember")
        public boolean isEfapMember;

        @SerializedName("isHeadOffice")
        public boolean isHeadOffice;

        @SerializedName("isMember")
        public boolean isMember;

        @SerializedName("isMyDrasalorAccessExpired")
        public boolean isMyDrasalorAccessExpired;

        @SerializedName("isPermanentlyDisabled")
        public boolean isPermanentlyDisabled;

        @SerializedName("isTemporarilyDisabled")
        public boolean isTemporarilyDisabled;

        @SerializedName("myDrasalorAccessExpiresAtEndOfThisDay")
        public Date myDrasalorAccessExpiresAtEndOfThisDay;
    }

    /**
     * Private, and read only by accessExpired.
     */
    private PersonStatus getPersonStatus()
    {
        return personStatus;
    }

    /**
     * Returns only the server's flag and does not compare myDrasalorAccessExpiresAtEndOfThisDay with
     * the current date. It needs personStatus to be present, since a null status throws
     * NullPointerException.
     */
    public boolean accessExpired()
    {
        PersonModel.PersonStatus status = getPersonStatus();

        return status.isMyDrasalorAccessExpired;
    }

    @SerializedName("drasalorId")
    private String drasalorId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("idIssueDate")
    private Date idIssueDate;

    @SerializedName("dependants")
    private List<DependantModel> dependants;

    @SerializedName("memberships")
    private List<MembershipModel> memberships;

    @SerializedName("groupCode")
    private String groupCode;

    @SerializedName("sectionCode")
    private String sectionCode;

    @SerializedName("deathDetails")
    private DeathDetails deathDetails;

    /**
     * Also an inner class, so it has the same need for an enclosing PersonModel. It reaches the
     * ten-argument constructor as a ready-made object.
     */
    public class DeathDetails implements Serializable {
        @SerializedName("deathDate")
        public Date deathDate;

        @SerializedName("deathNote")
        public String deathNote;

        @SerializedName("isDeceased")
        public boolean isDeceased;
    }

    /**
     * Leaves every field null or false. getMemberships still returns an empty list for the null
     * memberships.
     */
    public PersonModel()
    {

    }

    /**
     * Does not set address, emailAddress, maskedSocialInsuranceNumber, personStatus or
     * shouldShowTorleLor, so these stay null or false. accessExpired therefore throws on an
     * instance built this way.
     */
    public PersonModel(String drasalorId, String firstName, String lastName, String fullName, Date idIssueDate, List<DependantModel> dependants, List<MembershipModel> memberships, String groupCode, String sectionCode, DeathDetails deathDetails)
    {
        this.drasalorId = drasalorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.idIssueDate = idIssueDate;
        this.dependants = dependants;
        this.memberships = memberships;
        this.groupCode = groupCode;
        this.sectionCode = sectionCode;
        this.deathDetails = deathDetails;
    }

    public String getAddress() {
        return address;
    }

    public String getDrasalorId() {
        return drasalorId;
    }

    public DeathDetails getDeathDetails() {
        return deathDetails;
    }

    public List<DependantModel> getDependants() {
        return dependants;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public Date getIdIssueDate() {
        return idIssueDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaskedSocialInsuranceNumber() {
        return maskedSocialInsuranceNumber;
    }

    /**
     * The empty list is a new ArrayList made on each call and never stored, so items added to it
     * are lost; setMemberships is the way to store a list. A non-null list is returned as is, so
     * changes to it reach this object.
     */
    public List<MembershipModel> getMemberships() {
        if(this.memberships == null){
            return new ArrayList<MembershipModel>();
        }
        return  memberships;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    /**
     * Passes the raw memberships field, not getMemberships, so a null list reaches
     * ListUtils.anyMatch as null. The predicate is true for a membership whose getHadHsaCoverage
     * or getHadWsaCoverage is true. The Throwable in the signature makes every caller catch or
     * declare it.
     */
    public boolean hasFendaTecHistory() throws Throwable {
        return ListUtils.anyMatch(memberships,
                m-> m.getHadHsaCoverage() || m.getHadWsaCoverage());
    }

    /**
     * Named like the field, with no get or is prefix. It is false when the JSON lacked the key.
     */
    public boolean shouldShowTorleLor() {
        return shouldShowTorleLor;
    }

    public void setDependants(List<DependantModel> dependants) {
        this.dependants = dependants;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaskedSocialInsuranceNumber(String maskedSocialInsuranceNumber) {
        this.maskedSocialInsuranceNumber = maskedSocialInsuranceNumber;
    }

    public void setMemberships(List<MembershipModel> memberships) {
        this.memberships = memberships;
    }

}
