/*
 * Screen-side contract driven by ProviderLookupPresenter. It receives map positions, markers,
 * stack and location lists, rating panels, and progress, empty and error states. It also carries
 * requests such as dialing a number or opening directions. The presenter calls it on the main
 * thread after its requests are observed there.
 */
package app.providerlookup;

import com.drasalor.myasebp.model.Models.serviceproviders.GeoCoordinate;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderClassGroup;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderLocation;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderStack;

import java.util.ArrayList;
import java.util.List;

public interface ProviderLookupView {
    void showEmpty();

    void showClassTypes();

    void addStack(ServiceProviderStack stack);

    void showMap(GeoCoordinate coordinate);

    void showProviderRating(String className, ServiceProviderLocation selected);

    void showLoading();

    void clearStacks();

    void showDirectionsTo(double latitude, double longitude);

    /**
     * markers holds one coordinate per stack, in list order. coordinate is the point the search
     * was centred on.
     */
    void showStackMarkers(ArrayList<GeoCoordinate> markers, GeoCoordinate coordinate);

    /**
     * mode takes the presenter's location-mode values: 0 for home, 1 for the current device
     * location, 2 for a custom map point.
     */
    void setViewMode(int mode);

    void dialPhone(String s);

    void showDisclaimer();

    void showError();

    void showHomeUnavailable();

    void showLocationPermissionRequest();

    void showStackDetails(ServiceProviderStack stack, String providersLabel);

    void clearLocations();

    void showLocations(String className, List<ServiceProviderLocation> locations);

    void showClassGroups(List<ServiceProviderClassGroup> classGroups);

    void highlightStack(String selectedId);

    void resetStackView();

    void hideLoading();

    void showNoHome();

    void clearStackList();

    void refreshList();

    void hideProgress();

    void showHomeMarker(GeoCoordinate geoCoordinate);
}
