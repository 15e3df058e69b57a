package com.drasalor.myasebp.model.Models.Contact;

import java.io.Serializable;

import t3.c_2;

/**
 * Has no setters, so fields are only filled from outside; each getter may return null.
 */
public class EfapContactNumber implements Serializable {

    @c_2("internationalPhoneNumber")
    private String internationalPhoneNumber;

    @c_2("language")
    private String language;

    @c_2("phoneNumber")
    private String phoneNumber;

    @c_2("ttyPhoneNumber")
    private String ttyPhoneNumber;

    public String getInternationalPhoneNumber() {
        return internationalPhoneNumber;
    }

    public String getLanguage() {
        return language;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTtyPhoneNumber() {
        return ttyPhoneNumber;
    }
}
