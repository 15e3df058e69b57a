/*
 * Returns a bounds box's latitude and longitude extent in degrees as northeast minus southwest.
 */
package app.util;

import com.google.android.gms.maps.model.LatLngBounds;

public class LatLngBoundsUtils {
    public static Double getLatitudeSpan(LatLngBounds bounds) {
        return bounds.northeast.latitude - bounds.southwest.latitude;
    }

    public static Double getLongitudeSpan(LatLngBounds bounds) {
        // Southwest 170 and northeast -170 give -340.
        return bounds.northeast.longitude - bounds.southwest.longitude;
    }
}
