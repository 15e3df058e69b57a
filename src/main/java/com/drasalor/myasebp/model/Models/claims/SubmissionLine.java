/*
 * One display line of a claim submission read from JSON: sign, text and amount arrive as strings,
 * with two flags beside them.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.google.gson.annotations.SerializedName;

public class SubmissionLine {
    @SerializedName(value="sign")
    public String sign;

    @SerializedName(value="text")
    public String text;

    @SerializedName(value="amount")
    public String amount;

    @SerializedName(value="showMore")
    public boolean showMore;

    @SerializedName(value="hasTransferred")
    public boolean hasTransferred;
}
