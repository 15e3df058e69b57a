/*
 * Holds one feature toggle as a key paired with its boolean value.
 */
package com.drasalor.myasebp.model.Models.FeatureToggle;

public class FeatureToggleModel {
    public String key;
    public boolean value;
}
