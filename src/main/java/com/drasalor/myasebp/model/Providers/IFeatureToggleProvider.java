/*
 * Declares the boolean feature switches; FeatureToggleProvider answers each from its cached toggle
 * list.
 */
package com.drasalor.myasebp.model.Providers;

public interface IFeatureToggleProvider {

  boolean getAppTermsToggle();

  boolean enableRequestPaperT4A();

  boolean hideLegacyMobileAppAlert();

  boolean showPersonalInformationVerification();

  boolean showSpecAuthDocuments();

  boolean useTorleLorV2();

  boolean useTorleLorV3();

}
