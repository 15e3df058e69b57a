package com.drasalor.myasebp.model.Models;

import e7.JsonField;

import java.io.Serializable;

/**
 * searchText is set only by the constructor, cannot change, and has no getter.
 */
public class OldSearchRequestModel implements Serializable {

    @JsonField("searchText")
    private final String searchText;

    public OldSearchRequestModel(String searchText) {
        this.searchText = searchText;
    }
}
