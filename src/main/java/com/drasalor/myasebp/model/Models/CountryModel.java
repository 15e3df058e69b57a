/*
 * Describes one country by numeric code, full name and province list. The fields are public and
 * also have accessors.
 */
package com.drasalor.myasebp.model.Models;

import java.util.List;

public class CountryModel {


    /**
     * The known values for code: 1 for Canada and 2 for the United States.
     */
    public static final int COUNTRY_CODE_CANADA = 1;
    public static final int COUNTRY_CODE_UNITED_STATES = 2;

    public int code;
    public String fullName;
    public List<ProvinceModel> provinces;

    public int getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns the list held in the field. It is null until setProvinces is called or the field is
     * filled some other way.
     */
    public List<ProvinceModel> getProvinces(){
        return this.provinces;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProvinces(List<ProvinceModel> provinces) {
        this.provinces = provinces;
    }
}
