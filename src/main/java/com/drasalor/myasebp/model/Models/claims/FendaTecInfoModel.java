package com.drasalor.myasebp.model.Models.claims;

import t3.c_2;

/**
 * All three values are strings as held; planYear is not parsed to a number here.
 */
public class FendaTecInfoModel {
    @c_2("category")
    private String category;
    @c_2("planYear")
    private String planYear;
    @c_2("subCategory")
    private String subCategory;

    public String getCategory() {
        return category;
    }

    public String getPlanYear() {
        return planYear;
    }

    public String getSubCategory() {
        return subCategory;
    }
}
