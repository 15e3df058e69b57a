package maps.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.NotificationApi;

import delegates.MapDelegate;

import mapmodel.MapMarker;
import mapmodel.MapMarkerOptions;

import markers.MarkerDelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Wraps the map delegate. Every call turns a RemoteException into an unchecked
 * RuntimeRemoteException, so callers never handle checked remote errors.
 */
public class MapWrapper {
    /**
     * Called when the camera has stopped moving.
     */
    public interface CameraIdleListener {
        void onCameraIdle();
    }

    /**
     * Callback invoked when the camera starts moving.
     */
    public interface CameraMoveStartedListener {

        /**
         * Called when camera movement has started.
         *
         * @param reason The reason for the camera change.
         */
        void onCameraMoveStarted(int reason);
    }

    /**
     * Interface definition for a callback to be invoked when a marker has been clicked.
     */
    public interface MarkerClickListener {

        /**
         * This callback is invoked when a marker has been clicked.
         *
         * @param marker The marker that was clicked.
         * @return the value handed back to the map delegate.
         */
        boolean onMarkerClick(@NonNull MapMarker marker);
    }

    private final MapDelegate delegate;
    private UiSettingsWrapper uiSettings;

    public MapWrapper(@NonNull MapDelegate googleMap) {
        this.delegate = NotificationApi.requireNonNull(googleMap);
    }

    /**
     * Adds a marker to this map with the specified options.
     */
    @Nullable
    public final MapMarker addMarker(@NonNull MapMarkerOptions options) {
        try {
            // The null check runs before the delegate is touched, so a null options never reaches
            // it.
            NotificationApi.checkNotNull(options, "MarkerOptions must not be null.");
            MarkerDelegate delegateMarker = delegate.addMarker(options);
            // Returns null when the delegate adds no marker. Otherwise each call returns a new
            // MapMarker wrapper.
            return delegateMarker != null ? new MapMarker(delegateMarker) : null;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Moves the map according to the update.
     *
     * @param update The change that should be applied to the camera.
     * @see CameraUpdateFactory
     */
    public final void moveCamera(@NonNull CameraUpdateWrapper update) {
        try {
            NotificationApi.checkNotNull(update, "CameraUpdate must not be null.");
            // Only the remote handle inside the wrapper is passed on.
            delegate.moveCamera(update.getRemote());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Gets the current position of the camera.
     */
    @NonNull
    public final CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Gets the projection of the map.
     */
    @NonNull
    public final ProjectionWrapper getProjection() {
        try {
            // A new wrapper is built on every call, unlike the cached UI settings.
            return new ProjectionWrapper(delegate.getProjection());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Gets the user interface settings for the map.
     */
    @NonNull
    public final UiSettingsWrapper getUiSettings() {
        try {
            // Later calls return the same instance without asking the delegate again.
            if (uiSettings == null) {
                // Created once and cached.
                uiSettings = new UiSettingsWrapper(delegate.getUiSettings());
            }
            return uiSettings;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Turns the traffic layer on or off.
     *
     * @param enabled To turn on traffic layer, pass true.
     */
    public final void setTrafficEnabled(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Sets a callback that's invoked when the camera has stopped moving. Passing null clears it.
     *
     * @param listener The callback invoked.
     */
    public final void setOnCameraIdleListener(@Nullable final CameraIdleListener listener) {
        try {
            if (listener == null) {
                delegate.setOnCameraIdleListener(null);
            } else {
                // Each call passes a new adapter object, even for a listener passed before.
                delegate.setOnCameraIdleListener(new CameraIdleDelegate(this,listener));
            }
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Sets a callback that's invoked on the start of a camera move. Passing null clears it.
     *
     * @param listener The callback invoked.
     */
    public final void setOnCameraMoveStartedListener(@Nullable final CameraMoveStartedListener listener) {
        try {
            if (listener == null) {
                delegate.setOnCameraMoveStartedListener(null);
            } else {
                // The adapter forwards the reason code unchanged.
                delegate.setOnCameraMoveStartedListener(new CameraMoveStartedDelegate(this,listener));
            }
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Sets a callback that's invoked when a marker has been tapped. Passing null clears it.
     *
     * @param listener The callback to be invoked.
     */
    public final void setOnMarkerClickListener(@Nullable final MarkerClickListener listener) {
        try {
            if (listener == null) {
                delegate.setOnMarkerClickListener(null);
            } else {
                // The listener's boolean result is handed back to the delegate as it is.
                delegate.setOnMarkerClickListener(new MarkerClickDelegate(this,listener));
            }
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Sets padding within the map.
     *
     * @param left Padding on the left side of the map.
     * @param top Padding on the top side of the map.
     * @param right Padding on the right side of the map.
     * @param bottom Padding on the bottom of the map.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        try {
            delegate.setPadding(left, top, right, bottom);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }


}
