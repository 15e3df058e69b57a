package com.drasalor.myasebp.model.Models;

import java.util.Date;

import json.JsonName;

/**
 * Has no setters, so each field stays null unless filled through the annotated fields.
 */
public class EmailConfirmationDetails
{

    public EmailConfirmationDetails()
    {
    }

    public Date getCreationDateUtc()
    {
        return _creationDateUtc;
    }

    public String getEmailAddress()
    {
        return _emailAddress;
    }

    public Date getExpirationDateUtc()
    {
        return _expirationDateUtc;
    }

    public String getNewEmailAddress()
    {
        return _newEmailAddress;
    }

    @JsonName("creationDateUtc")
    private Date _creationDateUtc;
    @JsonName("emailAddress")
    private String _emailAddress;
    @JsonName("expirationDateUtc")
    private Date _expirationDateUtc;
    @JsonName("newEmailAddress")
    private String _newEmailAddress;
}
