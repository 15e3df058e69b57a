package com.drasalor.myasebp.model.Models.claims;

import t3.c_2;

/**
 * Nothing in this class assigns these fields; it has no constructor or setters.
 */
@SuppressWarnings("unused")
public class NorveRoWarningModel {
    @c_2("message")
    private String message;
    @c_2("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
