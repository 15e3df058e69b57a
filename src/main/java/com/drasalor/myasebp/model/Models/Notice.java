/*
 * Gson-bound notice record with an id, title, text, link, display window, priority, publication
 * flag and audit timestamps. It is exposed through plain getters and setters with no validation or
 * derived logic.
 */
package com.drasalor.myasebp.model.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Notice {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    /**
     * The four Date fields are parsed by Gson, so their JSON strings must match the configured
     * date format; absent keys leave them null.
     */
    @SerializedName("startDateTime")
    private Date startDateTime;
    @SerializedName("endDateTime")
    private Date endDateTime;
    private boolean isRead;
    @SerializedName("isPublished")
    private boolean isPublished;
    /**
     * Primitive int with no range check here. An absent key leaves it at 0, as it does for id, so
     * 0 cannot be told apart from a real zero.
     */
    @SerializedName("priority")
    private int priority;
    @SerializedName("createdDateTime")
    private Date createdDateTime;
    @SerializedName("modifiedDateTime")
    private Date modifiedDateTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public Date getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setModifiedDateTime(Date modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }
}
