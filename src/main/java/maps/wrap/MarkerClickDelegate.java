/*
 * Adapts the map delegate's marker-click callback to a MapWrapper.MarkerClickListener. It wraps
 * each clicked MarkerDelegate in a new MapMarker and returns the listener's boolean to the
 * delegate.
 */
package maps.wrap;

import androidx.annotation.NonNull;

import delegates.MarkerClickCallback;

import mapmodel.MapMarker;

import markers.MarkerDelegate;

/** Delegate for handling marker click events. */
final class MarkerClickDelegate extends MarkerClickCallback {
  final MapWrapper.MarkerClickListener listener;
  MarkerClickDelegate(MapWrapper mapWrapper, @NonNull MapWrapper.MarkerClickListener listener) {
    this.listener = listener;
  }


  @Override
  public final boolean onMarkerClick(MarkerDelegate delegate) {
    return this.listener.onMarkerClick(new MapMarker(delegate));
  }
}
