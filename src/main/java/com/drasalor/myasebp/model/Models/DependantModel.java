/*
 * Holds one dependant's identity, names and status flags, stored under the JSON keys given in each
 * Gson SerializedName annotation and marked Serializable. The full constructor sets the active
 * flag to the opposite of the terminated flag and sets both claiming flags to true; the shorter
 * constructor passes terminated as false. getActiveDependants filters a list down to dependants
 * whose terminated flag is false. Setters change only the name fields and the terminated flag.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import app.ids2.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DependantModel
    implements Serializable, Model
{

    public DependantModel(String drasalorId, String firstName, String lastName, String fullName, Date dateOfBirth, String type)
    {
        // Passes terminated as false to the full constructor, so the dependant starts active and
        // not terminated.
        this(drasalorId, firstName, lastName, fullName, dateOfBirth, type, Boolean.valueOf(false));
    }

    public static List<DependantModel> getActiveDependants(List<DependantModel> list)
        throws Throwable
    {
        // Keeps each entry whose isTerminated is false; the lambda unboxes the flag, so an entry
        // holding a null flag fails rather than being skipped.
        return ListUtils.filter(list, dependantModel -> Boolean.valueOf(!dependantModel.isTerminated().booleanValue()));
    }

    public String getDrasalorId()
    {
        return _drasalorId;
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public String getFirstName()
    {
        return _firstName;
    }

    public String getFullName()
    {
        return _fullName;
    }

    public String getLastName()
    {
        return _lastName;
    }

    public String getType()
    {
        return _type;
    }

    public Boolean isCurrentlyActive()
    {
        // Set once in the constructor as the opposite of the terminated flag; setTerminated leaves
        // it unchanged.
        return _isCurrentlyActive;
    }

    public Boolean isTerminated()
    {
        return _isTerminated;
    }

    public Boolean isWithinClaimingPeriod()
    {
        return _isWithinClaimingPeriod;
    }

    public void setDisplayName(String displayName)
    {
        _displayName = displayName;
    }

    public void setFirstName(String firstName)
    {
        _firstName = firstName;
    }

    public void setFullName(String fullName)
    {
        _fullName = fullName;
    }

    public void setLastName(String lastName)
    {
        _lastName = lastName;
    }

    public void setTerminated(Boolean isTerminated)
    {
        // Only the terminated flag changes here, so isCurrentlyActive and getActiveDependants can
        // give different answers after this call.
        _isTerminated = isTerminated;
    }

    public DependantModel(String drasalorId, String firstName, String lastName, String fullName, Date dateOfBirth, String type, Boolean isTerminated)
    {
        this._drasalorId = drasalorId;
        this._firstName = firstName;
        this._lastName = lastName;
        this._fullName = fullName;
        this._dateOfBirth = dateOfBirth;
        this._type = type;
        this._isTerminated = isTerminated;
        // The terminated argument is unboxed here and must be non-null; for example, false gives
        // isCurrentlyActive true.
        this._isCurrentlyActive = Boolean.valueOf(!isTerminated.booleanValue());
        this._isWithinClaimingPeriod = Boolean.valueOf(true);
        // The historical-limit flag copies the claiming-period flag, so both start true; no getter
        // exposes it.
        this._isWithinHistoricalLimit = this._isWithinClaimingPeriod;
    }

    @SerializedName("drasalorId")
    private final String _drasalorId;
    @SerializedName("dateOfBirth")
    private final Date _dateOfBirth;
    @SerializedName("displayName")
    private String _displayName;
    @SerializedName("firstName")
    private String _firstName;
    @SerializedName("fullName")
    private String _fullName;
    @SerializedName("isCurrentlyActive")
    private final Boolean _isCurrentlyActive;
    @SerializedName("isTerminated")
    private Boolean _isTerminated;
    @SerializedName("isWithinClaimingPeriod")
    private final Boolean _isWithinClaimingPeriod;
    @SerializedName("isWithinHistoricalLimit")
    private final Boolean _isWithinHistoricalLimit;
    @SerializedName("lastName")
    private String _lastName;
    @SerializedName("type")
    private final String _type;
}
