/*
 * Adapts the map delegate's camera-move-started callback to a
 * MapWrapper.CameraMoveStartedListener, passing the gesture code through unchanged as the
 * listener's reason argument.
 */
package maps.wrap;

import androidx.annotation.NonNull;

import delegates.CameraMoveStartedCallback;

final class CameraMoveStartedDelegate extends CameraMoveStartedCallback {

  final MapWrapper.CameraMoveStartedListener listener;

  CameraMoveStartedDelegate(MapWrapper mapWrapper, @NonNull MapWrapper.CameraMoveStartedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onCameraMoveStarted(int gesture) {
    listener.onCameraMoveStarted(gesture);
  }
}
