package com.drasalor.myasebp.model.Models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t3.c_2;

public class OverAgeDependantRecord {
    @c_2("name")
    private PersonName name;
    @c_2("certificateNumber")
    private String certificateNumber;
    @c_2("age")
    private int age;
    @c_2("birthDate")
    private String birthDate;
    @c_2("isTurning21LaterThisYear")
    private boolean isTurning21LaterThisYear;
    @c_2("schoolYears")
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
     * Sorts the stored list in place on every call, so the list handed to setSchoolYears is
     * reordered too. A null list or any null startDate throws.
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

    /**
     * Stores the given list itself, not a copy, so the next getSchoolYears call sorts the caller's
     * list.
     */
    public void setSchoolYears(List<SchoolYear> schoolYears) {
        this.schoolYears = schoolYears;
    }
}
