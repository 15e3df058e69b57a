/*
 * Describes one resource entry: a title, a description, link text and link address, an image file
 * name and a visibility flag. Every field is final and set once in the constructor, so an instance
 * cannot change after it is created. ResourcesViewModel reads getShowResource to decide which
 * entries it returns.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResourceViewModel implements Serializable
{
    public String getDescription() {
        return description;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean getShowResource() {
        return showResource;
    }

    @SerializedName("showResource")
    private final boolean showResource;

    public String getTitle() {
        return title;
    }

    @SerializedName("title")
    private final String title;

    @SerializedName("description")
    private final String description;

    @SerializedName("linkUrl")
    private final String linkUrl;

    @SerializedName("linkText")
    private final String linkText;

    @SerializedName("imageFileName")
    private final String imageFileName;

    /**
     * Arguments are stored as given, so any of the strings may be null.
     */
    public ResourceViewModel(boolean showResource, String title, String description, String linkUrl, String linkText, String imageFileName) {
        this.showResource = showResource;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
        this.imageFileName = imageFileName;
    }
}
