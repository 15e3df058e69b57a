/*
 * Adapts the map delegate's camera-idle callback to a MapWrapper.CameraIdleListener, forwarding
 * each onCameraIdle call to the stored listener.
 */
package maps.wrap;

import androidx.annotation.NonNull;

import delegates.CameraIdleCallback;

final class CameraIdleDelegate extends CameraIdleCallback {
  final MapWrapper.CameraIdleListener listener;

  CameraIdleDelegate(MapWrapper mapWrapper, @NonNull MapWrapper.CameraIdleListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onCameraIdle() {
    listener.onCameraIdle();
  }
}
