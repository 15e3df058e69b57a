/*
 * Gson-bound wrapper that maps the JSON dependants array onto a list of OverAgeDependantRecord.
 * The field is public, and it is also reachable through its getter and setter.
 */
package com.drasalor.myasebp.model.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OverAgeDependants {
    @SerializedName("dependants")
    public List<OverAgeDependantRecord> overAgeDependantRecords;

    public List<OverAgeDependantRecord> getOverAgeDependantRecords() {
        return overAgeDependantRecords;
    }

    public void setOverAgeDependantRecords(List<OverAgeDependantRecord> overAgeDependantRecords) {
        this.overAgeDependantRecords = overAgeDependantRecords;
    }
}
