/*
 * Holds the link for each coverage restriction type, in the JSON shape shown below, and falls back
 * to one shared default link when a type has none.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

public class CoverageRestrictionLinksModel
{
    /*
        {
            "alternatePricing": "{alternatePricing}",
            "specialAuthorization": "{specialAuthorization}",
            "stepTherapy": "{stepTherapy}",
            "tarp": "{tarp}",
            "maintenanceDrug": "{maintenanceDrug}",
        }
     */

    public String alternatePricing;
    public String specialAuthorization;
    public String stepTherapy;
    public String tarp;
    public String maintenanceDrug;

    /**
     * Static, so one cached instance is shared across the whole process; nothing in this class
     * sets or reads it.
     */
    public static CoverageRestrictionLinksModel cached;
    public static String defaultUrl;

    //region Getters

    public String getAlternatePricing()
    {
        // Only null triggers the fallback. An empty string is returned as it is, and if defaultUrl
        // is also null the result is null.
        return alternatePricing == null ? defaultUrl : alternatePricing;
    }

    public String getSpecialAuthorization()
    {
        return specialAuthorization == null ? defaultUrl : specialAuthorization;
    }

    public String getStepTherapy()
    {
        return stepTherapy == null ? defaultUrl : stepTherapy;
    }

    public String getTarp()
    {
        return tarp == null ? defaultUrl : tarp;
    }

    public String getMaintenanceDrug()
    {
        return maintenanceDrug == null ? defaultUrl : maintenanceDrug;
    }

    //endregion
}
