/*
 * Holds only the full name, read and written directly.
 */
package com.drasalor.myasebp.model.Models;

/**
 * One province or state of a CountryModel. The fields are public, like CountryModel's.
 */
public class ProvinceModel {

    public String fullName;
}
