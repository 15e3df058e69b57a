package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import t3.c_2;

/**
 * All fields are final and set once in the constructor, and there are no setters, so an instance
 * never changes after construction.
 */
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

    /**
     * ResourcesViewModel filters on this flag; false keeps the resource out of
     * getResourcesToDisplay.
     */
    public boolean getShowResource() {
        return showResource;
    }

    @c_2("showResource")
    private final boolean showResource;

    public String getTitle() {
        return title;
    }

    @c_2("title")
    private final String title;

    @c_2("description")
    private final String description;

    @c_2("linkUrl")
    private final String linkUrl;

    @c_2("linkText")
    private final String linkText;

    @c_2("imageFileName")
    private final String imageFileName;

    public ResourceViewModel(boolean showResource, String title, String description, String linkUrl, String linkText, String imageFileName) {
        this.showResource = showResource;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
        this.imageFileName = imageFileName;
    }
}
