/*
 * Drives the provider lookup screen. start fetches a bootstrap with class groups and the home
 * coordinate. Choosing a class runs updateLocation, which picks a coordinate from the current
 * location mode and hands it to loadStacks for a paged provider search. Requests are subscribed on
 * the io scheduler and observed on the Android main thread, where results go to the attached
 * ProviderLookupView and to analytics. Results are cached in stacks and locations, which the row
 * actions (phone, address, rating) search by id. attachView must run before start, because the
 * bootstrap success path calls the view without a null check.
 */
package app.providerlookup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.api.ServiceProviderApi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.serviceproviders.GeoCoordinate;
import com.drasalor.myasebp.model.Models.serviceproviders.Provider;
import com.drasalor.myasebp.model.Models.serviceproviders.ProviderRating;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderBootstrap;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderClassGroup;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderLocation;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderRatingResponse;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderStack;
import com.drasalor.myasebp.model.Providers.ServiceProvidersProvider;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.ids2.ListUtils;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Presenter for provider lookup. The numeric state drives onBackPressed: 0 loading types, 1 showing
 * types, 2 loading stacks, 3 showing stacks, 4 stack details, 5 row details. locationMode picks
 * which coordinate feeds the search.
 */
public class ProviderLookupPresenter implements ProviderActions, ProviderLookupStateHolder {
    /**
     * Mode values are also passed to view.setViewMode. updateLocation switches on them to choose
     * homeCoordinate, currentLocation or customCoordinate.
     */
    private static final int LOCATION_MODE_HOME = 0;
    private static final int LOCATION_MODE_CURRENT = 1;
    private static final int LOCATION_MODE_CUSTOM = 2;

    private final Context context;
    private final ServiceProvidersProvider serviceProvidersProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter logger;

    private ProviderLookupView view;

    /**
     * classId is null until a class is chosen, and showClassTypes resets it to null. hasClassId on
     * it decides whether updateLocation only moves the map or also searches for providers.
     */
    private Integer classId;
    private String className;

    /**
     * Starts at home. setLocationPermissionGranted switches to current when permission is granted
     * while homeLocationEnabled is false, which is also its value before the bootstrap has
     * returned.
     */
    private int locationMode = LOCATION_MODE_HOME;

    private boolean locationPermissionGranted;
    private boolean homeLocationEnabled;

    private GeoCoordinate homeCoordinate;
    private GeoCoordinate customCoordinate;
    /**
     * Cached after the first device fix, so updateLocation can reuse it instead of asking the
     * location client again.
     */
    private Location currentLocation;

    /**
     * classGroups and locations start as empty lists, so showClassTypes and showStackList can pass
     * them before any response. stacks stays null until the first search succeeds.
     */
    private List<ServiceProviderClassGroup> classGroups = new ArrayList<>();
    private List<ServiceProviderStack> stacks;
    /**
     * Flattened from the providers of every stack in the last search. The phone, address and
     * rating actions look rows up here by id.
     */
    private List<ServiceProviderLocation> locations = new ArrayList<>();

    /**
     * selectedStack lets back from row details reopen that stack's details. selectedLocation is
     * the row whose rating is shown and to which submitRating applies a vote.
     */
    private ServiceProviderStack selectedStack;
    private ServiceProviderLocation selectedLocation;

    /**
     * Written by start, loadStacks, selectStack, the rating reply, showClassTypes and
     * showStackList.
     */
    private int state;
    /**
     * Written only on entering state 5, so onBackPressed can return to stack details (4) or the list
     * (3).
     */
    private int previousState;

    public ProviderLookupPresenter(Context context,
                                   ServiceProvidersProvider serviceProvidersProvider,
                                   AnalyticsTracker analytics,
                                   ErrorReporter logger) {
        this.context = context;
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.analytics = analytics;
        this.logger = logger;
    }

    /**
     * Requests the first page of at most 10 providers of classId around the coordinate. It then
     * rebuilds the view's stack list, map markers and the flat locations list from the reply. A
     * null coordinate sends no request; in home mode it shows the home-unavailable message
     * instead.
     */
    private void loadStacks(GeoCoordinate coordinate) {
        if (coordinate == null) {
            if (locationMode == LOCATION_MODE_HOME && view != null) {
                view.showHomeUnavailable();
            }
            return;
        }
        ServiceProviderApi api = serviceProvidersProvider.getServiceProvidersApi();
        // The search always asks for page 1 with a page size of 10.
        HashMap<String, Object> options = new HashMap<>();
        options.put("classID", classId);
        options.put("Latitude", coordinate.getLatitude());
        options.put("Longitude", coordinate.getLongitude());
        options.put("pageNumber", 1);
        options.put("pageSize", 10);
        // State 2 is set before the request, so pressing back while it loads takes the stack
        // branch of onBackPressed.
        state = 2;
        if (view != null) {
            view.showLoading();
            view.clearStacks();
        }
        // subscribeOn runs the request on the io scheduler and observeOn delivers onNext and
        // onError on the main thread, so the view calls inside run on the UI thread.
        api.getServiceProviders(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<List<ServiceProviderStack>>() {
                    @Override public void onNext(List<ServiceProviderStack> result) {
                        view.hideProgress();
                        view.clearLocations();
                        setStacks(result);
                        ArrayList<GeoCoordinate> markers = new ArrayList<>();
                        // The view's locations are cleared and the field gets a new list, so later
                        // id lookups cannot match rows from an earlier search.
                        locations = new ArrayList<>();
                        if (stacks != null) {
                            // Each stack adds one marker at its own coordinate and all of its
                            // providers to locations. For example, two stacks with 3 and 1
                            // providers give 2 markers and 4 locations, logged as the pair (4, 2).
                            for (ServiceProviderStack stack : stacks) {
                                view.addStack(stack);
                                markers.add(stack.getGeoCoordinate());
                                locations.addAll(stack.getProviders());
                            }
                        }
                        view.showStackMarkers(markers, coordinate);
                        view.showLocations(className, locations);
                        int locationsCount = locations.size();
                        int stacksCount = stacks.size();
                        analytics.logPositionPair(locationsCount, stacksCount);
                        analytics.logTabName("listView");
                        // State 3 is reached only on a successful reply. On error the state stays
                        // 2 and the retry view is shown.
                        state = 3;
                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        logger.reportError(FailureReason.FailedDueToThrowableError, e);
                        if (view != null) view.hideProgress();
                        showRetryState();
                    }
                    @Override public void onComplete() {}
                });
    }

    /**
     * The provider count both selects the plural form and fills the first format argument, with
     * className second. For example, 3 providers select the form for 3 and format with 3 and the
     * class name.
     */
    private String buildProvidersLabel(ServiceProviderStack stack) {
        int num = stack.getProviders().size();
        return context.getResources().getQuantityString(
                R.plurals.providerNumLabel2,
                num,
                num,
                className);
    }

    /**
     * Each subscription runs requestCurrentLocation again with its own emitter. Nothing is emitted
     * until the location client answers.
     */
    @SuppressLint("MissingPermission")
    private Observable<Location> currentLocationObservable() {
        return Observable.create(this::requestCurrentLocation);
    }

    /**
     * Asks the fused client for the last known fix. Success goes to deliverLocation, and failure
     * ends the stream through onError.
     */
    private void requestCurrentLocation(ObservableEmitter<Location> emitter) throws Throwable {
        FusedLocationProviderClient locationProviderClient = new FusedLocationProviderClient(context);
        locationProviderClient.getLastLocation()
                .addOnSuccessListener(location -> deliverLocation(emitter, location))
                .addOnFailureListener(emitter::onError);
    }

    // Falls back to requesting fresh location updates when no last known location exists
    private void deliverLocation(ObservableEmitter<Location> emitter, Location location) {
        if (location != null) {
            emitter.onNext(location);
        } else {
            // Used only when no last location exists. Passes 60 000 ms (1000 * 60) to setInterval and 5 000
            // ms (1000 * 5) to setFastestInterval, with high-accuracy priority; each result goes through
            // CurrentLocationCallback.
            LocationRequest requestForLocation = LocationRequest.create();
            int updateInterval = 1000 * 60;
            requestForLocation.setInterval(updateInterval);
            int fastestUpdate = 1000 * 5;
            requestForLocation.setFastestInterval(fastestUpdate);
            int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
            requestForLocation.setPriority(priority);
            CurrentLocationCallback callback =
                    new CurrentLocationCallback(this, emitter);
            LocationServices
                    .getFusedLocationProviderClient(context)
                    .requestLocationUpdates(requestForLocation, callback, null);
        }
    }

    private boolean hasClassId() {
        return classId != null;
    }

    /**
     * Finds the stack whose providers include this location id and highlights it. Any exception
     * from the search or the view call is reported and swallowed, so onRatingRequested carries on.
     */
    private void highlightStack(String currentId) {
        try {
            ServiceProviderStack selected = ListUtils.findFirst(stacks, e -> stackHasLocationWithId(currentId, e));
            view.highlightStack(selected.getId());
        } catch (Throwable throwable) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    throwable);
        }
    }

    private void setStacks(List<ServiceProviderStack> stacks) {
        this.stacks = stacks;
    }

    /**
     * Dials the phone number of the row with this id and logs its provider id. A failure in the
     * lookup or the view call is reported, not thrown.
     */
    @Override
    public void onPhoneClicked(String locationId) {
        try {
            ServiceProviderLocation location = ListUtils.findFirst(
                    locations, e -> isLocationIdEqualTo(locationId, e));
            view.dialPhone(location.getPhoneNumber());
            analytics.logEventDetail(AnalyticsEvent.CallButtonPressed, location.getProvider().getId());
        } catch (Throwable e) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    e);
        }
    }

    /**
     * Highlights the row's stack, then loads its provider's rating and shows it as row details in
     * state 5. Failures in the lookup are reported; a failed request shows the retry view.
     */
    @Override
    public void onRatingRequested(String locationId) {
        highlightStack(locationId);
        try {
            ServiceProviderLocation location =
                    ListUtils.findFirst(locations, e -> isLocationIdEqual(locationId, e));
            // Set before the request so that getDetailsController and submitRating act on this
            // row.
            selectedLocation = location;
            if(view != null) view.showLoading();
            ServiceProviderApi api = serviceProvidersProvider.getServiceProvidersApi();
            api.getProviderRating(
                    location.getProvider().getId()
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableObserver<ServiceProviderRatingResponse>() {
                        @Override public void onNext(ServiceProviderRatingResponse response) {
                            location.setProviderRatingResponse(response);
                            view.showProviderRating(className, location);
                            view.hideProgress();
                            // Taken when the reply arrives, just before switching to 5. From the
                            // stack list (3), back reopens the list; from stack details (4), back
                            // reopens that stack.
                            previousState = state;
                            state = 5;
                        }

                        @Override public void onError(Throwable e) {
                            logger.reportError(FailureReason.FailedDueToThrowableError, e);
                            if (view != null) view.hideProgress();
                            showRetryState();
                        }
                        @Override public void onComplete() {}
                    });
        } catch (Throwable e) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    e);
        }
    }

    /**
     * Returns the image of the stack with this id. It returns null when no stack matches or the
     * search throws.
     */
    @Override
    public String getStackImage(String stackId) {
        try {
            ServiceProviderStack current = ListUtils.findFirst(
                    stacks, e -> isStackIdMatching(stackId, e));
            if (current != null) {
                return current.getImage();
            }
        } catch (Throwable e) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    e);
        }
        return null;
    }


    @Override
    public void showDisclaimer() {
        if(view == null) return;
        view.showDisclaimer();
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.ProviderLookup, AnalyticsEvent.ViewDisclaimer);
    }

    /**
     * Stores the chosen class, so the following updateLocation has a class id and searches at the
     * coordinate of the current mode.
     */
    @Override
    public void onServiceProviderClassSelected(Integer id, String s) {
        classId = id;
        className = s;
        updateLocation();
    }

    @Override
    public void attachView(ProviderLookupView view) {
        this.view = view;
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.ProviderLookup, AnalyticsEvent.ProviderLookupTabOpened);
    }

    /**
     * Switches to custom mode at the given map point and searches there. With no class chosen,
     * updateLocation has no custom case, so only the mode changes.
     */
    @Override
    public void searchAt(GeoCoordinate geoCoordinate) {
        locationMode = LOCATION_MODE_CUSTOM;
        customCoordinate = geoCoordinate;
        if(view != null) view.setViewMode(LOCATION_MODE_CUSTOM);
        updateLocation();
    }

    /**
     * Uses the device location only when permission is recorded as granted. Otherwise it asks the
     * view to request permission and leaves the mode unchanged. With no view attached it does
     * nothing.
     */
    @Override
    public void locate() {
        if (view != null) {
            if (locationPermissionGranted) {
                locationMode = LOCATION_MODE_CURRENT;
                view.setViewMode(LOCATION_MODE_CURRENT);
                updateLocation();
            } else {
                view.showLocationPermissionRequest();
            }
        }
    }

    /**
     * Logs the toggle and moves to current mode only when home location is not enabled, so a known
     * home stays the default. It does not start a search.
     */
    @Override
    public void setLocationPermissionGranted(boolean enabled) {
        this.locationPermissionGranted = enabled;
        analytics.logToggle(enabled);
        if (enabled && !homeLocationEnabled) {
            locationMode = LOCATION_MODE_CURRENT;
        }
    }

    /**
     * Looks up the stack by id, shows its details with the provider count label, highlights it and
     * enters state 4. A null id, no stacks yet, an unknown id or no view leaves the state
     * unchanged.
     */
    @Override
    public void selectStack(String stackId) {
        if (stackId == null || stacks == null) return;
        ServiceProviderStack stack = null;
        try {
            stack = ListUtils.findFirst(stacks, e -> isStackIdEqual(stackId, e));
        } catch (Throwable throwable) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    throwable);
        }
        if (stack == null || view == null) return;
        selectedStack = stack;
        String s = buildProvidersLabel(stack);
        view.showStackDetails(stack, s);
        view.highlightStack(stackId);
        state = 4;
        int count = stack.getProviders().size();
        analytics.logRating(count);
        analytics.logTabName("stackView");
    }

    /**
     * Offers a new search only when a class is chosen and the zoom or the position changed.
     */
    @Override
    public void onCameraMoved(boolean zoomChanged, boolean movedFarEnough) {
        if(hasClassId()) {
            if(zoomChanged || movedFarEnough) {
                if(view != null) view.refreshList();
            }
        }
    }

    /**
     * Builds a rating controller for the selected row, headed by the practitioner name or, when
     * that is empty, the location name. It passes this presenter to the controller and returns
     * null when no row is selected.
     */
    @Override
    public ProviderDetailsController getDetailsController() {
        if (selectedLocation == null) return null;
        String providerName = selectedLocation.getProvider().getPractitionerName();
        String headerText = TextUtils.isEmpty(providerName) ? selectedLocation.getName() : providerName;
        return new RatingProcessorImpl(
                serviceProvidersProvider, selectedLocation.getProvider().getId(), headerText, false, this, analytics, logger
        );
    }

    /**
     * Loads the bootstrap: the class groups, whether home location is enabled, and the home
     * coordinate. Without a home it falls back to the device location if permission is granted;
     * otherwise it reports home as unavailable. In both cases the class groups are shown and the
     * state becomes 1.
     */
    @Override
    public void start() {
        state = 0;
        if(view != null) view.showLoading();
        serviceProvidersProvider
                .getServiceProvidersApi()
                .getServiceProviderBootstrap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<ServiceProviderBootstrap>() {
                    @Override
                    public void onNext(ServiceProviderBootstrap response) {
                        classGroups = response.getClasses();
                        homeLocationEnabled = response.isHomeLocationEnabled();
                        if(response.isHomeLocationEnabled()) {
                            homeCoordinate = response.getHomeLocation();
                            view.showHomeMarker(homeCoordinate);
                            view.setViewMode(LOCATION_MODE_HOME);
                        } else {
                            analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.ProviderLookup, AnalyticsEvent.FailedToGeoCodeUsersHome);
                            if (locationPermissionGranted) {
                                // locate runs updateLocation in current mode. With no class chosen
                                // yet, that only centres the map on the device.
                                locate();
                            } else {
                                view.showHomeUnavailable();
                            }
                        }
                        view.hideProgress();
                        // Also runs on the no-home path, where homeCoordinate is null unless an
                        // earlier bootstrap set it, so the view shows its no-home state.
                        showHomeLocation();
                        view.showClassGroups(classGroups);
                        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.ProviderLookup, AnalyticsEvent.ProviderLookupClassTypesLoaded);
                        analytics.logTabName("selectTypeView");
                        state = 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.reportError(FailureReason.FailedDueToThrowableError, e);
                        if (view != null) view.hideProgress();
                        showRetryState();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Steps back one screen by state. The type screens stay on types, and a stack search returns
     * to class types. Stack details return to the list. Row details return to stack details or the
     * list according to previousState, and to class types otherwise.
     */
    @Override public void onBackPressed() {
        if(view == null) return;
        switch (getState()) {
            case 0 /*STATE_LOADING_TYPES*/ :
            case 1 /*STATE_SHOWING_TYPES*/ :
                view.showClassTypes();
                break;
            case 2 /*STATE_LOADING_STACKS*/ :
            case 3 /*STATE_SHOWING_STACKS*/ :
                // showClassTypes also clears classId, so later camera moves no longer offer a
                // refresh.
                view.resetStackView();
                showClassTypes();
                break;
            case 4 /*STATE_STACK_DETAILS*/ :
                showStackList();
                break;
            case 5 /*STATE_ROW_DETAILS*/ :
                if(previousState == 4 && selectedStack != null) {
                    selectStack(selectedStack.getId());
                } else {
                    if (previousState == 3 /*STATE_SHOWING_STACKS*/) {
                        showStackList();
                    } else {
                        showClassTypes();
                    }
                }
                // Cleared after navigating, so a later getDetailsController returns null.
                selectedLocation = null;
                break;
        }
    }

    /**
     * Returns to home mode and searches there if the bootstrap enabled home location. Otherwise
     * only the home-unavailable message is shown.
     */
    @Override public void searchAgain() {
        if(homeLocationEnabled) {
            locationMode = LOCATION_MODE_HOME;
            if(view != null) view.setViewMode(LOCATION_MODE_HOME);
            updateLocation();
        } else {
            if(view != null) view.showHomeUnavailable();
        }
    }

    /**
     * Opens directions to the row's coordinate and logs its provider id. Failures are reported,
     * not thrown.
     */
    @Override public void onAddressClicked(String locationId) {
        try {
            ServiceProviderLocation current = ListUtils.findFirst(
                    locations, e -> isLocationIdMatching(locationId, e));
            view.showDirectionsTo(current.getGeoCoordinate().getLatitude(), current.getGeoCoordinate().getLongitude());
            analytics.logEventDetail(AnalyticsEvent.DirectionButtonPressed, current.getProvider().getId());
        } catch (Throwable e) {
            logger.reportError(
                    FailureReason.FailedDueToThrowableError,
                    e);
        }
    }

    @Override public void logEvent(EventCategory category, AnalyticsEvent event) {
        analytics.logCategorizedAction(category, EventCategory2.ProviderLookup, event);
    }

    /**
     * Without a class it only moves the map: home mode shows homeCoordinate, current mode shows
     * the cached fix or fetches one, and custom mode does nothing. With a class it logs the mode
     * name with the class id and calls loadStacks at the home, current or custom coordinate.
     */
    public void updateLocation() {
        if(!hasClassId()) {
            switch (locationMode) {
                case LOCATION_MODE_HOME:
                    if(homeCoordinate != null) {
                        if(view != null) view.showMap(homeCoordinate);
                    }
                    break;
                case LOCATION_MODE_CURRENT:
                    Location location = currentLocation;
                    // The early return needs both a cached fix and a view. With a cached fix but
                    // no view, it falls through and fetches a new location.
                    if (location != null) {
                        if (view != null) {
                            view.showMap(
                                    new GeoCoordinate(location.getLatitude(), currentLocation.getLongitude()));
                            return;
                        }
                    }
                    // Every fix the stream emits, including repeated updates from the fallback
                    // request, replaces currentLocation and recentres the map.
                    currentLocationObservable().subscribe(new DisposableObserver<Location>() {
                        @Override public void onNext(Location location) {
                            currentLocation = location;
                            if (view != null) {
                                view.showMap(
                                        new GeoCoordinate(currentLocation.getLatitude(), currentLocation.getLongitude()));
                            }
                        }

                        @Override public void onError(Throwable e) { e.printStackTrace(); }
                        @Override public void onComplete() {}
                    });
            }
        } else {
            switch (locationMode) {
                case LOCATION_MODE_HOME:
                    analytics.logNamedCount("home", classId);
                    loadStacks(homeCoordinate);
                    break;
                case LOCATION_MODE_CURRENT:
                    if (currentLocation != null) {
                        analytics.logNamedCount("current", classId);
                        loadStacks(
                                new GeoCoordinate(currentLocation.getLatitude(), currentLocation.getLongitude()));
                    } else {
                        // Every fix the stream emits is cached and starts a search at its
                        // coordinate.
                        currentLocationObservable().subscribe(new DisposableObserver<Location>() {
                            @Override public void onNext(Location location) {
                                currentLocation = location;
                                analytics.logNamedCount("current", classId);
                                loadStacks(
                                        new GeoCoordinate(currentLocation.getLatitude(), currentLocation.getLongitude()));
                            }

                            @Override public void onError(Throwable e) { e.printStackTrace(); }
                            @Override public void onComplete() { analytics.logNamedCount("current", classId); }
                        });
                    }
                    break;
                case LOCATION_MODE_CUSTOM:
                    analytics.logNamedCount("custom", classId);
                    loadStacks(customCoordinate);
                    break;

            }
        }
    }

    /**
     * Returns to class selection. It clears stacks and locations in the view and drops the chosen
     * class, so updateLocation and onCameraMoved stop searching, then sets state 1.
     */
    public void showClassTypes() {
        if(view != null) {
            view.clearStacks();
            view.showClassGroups(classGroups);
            view.clearLocations();
        }
        classId = null;
        className = null;
        analytics.logTabName("selectTypeView");
        state = 1;
    }

    /**
     * Shows the flat location list from the last search again without a new request, and sets
     * state 3.
     */
    public void showStackList() {
        if(view != null) {
            view.clearStackList();
            view.showLocations(className, locations);
        }
        analytics.logTabName("listView");
        state = 3;
    }

    @Override public void onPermissionDenied() {
        if(view == null) return;
        view.showEmpty();
    }

    /**
     * Used by every failed request. The view shows its error state, and state is left as it was.
     */
    @Override public void showRetryState() {
        if(view != null) view.showError();
    }

    /**
     * Only hides loading and logs the flag change; the mode and state stay as they are.
     */
    @Override public void onPermissionPermanentlyDenied() {
        if(view == null) return;
        view.hideLoading();
        analytics.logFlagChange(true);
    }

    /**
     * Applies a vote locally to selectedLocation and does nothing when none is selected. It stores
     * the response, then gives the provider a new rating that is shown and has one more positive
     * or negative vote. For example, 4 up and 1 down becomes 5 up and 1 down after a positive
     * vote, and the view is refreshed.
     */
    @Override public void submitRating(String providerId, boolean isPositive, ServiceProviderRatingResponse response) {
        if(selectedLocation == null) return;
        selectedLocation.setProviderRatingResponse(response);
        Provider provider = selectedLocation.getProvider();
        ProviderRating providerRating = provider.getProviderRating();
        // A new ProviderRating is built rather than changing the old one; only the show flag and
        // the two counts are set on it.
        ProviderRating rating = new ProviderRating();
        rating.setShowProviderRating(true);
        if (isPositive) {
            rating.setPositiveCount(providerRating.getPositiveCount() + 1);
            rating.setNegativeCount(providerRating.getNegativeCount());

        } else {
            rating.setPositiveCount(providerRating.getPositiveCount());
            rating.setNegativeCount(providerRating.getNegativeCount() + 1);
        }
        provider.setProviderRating(rating);
        selectedLocation.setProvider(provider);
        if(view != null) {
            view.showProviderRating(className, selectedLocation);
        }
    }

    /**
     * Centres the map on home, or shows the no-home state when no home coordinate is known.
     */
    public void showHomeLocation() {
        if(view == null) return;

        if (homeCoordinate != null) {
            view.showMap(homeCoordinate);
        } else {
            view.showNoHome();
        }
    }

    @Override public int getState() {
        return state;
    }

    /**
     * True when any provider in the stack has this id; highlightStack uses it to find the stack
     * holding a row.
     */
    private static Boolean stackHasLocationWithId(String currentId, ServiceProviderStack e) throws Throwable {
        return ListUtils.findFirst(e.getProviders(), f -> isLocationWithId(currentId, f)) != null;
    }

    private static Boolean isLocationWithId(String currentId, ServiceProviderLocation f) throws Throwable {
        return f.getId().equals(currentId);
    }

    /**
     * The stack predicates call equals on the given id, while the location predicates call it on
     * the row's id.
     */
    private static Boolean isStackIdMatching(String stackId, ServiceProviderStack e) throws Throwable {
        return stackId.equals(e.getId());
    }

    private static Boolean isStackIdEqual(String stackId, ServiceProviderStack e) throws Throwable {
        return stackId.equals(e.getId());
    }

    private static Boolean isLocationIdEqual(String locationId, ServiceProviderLocation e) throws Throwable {
        return e.getId().equals(locationId);
    }

    private static Boolean isLocationIdMatching(String locationId, ServiceProviderLocation e) throws Throwable {
        return e.getId().equals(locationId);
    }

    private static Boolean isLocationIdEqualTo(String locationId, ServiceProviderLocation e) throws Throwable {
        return e.getId().equals(locationId);
    }

}
