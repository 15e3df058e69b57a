/*
 * Carries the subject, message and preferred contact method of a contact form. Each field starts
 * as null until it is set.
 */
package com.drasalor.myasebp.model.Models;

public class ContactUsModel {

    private String subject = null;
    private String message = null;
    private String preferredContactMethod = null;


    public String getMessage() {
        return message;
    }
    public String getPreferredContactMethod() {
        return preferredContactMethod;
    }
    public String getSubject() {
        return subject;
    }
    public void setMessage(String message) { this.message = message; }
    public void setPreferredContactMethod(String preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }

}
