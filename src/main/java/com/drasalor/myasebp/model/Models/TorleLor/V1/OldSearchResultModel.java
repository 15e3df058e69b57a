package com.drasalor.myasebp.model.Models.TorleLor.V1;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import t3.c_2;

/**
 * Only text is set by the constructor; id and resultType stay null until set.
 */
public class OldSearchResultModel implements Serializable, Model {

    @c_2("id")
    private String id;

    @c_2("resultType")
    private String resultType;

    @c_2("text")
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
