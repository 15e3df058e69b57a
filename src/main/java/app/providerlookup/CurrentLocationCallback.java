package app.providerlookup;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import geolocation.LocationCallback;

import rx.LocationEmitter;

/**
 * Forwards every non-null location in each update to the emitter; a null result is ignored.
 */
class CurrentLocationCallback extends LocationCallback {
    final ProviderLookupPresenter presenter;
    final LocationEmitter emitter;

    CurrentLocationCallback(ProviderLookupPresenter presenter, LocationEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) return;
        for (Location location : locationResult.getLocations()) {
            if (location != null) {
                emitter.onNext(location);
            }
        }
    }
}
