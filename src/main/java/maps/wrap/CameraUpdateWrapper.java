package maps.wrap;

import androidx.annotation.NonNull;

import common.NotificationApi;

import remote.RemoteObject;

/**
 * Encapsulates a change to the camera position on the map. Instances of this class are created by the static methods of
 * {@link CameraUpdateFactory}.
 */
public final class CameraUpdateWrapper {
  /**
   * Opaque handle that MapWrapper.moveCamera passes unchanged to the map delegate. This class
   * never reads it.
   */
  private final RemoteObject cameraUpdate;

  /**
   * Creates a camera update with a wrapped delegate. This is constructed by {@link CameraUpdateFactory}.
   */
  CameraUpdateWrapper(@NonNull RemoteObject cameraUpdate) {
    this.cameraUpdate = NotificationApi.requireNonNull(cameraUpdate);
  }

  /**
   * Returns the same object given to the constructor.
   */
  public final RemoteObject getRemote() {
    return cameraUpdate;
  }
}
