/*
 * Gson-mapped search hit carrying an id, a result type and display text, and also usable as a
 * Model. The constructor sets only the text, so id and resultType remain null until a setter or
 * Gson assigns them.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V1;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OldSearchResultModel implements Serializable, Model {

    @SerializedName("id")
    private String id;

    @SerializedName("resultType")
    private String resultType;

    @SerializedName("text")
    private String text;

    public OldSearchResultModel(String text) {
        this.text = text;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
