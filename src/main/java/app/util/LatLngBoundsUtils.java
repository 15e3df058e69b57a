package app.util;

import com.google.android.gms.maps.model.LatLngBounds;

public class LatLngBoundsUtils {
    public static Double getLatitudeSpan(LatLngBounds bounds) {
        // The double difference is autoboxed into a Double on return.
        return bounds.n.b - bounds.b.b;
    }

    public static Double getLongitudeSpan(LatLngBounds bounds) {
        return bounds.n.n - bounds.b.n;
    }
}
