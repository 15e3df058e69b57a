/*
 * Gson-bound record of one over-age dependant: name, certificate number, age, birth date, a
 * turning-21 flag and a list of school years, which getSchoolYears returns newest first.
 */
package com.drasalor.myasebp.model.Models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OverAgeDependantRecord {
    @SerializedName("name")
    private PersonName name;
    @SerializedName("certificateNumber")
    private String certificateNumber;
    @SerializedName("age")
    private int age;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("isTurning21LaterThisYear")
    private boolean isTurning21LaterThisYear;
    /**
     * Starts as an empty list, so an absent key still gives getSchoolYears something to sort. A
     * null from JSON or from setSchoolYears leaves nothing to sort, and getSchoolYears needs the
     * list non-null.
     */
    @SerializedName("schoolYears")
    private List<SchoolYear> schoolYears = new ArrayList<>();

    public OverAgeDependantRecord() {
    }

    public int getAge() {
        return age;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public PersonName getName() {
        return name;
    }

    /**
     * Sorts the stored list in place on every call, so anyone holding the list sees the new order.
     * Each start date must be non-null for compareTo.
     */
    public List<SchoolYear> getSchoolYears() {
        // Newest school year first
        Collections.sort(schoolYears, (a, b) -> b.getStartDate().compareTo(a.getStartDate()));
        return schoolYears;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setName(PersonName name) {
        this.name = name;
    }

    public void setSchoolYears(List<SchoolYear> schoolYears) {
        this.schoolYears = schoolYears;
    }
}
