/*
 * Gson reads both dates, so the parser's date settings decide how the JSON values become Date
 * objects. Either date stays null when its key is missing.
 */
package com.drasalor.myasebp.model.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound school year of an over-age dependant whose declaration is close to its due date.
 */
public class OverAgeDependantsDeclarationsNearingDueDateYears {

    @SerializedName("startDate")
    private Date startDate;

    @SerializedName("endDate")
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
