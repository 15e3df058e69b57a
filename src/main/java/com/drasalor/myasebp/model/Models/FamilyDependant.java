/*
 * Describes one family member as Gson reads it from JSON: birth date, certificate number, name,
 * relationship type, an over-age record, and flags for declaration editing, an undeclared school
 * year and previous coverage. Besides plain getters and setters it derives one value, the age in
 * whole years, from the stored birth date string.
 */
package com.drasalor.myasebp.model.Models;

import java.time.LocalDate;
import java.time.Period;

import com.google.gson.annotations.SerializedName;

public class FamilyDependant {

    /**
     * Kept as the raw JSON string and parsed only inside getAge, so a malformed value is accepted
     * here and fails only when the age is asked for.
     */
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("canEditDeclarations")
    private boolean canEditDeclarations;

    @SerializedName("certificateNumber")
    private String certificateNumber;

    @SerializedName("hasNotDeclaredSchoolYear")
    private boolean hasNotDeclaredSchoolYear;

    @SerializedName("isPreviouslyCoveredDependant")
    private boolean isPreviouslyCoveredDependant;

    @SerializedName("name")
    private PersonName name;

    @SerializedName("overAgeDependantRecord")
    private OverAgeDependantRecord overAgeDependantRecord;

    @SerializedName("relationshipType")
    private String relationshipType;

    /**
     * Parses birthDate with LocalDate.parse, which expects ISO year-month-day form and throws
     * DateTimeParseException otherwise, then counts complete years up to today in the system
     * default time zone. A missing birth date returns -1. Only whole years count, so on the day
     * before a tenth birthday the result is 9. A birth date in the future gives zero or a negative
     * number.
     */
    public int getAge() {
        if (birthDate != null) {
            LocalDate localBirthDate = LocalDate.parse(birthDate);
            LocalDate now = LocalDate.now();
            Period diff = Period.between(localBirthDate, now);
            return diff.getYears();
        }
        return -1;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public PersonName getName() {
        return name;
    }

    public OverAgeDependantRecord getOverAgeDependantRecord() {
        return overAgeDependantRecord;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public boolean isCanEditDeclarations() {
        return canEditDeclarations;
    }

    public boolean isHasNotDeclaredSchoolYear() {
        return hasNotDeclaredSchoolYear;
    }

    public boolean isPreviouslyCoveredDependant() {
        return isPreviouslyCoveredDependant;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCanEditDeclarations(boolean canEditDeclarations) {
        this.canEditDeclarations = canEditDeclarations;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setHasNotDeclaredSchoolYear(boolean hasNotDeclaredSchoolYear) {
        this.hasNotDeclaredSchoolYear = hasNotDeclaredSchoolYear;
    }

    public void setName(PersonName name) {
        this.name = name;
    }

    public void setOverAgeDependantRecord(OverAgeDependantRecord overAgeDependantRecord) {
        this.overAgeDependantRecord = overAgeDependantRecord;
    }

    public void setPreviouslyCoveredDependant(boolean previouslyCoveredDependant) {
        isPreviouslyCoveredDependant = previouslyCoveredDependant;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }
}
