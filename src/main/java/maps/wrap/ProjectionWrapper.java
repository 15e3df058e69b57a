package maps.wrap;

import androidx.annotation.NonNull;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Wraps the projection delegate of the map.
 */
public final class ProjectionWrapper {
  private final IProjectionDelegate delegate;

  /**
   * The delegate is not checked here. A null delegate throws only when getVisibleRegion is called.
   */
  ProjectionWrapper(IProjectionDelegate projectionDelegate) {
    this.delegate = projectionDelegate;
  }

  /**
   * Returns the region of the map that is currently visible.
   */
  @NonNull
  public VisibleRegion getVisibleRegion() {
    try {
      return delegate.getVisibleRegion();
    } catch (RemoteException remoteException) {
      throw new RuntimeRemoteException(remoteException);
    }
  }
}
