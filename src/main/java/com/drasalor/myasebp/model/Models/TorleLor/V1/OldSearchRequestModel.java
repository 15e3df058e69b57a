/*
 * Request body holding only the search text, which Gson serializes under the single key
 * searchText.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V1;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OldSearchRequestModel implements Serializable {

    @SerializedName("searchText")
    private final String searchText;

    public OldSearchRequestModel(String text) {
        this.searchText = text;
    }
}
