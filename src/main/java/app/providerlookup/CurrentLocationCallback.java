/*
 * Turns fused location updates into an RxJava stream. Each non-null Location in a delivered result
 * is pushed to the emitter it was built with, and the presenter reference is stored alongside that
 * emitter.
 */
package app.providerlookup;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

class CurrentLocationCallback extends LocationCallback {
    final ProviderLookupPresenter presenter;
    final ObservableEmitter<Location> emitter;

    CurrentLocationCallback(ProviderLookupPresenter presenter, ObservableEmitter<Location> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result emits nothing, and null entries inside the result's list are skipped.
        if (locationResult == null) return;
        for (Location location : locationResult.getLocations()) {
            if (location != null) {
                emitter.onNext(location);
            }
        }
    }
}
