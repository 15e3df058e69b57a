package maps.wrap;

import androidx.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when the map is ready to be used.
 */
public interface MapReadyCallback {

  /** Called when map is ready to be used, receiving its {@link MapWrapper}. */
  void onMapReady(@NonNull MapWrapper map);
}
