package com.drasalor.myasebp.model.Models.TorleLor.V1;

import java.io.Serializable;

import t3.c_2;

/**
 * searchText has no getter and is fixed at construction.
 */
public class OldSearchRequestModel implements Serializable {

    @c_2("searchText")
    private final String searchText;

    public OldSearchRequestModel(String text) {
        this.searchText = text;
    }
}
