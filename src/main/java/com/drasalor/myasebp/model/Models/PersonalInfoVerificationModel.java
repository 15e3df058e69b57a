/*
 * Records whether a verification is due, with the due date and last completion kept as unparsed
 * strings and mapped by Gson. The constructor takes isDue first, then dueDate and lastCompleted.
 * isDue is a primitive, so it reads false when the key is missing.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoVerificationModel {

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("isDue")
    private boolean isDue;

    @SerializedName("lastCompleted")
    private String lastCompleted;

    public PersonalInfoVerificationModel(boolean isDue, String dueDate, String lastCompleted) {
        this.isDue = isDue;
        this.dueDate = dueDate;
        this.lastCompleted = lastCompleted;
    }

    public String getDueDate() {
        return dueDate;
    }

    public boolean getIsDue() {
        return isDue;
    }

    public String getLastCompleted() {
        return lastCompleted;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setIsDue(boolean isDue) {
        this.isDue = isDue;
    }

    public void setLastCompleted(String lastCompleted) {
        this.lastCompleted = lastCompleted;
    }
}
