package settingslanding;

/**
 * Presenter of the settings landing. MemberModule builds it; no screen of the app calls it.
 */
public interface SettingsLandingPresenter {
}
