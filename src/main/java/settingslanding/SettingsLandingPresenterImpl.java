/*
 * Holds only the feature toggle provider passed to its constructor; its interface declares no
 * methods, so there is nothing to implement.
 */
package settingslanding;

import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;

public class SettingsLandingPresenterImpl implements SettingsLandingPresenter {
    private final FeatureToggleProvider featureToggleProvider;

    public SettingsLandingPresenterImpl(FeatureToggleProvider featureToggleProvider) {
        this.featureToggleProvider = featureToggleProvider;
    }
}
