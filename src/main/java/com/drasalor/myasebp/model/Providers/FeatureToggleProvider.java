package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.FeatureToggleApi;

import android.content.Context;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureToggleModel;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;

import java.util.List;

import w4.b_2;

import x4.j_2;

/**
 * The context must be a MyDrasalorApplication, or the casts in cachedFeatureToggles and
 * storeFeatureToggles throw ClassCastException. Every switch answers from the cached list, not
 * from the network.
 */
public class FeatureToggleProvider implements IFeatureToggleProvider {

  private final FeatureToggleApi featureToggleApi;
  private final Context context;


  public FeatureToggleProvider(Context context, FeatureToggleApi featureToggleApi) {
    this.context = context;
    this.featureToggleApi = featureToggleApi;
  }

  /**
   * With no cached list or no matching key, this returns false. Keys must match exactly, including
   * case, and the first match wins.
   */
  private boolean filterToggle(String toggleKey) {
    List<FeatureToggleModel> toggles = cachedFeatureToggles();

    if (toggles == null) {
      return false;
    }

    List<FeatureToggleModel> filtered = toggles;
    for (FeatureToggleModel model : filtered) {
      if (model.key.equals(toggleKey)) {
        return model.value;
      }
    }
    return false;
  }

  /**
   * Fetched toggles are not stored here; the caller must pass them to storeFeatureToggles.
   */
  public j_2<FeatureTogglesModel> getFeatureToggles() {
    return featureToggleApi.getFeatureToggles()
      .z(a_2.c())
      .q(b_2.c());
  }

  public List<FeatureToggleModel> cachedFeatureToggles() {
    return ((MyDrasalorApplication) context).getFeatureToggles();
  }

  public boolean storeFeatureToggles(FeatureTogglesModel toggles) {
    return ((MyDrasalorApplication) context).updateFeatureToggles(toggles);
  }

  @Override
  public boolean getAppTermsToggle() {
    return filterToggle("EnableAppTermsConsent");
  }

  @Override
  public boolean enableRequestPaperT4A() {
    return filterToggle("EnableRequestPaperT4A");
  }

  @Override
  public boolean hideLegacyMobileAppAlert() {
    return filterToggle("HideLegacyMobileAppAlert");
  }

  @Override
  public boolean showPersonalInformationVerification() {
    return filterToggle("PersonalInformationVerification");
  }

  @Override
  public boolean showSpecAuthDocuments() {
    return filterToggle("ShowSpecAuthDocuments");
  }

  @Override
  public boolean useTorleLorV2(){
    return filterToggle("DrugInquiryV2Mobile");
  }

  @Override
  public boolean useTorleLorV3(){
    return filterToggle("TorleLorWithDinOnMobile");
  }
}
