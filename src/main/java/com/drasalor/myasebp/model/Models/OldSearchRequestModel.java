/*
 * Wraps the search text for an older search request in one final field that only the constructor
 * sets.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OldSearchRequestModel implements Serializable {

    @SerializedName("searchText")
    private final String searchText;

    public OldSearchRequestModel(String searchText) {
        this.searchText = searchText;
    }
}
