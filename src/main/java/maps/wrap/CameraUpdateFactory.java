package maps.wrap;

import androidx.annotation.NonNull;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Creates {@link CameraUpdateWrapper} objects that can be passed to {@link MapWrapper#moveCamera(CameraUpdateWrapper)}.
 * Must be initialized with a factory delegate before use.
 */
public final class CameraUpdateFactory {

  /**
   * Static and replaceable. initialize must run before any newCameraPosition or newLatLngBounds
   * call, and a later initialize changes the delegate for all later calls.
   */
  private static ICameraUpdateFactoryDelegate factory;

  /**
   * Sets the camera to a new position.
   */
  @NonNull
  public static CameraUpdateWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) {
    Preconditions.checkNotNull(cameraPosition, "cameraPosition must not be null");

    try {
      // A RemoteException from the delegate is rethrown unchecked, so callers need no checked
      // handling.
      return new CameraUpdateWrapper(getFactory().newCameraPosition(cameraPosition));
    } catch (RemoteException remoteException) {
      throw new RuntimeRemoteException(remoteException);
    }
  }

  /**
   * Defines a camera update that fits the camera to the given {@code bounds}.
   *
   * @param bounds Geographical bounds to show.
   * @param padding The margin to use around the given bounds.
   */
  @NonNull
  public static CameraUpdateWrapper newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
    Preconditions.checkNotNull(bounds, "bounds must not be null");

    try {
      return new CameraUpdateWrapper(getFactory().newLatLngBounds(bounds, padding));
    } catch (RemoteException remoteException) {
      throw new RuntimeRemoteException(remoteException);
    }
  }

  /** Sets the delegate that creates the camera updates. */
  public static void initialize(@NonNull ICameraUpdateFactoryDelegate factory) {
    CameraUpdateFactory.factory = Preconditions.checkNotNull(factory);
  }

  @NonNull
  private static ICameraUpdateFactoryDelegate getFactory() {
    // Fails with this message if initialize was never called.
    return Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
  }

}
