/*
 * Wraps the list of feature toggles, each a key and flag.
 */
package com.drasalor.myasebp.model.Models.FeatureToggle;

import java.util.List;

public class FeatureTogglesModel {
    public List<FeatureToggleModel> featureToggles;
}
