/*
 * Read-only text and URL pair filled by Gson. Serializable lets it travel in an Intent or Bundle,
 * and Model lets it appear as a list row.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V1;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A link shown under a drug's details: the text to show and the URL it opens.
 */
public class OldDrugLinkModel implements Serializable, Model {

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
