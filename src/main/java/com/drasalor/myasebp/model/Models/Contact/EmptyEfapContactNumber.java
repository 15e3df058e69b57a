/*
 * Null-object variant of EfapContactNumber: every getter returns an empty string and ignores the
 * inherited fields, so callers need no null checks.
 */
package com.drasalor.myasebp.model.Models.Contact;

public class EmptyEfapContactNumber extends EfapContactNumber {

    @Override
    public String getInternationalPhoneNumber() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public String getTtyPhoneNumber() {
        return "";
    }
}
