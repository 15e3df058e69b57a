/*
 * The contract the provider lookup presenter offers its screen and lists: attachView and start,
 * map movement and permission results, class selection, and per-location taps keyed by location
 * id. getDetailsController hands out the object that draws and sends a provider's rating.
 */
package app.providerlookup;

import com.drasalor.myasebp.model.Models.serviceproviders.GeoCoordinate;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

/**
 * What the provider lookup screen and its two lists ask of the presenter. The map screen drives
 * the location and the back steps; the class list picks a class; the location list asks for a
 * row's details, the phone number and the directions.
 */
public interface ProviderActions {
    void attachView(ProviderLookupView view);

    /**
     * Loads the class list and the home location.
     */
    void start();

    void logEvent(EventCategory category, AnalyticsEvent event);

    int getState();

    String getStackImage(String stackId);

    void selectStack(String stackId);

    void setLocationPermissionGranted(boolean enabled);

    void onCameraMoved(boolean zoomChanged, boolean movedFarEnough);

    /**
     * Searches around the current location, or asks for the permission first.
     */
    void locate();

    /**
     * Searches again with the current class and location mode.
     */
    void updateLocation();

    /**
     * Searches around the home location again.
     */
    void searchAgain();

    void searchAt(GeoCoordinate geoCoordinate);

    void onBackPressed();

    void onPermissionDenied();

    void onPermissionPermanentlyDenied();

    void showDisclaimer();

    /**
     * The id and name of the class chosen in the class list.
     */
    void onServiceProviderClassSelected(Integer id, String name);

    ProviderDetailsController getDetailsController();

    void onRatingRequested(String locationId);

    void onAddressClicked(String locationId);

    void onPhoneClicked(String locationId);
}
