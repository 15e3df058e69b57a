/*
 * Gson-bound pair of strings, a title and a message, for the warning held by a claim submission.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NorveRoWarningModel {
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
