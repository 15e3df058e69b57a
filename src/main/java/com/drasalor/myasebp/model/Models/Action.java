package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * Has only getters, so fields stay null unless set without a Java call. Colour and icon are kept
 * as raw strings and not parsed here.
 */
public class Action {
    @c_2("actionType")
    private String actionType;
    @c_2("body")
    private String body;
    @c_2("callToActionDestination")
    private String callToActionDestination;
    @c_2("callToActionTitle")
    private String callToActionTitle;
    @c_2("highlightColorLightMode")
    private String highlightColorLightMode;
    @c_2("icon")
    private String icon;
    @c_2("title")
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
