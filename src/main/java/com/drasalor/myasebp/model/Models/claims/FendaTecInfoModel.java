/*
 * Plain Gson-bound holder for three strings, category, plan year and subcategory, each read back
 * unchanged; the plan year is kept as text, not as a number.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.google.gson.annotations.SerializedName;

public class FendaTecInfoModel {
    @SerializedName("category")
    private String category;
    @SerializedName("planYear")
    private String planYear;
    @SerializedName("subCategory")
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
