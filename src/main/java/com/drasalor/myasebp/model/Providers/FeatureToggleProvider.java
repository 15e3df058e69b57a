/*
 * Answers yes/no feature switches by looking up string keys in the toggle list held by the
 * application object. getFeatureToggles fetches a fresh toggle model on a new thread and delivers
 * it on the main thread but does not store it; a caller passes it to storeFeatureToggles, which
 * hands it to the application. Each public switch method is a one-line call to filterToggle with
 * its own key.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.FeatureToggleApi;

import android.content.Context;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureToggleModel;
import com.drasalor.myasebp.model.Models.FeatureToggle.FeatureTogglesModel;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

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
   * Scans the cached toggles in order and returns the value of the first whose key equals the
   * given one; a null cache or a key not present gives false. Example: a cache holding only
   * ("ShowSpecAuthDocuments", true) makes showSpecAuthDocuments return true and every other switch
   * false.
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

  public Observable<FeatureTogglesModel> getFeatureToggles() {
    return featureToggleApi.getFeatureToggles()
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  public List<FeatureToggleModel> cachedFeatureToggles() {
    return ((MyDrasalorApplication) context).getFeatureToggles();
  }

  /**
   * Returns whatever the application's update method reports.
   */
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
