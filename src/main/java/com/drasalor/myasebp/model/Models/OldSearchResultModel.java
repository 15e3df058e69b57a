/*
 * Holds one result of the older search: an id, a result type and display text, filled by Gson from
 * the annotated keys. The constructor sets only the text, so id and resultType stay null until
 * they are set or parsed from JSON.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OldSearchResultModel implements Serializable, Model {
    @SerializedName("id")
    private String id;

    @SerializedName("resultType")
    private String resultType;

    @SerializedName("text")
    private String text;

    public OldSearchResultModel(String newText) {
        text = newText;
    }

    public String getId() {
        return id;
    }

    public String getResultType() {
        return resultType;
    }

    public String getText() {
        return text;
    }

    public void setId(String newId) {
        id = newId;
    }

    public void setResultType(String newResultType) {
        resultType = newResultType;
    }

    public void setText(String newText) {
        text = newText;
    }
}
