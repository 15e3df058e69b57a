package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * Immutable: both fields are final and set only in the constructor. The institution number is a
 * String, so leading zeros survive.
 */
public class Bank {
    @c_2("institutionNumber")
    private final String institutionNumber;
    @c_2("name")
    private final String name;

    public Bank(String institutionNumber, String name) {
        this.institutionNumber = institutionNumber;
        this.name = name;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getName() {
        return name;
    }
}
