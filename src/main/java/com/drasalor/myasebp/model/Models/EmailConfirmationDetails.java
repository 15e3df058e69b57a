/*
 * Holds an email confirmation's current and new address with its creation and expiration times;
 * with no setters, the fields are filled from the keys in each Gson annotation.
 */
package com.drasalor.myasebp.model.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class EmailConfirmationDetails
{

    /**
     * All four fields stay null until a deserializer fills them.
     */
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

    @SerializedName("creationDateUtc")
    private Date _creationDateUtc;
    @SerializedName("emailAddress")
    private String _emailAddress;
    @SerializedName("expirationDateUtc")
    private Date _expirationDateUtc;
    @SerializedName("newEmailAddress")
    private String _newEmailAddress;
}
