package com.drasalor.myasebp.model;

import t3.c_2;

/**
 * Pairs the new email address with the password. Both fields are public and also have setters.
 */
public class EmailUpdateRequest {
    @c_2("newEmailAddress")
    public String newEmailAddress;
    @c_2("password")
    public String password;

    public void setNewEmailAddress(String newEmailAddress) {
        this.newEmailAddress = newEmailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
