/*
 * Read-only pair filled by Gson; with no setters or constructor, only deserialization sets the
 * fields.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A link shown under a benefit section: the text to show and the URL it opens.
 */
public class Link {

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
