/*
 * Holds a name in parts (first, last and middle initial) alongside a full name, all mapped by Gson
 * from the SerializedName keys.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class PersonName {

    @SerializedName("first")
    private String first;

    /**
     * Stored separately from the parts. No code here builds it from them, so setting first or last
     * leaves it unchanged.
     */
    @SerializedName("fullName")
    private String fullName;

    @SerializedName("last")
    private String last;

    @SerializedName("middleInitial")
    private String middleInitial;

    public String getFirst() {
        return first;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLast() {
        return last;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }
}
