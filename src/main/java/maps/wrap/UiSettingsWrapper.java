package maps.wrap;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Forwards UI settings to the delegate. MapWrapper.getUiSettings creates this wrapper once and
 * caches it for each map wrapper.
 */
public final class UiSettingsWrapper {
  private final IUiSettingsDelegate delegate;

  UiSettingsWrapper(IUiSettingsDelegate settingsDelegate) {
    this.delegate = settingsDelegate;
  }

  /**
   * Sets whether zoom controls should be enabled.
   *
   * @param enabled The new value for enabling/disabling the zoom controls.
   */
  public void setZoomControlsEnabled(boolean enabled) {
    try {
      // A RemoteException is rethrown unchecked, as it is in the other map wrappers.
      delegate.setZoomControlsEnabled(enabled);
    } catch (RemoteException remoteException) {
      throw new RuntimeRemoteException(remoteException);
    }
  }

  /**
   * Sets whether the compass should be enabled or disabled.
   *
   * @param enabled The new value for enabling/disabling the compass.
   */
  public void setCompassEnabled(boolean enabled) {
    try {
      delegate.setCompassEnabled(enabled);
    } catch (RemoteException remoteException) {
      throw new RuntimeRemoteException(remoteException);
    }
  }
}
