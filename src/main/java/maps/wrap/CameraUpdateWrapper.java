package maps.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Encapsulates a change to the camera position on the map. Instances of this class are created by the static methods of
 * {@link CameraUpdateFactory}.
 */
public final class CameraUpdateWrapper {
  /**
   * Opaque handle that MapWrapper.moveCamera passes unchanged to the map delegate. This class
   * never reads it.
   */
  private final IObjectWrapper cameraUpdate;

  /**
   * Creates a camera update with a wrapped delegate. This is constructed by {@link CameraUpdateFactory}.
   */
  CameraUpdateWrapper(@NonNull IObjectWrapper cameraUpdate) {
    this.cameraUpdate = Preconditions.checkNotNull(cameraUpdate);
  }

  /**
   * Returns the same object given to the constructor.
   */
  public final IObjectWrapper getRemote() {
    return cameraUpdate;
  }
}
