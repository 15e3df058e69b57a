package com.drasalor.myasebp.model.Models;

import java.util.Date;

import t3.c_2;

/**
 * id and priority default to 0 and the flags to false. The Date fields default to null, so callers
 * comparing times must handle that.
 */
public class Notice {
    @c_2("id")
    private int id;
    @c_2("title")
    private String title;
    @c_2("text")
    private String text;
    @c_2("url")
    private String url;
    @c_2("startDateTime")
    private Date startDateTime;
    @c_2("endDateTime")
    private Date endDateTime;
    private boolean isRead;
    @c_2("isPublished")
    private boolean isPublished;
    @c_2("priority")
    private int priority;
    @c_2("createdDateTime")
    private Date createdDateTime;
    @c_2("modifiedDateTime")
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
