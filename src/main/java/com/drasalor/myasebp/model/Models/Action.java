/*
 * Read-only JSON model of an action item: its type, title, body, icon, light-mode highlight color,
 * and a call-to-action title and destination. It has no setters or constructor arguments, so the
 * fields are filled through deserialization and stay null for keys absent from the JSON.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class Action {
    @SerializedName("actionType")
    private String actionType;
    @SerializedName("body")
    private String body;
    @SerializedName("callToActionDestination")
    private String callToActionDestination;
    @SerializedName("callToActionTitle")
    private String callToActionTitle;
    @SerializedName("highlightColorLightMode")
    private String highlightColorLightMode;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;

    public String getActionType() {
        return actionType;
    }

    public String getBody() {
        return body;
    }

    public String getCallToActionDestination() {
        return callToActionDestination;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public String getHighlightColorLightMode() {
        return highlightColorLightMode;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
