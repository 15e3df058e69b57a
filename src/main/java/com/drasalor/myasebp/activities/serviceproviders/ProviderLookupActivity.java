/*
 * Runs a provider lookup screen that shows a map of provider markers above a bottom-sheet list,
 * and passes user actions to a presenter that calls back through the ProviderLookupView methods.
 * onCreate sets up the icon tables, list, sheet and presenter, then asks for the map
 * asynchronously, so the map field stays null until onMapReady. Map markers are keyed by stack id,
 * and the id of the highlighted stack is kept so its icon can be swapped back. Camera moves are
 * split by cause: programmatic animations record a baseline position, and user gestures are
 * compared with that baseline before the presenter hears of them. Location permission is requested
 * through an activity-result launcher, whose result re-runs map setup and updates the presenter.
 */
package com.drasalor.myasebp.activities.serviceproviders;

import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.RecyclerScreenBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExpandableHolder;
import app.adapters.ServiceProviderAdapter;
import app.adapters.ServiceProviderAdapter2;
import analytics.AnalyticsEvent;
import analytics.EventCategory;
import app.ids2.PhoneDialer;
import app.providerlookup.ProviderActions;
import app.providerlookup.ProviderLookupView;
import app.util.DrawableUtils;
import app.util.IntentNavigator;
import app.util.ItemSpacingDecoration;
import app.util.LatLngBoundsUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.serviceproviders.GeoCoordinate;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderClassGroup;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderLocation;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderStack;
import com.drasalor.myasebp.model.dependencies.MemberModule;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the presenter's view and the map-ready callback, so presenter calls and map events
 * both land on this class and share its fields.
 */
public class ProviderLookupActivity extends AppCompatActivity implements OnMapReadyCallback, ProviderLookupView {

    /**
     * Set only in onMapReady; showHomeMarker checks it for null and defers through pendingHome,
     * while the other map methods use it directly.
     */
    private GoogleMap map;

    private ServiceProviderAdapter2 providerAdapter;
    /**
     * Keyed by stack id, the same value stored as each marker's tag. The home marker is never put
     * here, so clearStacks leaves it on the map.
     */
    private final HashMap<String, Marker> markers = new HashMap<>();
    /**
     * Both are null until recordCamera first runs, and while null, hasZoomChanged and
     * hasMovedFarEnough return false.
     */
    private Float lastZoom = null;
    private LatLngBounds lastBounds = null;

    /**
     * Each table maps a stack image key to a drawable resource id; a key missing from a table
     * makes getStackIcon return null.
     */
    private HashMap<String, Integer> defaultStackIcons;
    private HashMap<String, Integer> selectedStackIcons;
    /**
     * Id of the stack whose marker currently shows the selected icon, or null; resetSelectedMarker
     * uses it to restore that marker's default icon.
     */
    private String selectedProviderId;

    private ProviderActions presenter;
    /**
     * Holds a home location that arrived before the map was ready; onMapReady draws it and clears
     * it.
     */
    private GeoCoordinate pendingHome;

    private BottomSheetBehavior<RecyclerView> bottomSheet;
    /**
     * Built once in onCreate and reused by every showDisclaimer dialog.
     */
    private SpannableString disclaimerText;

    private RecyclerScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On an early return, presenter and bottomSheet stay null, which is why onDestroy and
        // onBackPressed check them.
        if ( !((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded())
            return;

        MemberModule dependencies = (
                (MyDrasalorApplication) getApplication()
        ).getMemberModule();

        // Order matters: icons must be loaded before any marker can be drawn, bottomSheet must
        // exist before initProviderList sets its peek height, the presenter must be set before the
        // adapter is given it, and presenter.start runs before initMap, so a home location sent
        // during start is kept in pendingHome.
        loadStackIcons();
        initRecyclerView();
        initBottomSheet();
        presenter = dependencies.getServiceProviderLookupPresenter();
        presenter.attachView(this);
        presenter.setLocationPermissionGranted(checkLocationPermission(false));
        initProviderList();
        presenter.start();
        initMap();
        bindClickListeners();
        presenter.logEvent(EventCategory.UserAction,
                AnalyticsEvent.ViewProviderLookup);

        String disclaimer = getString(R.string.protect_home);
        String link = getString(R.string.visit_drasalor);
        String end = getString(R.string.protect_home_end);

        // The link starts one character after the disclaimer because of the joining space. For
        // example, with disclaimer "Abc" and link "Go", the text is "Abc Go ..." and the span
        // covers indexes 4 to 6, exactly "Go".
        disclaimerText = new SpannableString(disclaimer + " " + link + " " + end);

        disclaimerText.setSpan( new URLSpan("https://benefits.example/protect"),
                disclaimer.length() + 1, disclaimer.length() + link.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    @Override
    protected void onDestroy() {
        if (bottomSheet != null) {
            // The callback is an instance field, so it is removed here to drop the behavior's
            // reference to this activity.
            bottomSheet.removeBottomSheetCallback(sheetCallback);
        }
        super.onDestroy();
    }

    /**
     * Shared by add and remove so the same object is unregistered. It reacts to slides only while
     * the presenter's state equals the expanded constant; state changes are ignored.
     */
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    if (presenter.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        snapSheetIfMidway(slideOffset);
                    }
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                }
            };

    /**
     * Snaps to half-expanded when the offset is within 0.075 of 0.5, that is, strictly between
     * 0.425 and 0.575. For example, 0.48 snaps and 0.6 does not.
     */
    private void snapSheetIfMidway(float slideOffset) {
        if (Math.abs(slideOffset - 0.5f) < 0.075f) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    private void initBottomSheet() {
        // Get the behavior from the recycler view
        bottomSheet = BottomSheetBehavior.from(binding.recyclerView);

        // Starts expanded; initProviderList later sets the peek height and collapses the sheet
        // during the same onCreate.
        bottomSheet.setFitToContents(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setHideable(false);
        // Listen for state/slide changes
        bottomSheet.addBottomSheetCallback(sheetCallback);
    }

    /**
     * The list starts empty. Its 189 px peek height matches the bottom map padding set in
     * onMapReady, so the two values should be changed together.
     */
    private void initProviderList() {
        ServiceProviderAdapter adapter =
                new ServiceProviderAdapter(new ArrayList<>(), presenter);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setVisibility(View.VISIBLE);
        bottomSheet.setPeekHeight(189);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Vertical list with a divider drawn between rows by ItemSpacingDecoration.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(divider);
        binding.recyclerView.addItemDecoration(decoration);
    }

    /**
     * Puts the default icon back on the highlighted marker but leaves selectedProviderId set. If
     * the image key has no default icon, the marker keeps its selected icon.
     */
    private void resetSelectedMarker() {
        if (selectedProviderId != null) {
            Marker selectedMarker = markers.get(selectedProviderId);
            String stackImage = presenter.getStackImage(selectedProviderId);
            if (selectedMarker != null) {
                BitmapDescriptor icon = getStackIcon(stackImage, false);
                if (icon != null)
                    selectedMarker.setIcon(icon);
            }
        }
    }

    /**
     * Measures the center shift against the last recorded bounds: more than a third of the old
     * longitude span, or more than a sixth of the old latitude span. For example, with an old
     * width of 0.6 degrees, a 0.25-degree east shift passes the 0.2 limit. lastBounds changes only
     * after programmatic moves, so gestures are compared with that baseline.
     */
    private boolean hasMovedFarEnough(LatLngBounds bounds) {
        if (lastBounds != null) {
            LatLng newCenter = bounds.getCenter();
            LatLng oldCenter = lastBounds.getCenter();
            Double oldWidth = LatLngBoundsUtils.getLongitudeSpan(lastBounds);
            Double oldHeight = LatLngBoundsUtils.getLatitudeSpan(lastBounds);

            boolean movedSignificantly =
                    Math.abs(newCenter.longitude - oldCenter.longitude) > Math.abs(oldWidth) / 3 ||
                    Math.abs(newCenter.latitude - oldCenter.latitude) > Math.abs(oldHeight) / 6;
            return movedSignificantly;
        }
        return false;
    }

    /**
     * Either fine or coarse location counts as granted. When requestIfNeeded is set, this still
     * returns false at once, and the answer arrives later in permissionLauncher's callback.
     */
    private boolean checkLocationPermission(boolean requestIfNeeded) {
        boolean hasFine = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarse = ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        if (hasFine || hasCoarse) {
            Log.v("RLP", "Permissions already granted.");
            return true;
        }

        if (requestIfNeeded)
            permissionLauncher.launch(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }
            );
        return false;
    }

    private boolean hasZoomChanged(float newZoom) {
        // Needs a change of more than one zoom level: from 12, a zoom of 13.5 counts and 12.8 does
        // not.
        return lastZoom != null && Math.abs(newZoom - lastZoom) > 1.0f;
    }

    /**
     * Keys must match the image strings that stacks and presenter.getStackImage supply; both
     * tables hold the same ten keys.
     */
    private void loadStackIcons() {
        defaultStackIcons = new HashMap<>();
        defaultStackIcons.put("stack_01", R.drawable.stack_01);
        defaultStackIcons.put("stack_02", R.drawable.stack_02);
        defaultStackIcons.put("stack_03", R.drawable.stack_03);
        defaultStackIcons.put("stack_04", R.drawable.stack_04);
        defaultStackIcons.put("stack_05", R.drawable.stack_05);
        defaultStackIcons.put("stack_06", R.drawable.stack_06);
        defaultStackIcons.put("stack_07", R.drawable.stack_07);
        defaultStackIcons.put("stack_08", R.drawable.stack_08);
        defaultStackIcons.put("stack_09", R.drawable.stack_09);
        defaultStackIcons.put("stack_10_plus", R.drawable.stack_10_plus);

        selectedStackIcons = new HashMap<>();
        selectedStackIcons.put("stack_01", R.drawable.selected_stack_01);
        selectedStackIcons.put("stack_02", R.drawable.selected_stack_02);
        selectedStackIcons.put("stack_03", R.drawable.selected_stack_03);
        selectedStackIcons.put("stack_04", R.drawable.selected_stack_04);
        selectedStackIcons.put("stack_05", R.drawable.selected_stack_05);
        selectedStackIcons.put("stack_06", R.drawable.selected_stack_06);
        selectedStackIcons.put("stack_07", R.drawable.selected_stack_07);
        selectedStackIcons.put("stack_08", R.drawable.selected_stack_08);
        selectedStackIcons.put("stack_09", R.drawable.selected_stack_09);
        selectedStackIcons.put("stack_10_plus", R.drawable.selected_stack_10_plus);
    }

    private boolean onMarkerClick(Marker marker) {
        // The tag is a stack id, or "HOME" for the home marker, and is passed on as is. Returning
        // false lets the map's default marker-click handling run too.
        presenter.selectStack(
                (String) marker.getTag());
        return false;
    }

    /**
     * Runs once per user gesture: it reports to the presenter and then removes itself, and it does
     * not update lastBounds or lastZoom.
     */
    private void onCameraSettled(GoogleMap map) {
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        boolean zoomed = hasZoomChanged(map.getCameraPosition().zoom);
        boolean moved = hasMovedFarEnough(bounds);
        presenter.onCameraMoved(zoomed, moved);
        map.setOnCameraIdleListener(null);
    }

    /**
     * Saves the baseline that later gestures are measured against, then removes itself so only one
     * idle event is handled.
     */
    private void recordCamera(GoogleMap map) {
        lastBounds = map.getProjection().getVisibleRegion().latLngBounds;
        lastZoom = map.getCameraPosition().zoom;
        map.setOnCameraIdleListener(null);
    }

    /**
     * Each move start replaces the idle listener, so only the latest move's cause decides what
     * happens when the camera stops. Other reasons set no listener.
     */
    private void onCameraMoveReason(GoogleMap map, int reason) {
        switch (reason) {
            case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE: {
                map.setOnCameraIdleListener(() -> onCameraSettled(map));
                break;
            }
            case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
            case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION: {
                map.setOnCameraIdleListener(() -> recordCamera(map));
                break;
            }
        }
    }

    /**
     * The right icon calls locate, the left icon calls searchAgain, and the action button searches
     * at the map center.
     */
    private void onTopButtonClick(View v) {
        onLocateClick();
        return;
    }

    private void onSecondButtonClick(View v) {
        onSearchAgainClick();
        return;
    }

    private void onLocateButtonClick(View v) {
        onUseCenterClick();
        return;
    }

    /**
     * Explicit dismiss; AlertDialog buttons also dismiss the dialog on their own, which is why the
     * no-op handlers below still close their dialogs.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        return;
    }

    private void onLocationSettingsConfirm(DialogInterface dialog, int which) {
        presenter.locate();
        return;
    }
    
    private void onRetryConfirm(DialogInterface dialog, int which) {
        presenter.updateLocation();
        return;
    }

    private static void ignoreDialog(DialogInterface dialog, int which) {
        return;
    }

    /**
     * Replaces the adapter with a new one over the given list, marks ratings as loaded and fully
     * expands the sheet; reached through showProviderRating's delayed post.
     */
    private void showLocationsExpanded(List<ServiceProviderLocation> locations, String open) {
        binding.recyclerView.invalidate();
        providerAdapter = new ServiceProviderAdapter2(locations, presenter, open);
        providerAdapter.setRatingsLoaded(true);
        binding.recyclerView.setAdapter(providerAdapter);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        return;
    }

    /**
     * Same adapter swap as the expanded variant, but without setRatingsLoaded, and the sheet opens
     * half-way.
     */
    private void showLocationsCollapsed(List<ServiceProviderLocation> locations, String open) {
        binding.recyclerView.invalidate();
        providerAdapter = new ServiceProviderAdapter2(locations, presenter, open);
        binding.recyclerView.setAdapter(providerAdapter);
        bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        return;
    }
    private void onRetryPermission(DialogInterface dialog, int which) {
        showLocationPermissionRequest();
        return;
    }
    private static void ignoreRetryDialog(DialogInterface dialog, int which) { return; }

    /**
     * A list that has shrunk since oldHeight gets the expanded state, otherwise half-expanded. For
     * example, 800 px to 400 px expands, and 400 px to 800 px half-expands.
     */
    private void adjustSheetForHeight(int oldHeight) {
        binding.recyclerView.requestLayout();
        int newHeight = binding.recyclerView.getHeight();
        if (newHeight < oldHeight)
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        return;
    }

    private void onSearchAgainClick() {
        presenter.searchAgain();
        return;
    }

    private void onLocateClick() {
        presenter.locate();
        return;
    }

    private void onUseCenterClick() {
        // Searches at the camera target, which is the center of the padded map area.
        LatLng center = map.getCameraPosition().target;
        presenter.searchAt(
                new GeoCoordinate(center.latitude, center.longitude)
        );
        return;
    }

    /**
     * Records the id even when no marker or selected icon exists for it, so a later reset still
     * targets it.
     */
    private void selectMarker(String providerId) {
        Marker selectedMarker = markers.get(providerId);
        String stackImage = presenter.getStackImage(providerId);
        BitmapDescriptor selectedIcon = getStackIcon(stackImage, true);
        if (selectedMarker != null && selectedIcon != null)
            selectedMarker.setIcon(selectedIcon);
        selectedProviderId = providerId;
        return;
    }

    private void bindClickListeners() {
        // Lambdas keep the View parameter so the handlers match the listener shape.
        binding.rightIcon.setOnClickListener(v -> onTopButtonClick(v));
        binding.leftIcon.setOnClickListener(v -> onSecondButtonClick(v));
        binding.actionButton.setOnClickListener(v -> onLocateButtonClick(v));
    }

    private void initMap() {
        SupportMapFragment mapFragment = (
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)
                );
        // getMapAsync calls back onMapReady; a missing fragment means the map never becomes ready.
        if (mapFragment != null )
            mapFragment.getMapAsync(this);
        return;
    }

    @Override
    public void showDirectionsTo(double latitude, double longitude) {
        // Locale.CANADA keeps a period as the decimal mark, and %f gives six decimals, for example
        // 53.5, -113.5 becomes "53.500000,-113.500000".
        openDirections(
                String.format(Locale.CANADA, "%f,%f", latitude, longitude)
        );
        return;
    }

    @Override
    public void showLocations(String open, List<ServiceProviderLocation> locations) {
        // Waits 500 ms before swapping the adapter; the list is captured by the lambda, not
        // copied.
        binding.recyclerView.postDelayed(() -> showLocationsCollapsed(locations, open), 500);
        return;
    }

    @Override
    public void hideLoading() {
        // Hands this activity to IntentNavigator.openAppSettings; no list or progress view is
        // touched here.
        IntentNavigator.openAppSettings(this);
        return;
    }

    @Override
    public void showEmpty() {
        // Retry leads to showLocationPermissionRequest, which asks for permission again.
        new AlertDialog.Builder(this)
                .setTitle(R.string.location_denied_title)
                .setMessage(R.string.location_denied_message)
                .setPositiveButton(R.string.action_retry, (dialog, which) -> onRetryPermission(dialog, which))
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> ignoreRetryDialog(dialog, which))
                .show();
    }

    @Override
    public void clearStackList() {
        // Restores the icon only; selectedProviderId stays as it was.
        resetSelectedMarker();
        return;
    }

    @Override
    public void dialPhone(String payload) {
        // The dial step goes through PhoneDialer with a confirmation and the given payload.
        PhoneDialer.showDialConfirmation(this, payload, R.string.provider_phone_number);
        return;
    }

    @Override
    public void showDisclaimer() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(R.string.disclaimer)
                .setMessage(disclaimerText)
                .setNegativeButton(R.string.dismiss, (dialog, which) -> dismissDialog(dialog, which))
                .create();

        alert.show();

        // The message view exists only after show(), so the link movement method is set
        // afterwards; without it the URLSpan would not respond to taps.
        TextView disclaimer = alert.findViewById(android.R.id.message);
        if ( disclaimer != null )
            disclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        return;
    }

    @Override
    public void showError() {
        // Retry calls presenter.updateLocation; Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(getString(R.string.search_error))
                .setPositiveButton(R.string.action_retry, (dialog, which) -> onRetryConfirm(dialog, which))
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> ignoreDialog(dialog, which))
                .show();
    }

    @Override
    public void addStack(ServiceProviderStack stack) {
        // The marker is tagged with the stack id so a click can be mapped back to the stack. When
        // getStackIcon returns null, the map's default marker icon is used. A repeated id replaces
        // the map entry, so only the latest marker for that id is tracked.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(
                new LatLng(stack.getGeoCoordinate().getLatitude(), stack.getGeoCoordinate().getLongitude()));

        BitmapDescriptor icon = getStackIcon(stack.getImage(), false);
        if (icon != null)
        markerOptions.icon(icon);

        Marker marker = map.addMarker(markerOptions);
        if (marker != null) {
            marker.setTag(stack.getId());
            markers.put(stack.getId(), marker);
        }
    }

    @Override
    public void showProviderRating(String open, ServiceProviderLocation location) {
        // Wraps the single location so the shared expanded-list path can show it after the same
        // 500 ms delay.
        List<ServiceProviderLocation> locations = new ArrayList<>();
        locations.add(location);
        binding.recyclerView.postDelayed(() -> showLocationsExpanded(locations, open), 500);
        return;
    }

    @Override
    public void showLocationPermissionRequest() {
        // Only logs the result; the actual request is launched inside checkLocationPermission when
        // permission is missing.
        if (checkLocationPermission(true)) {
            Log.v("RLP", "Permissions already granted.");
        } else
            Log.v("RLP", "Permissions not granted");
    }

    @Override
    public void showStackDetails(ServiceProviderStack stack, String open) {
        // The height is taken before the adapter swap so adjustSheetForHeight can tell whether the
        // list shrank. The 30 ms delay gives the new rows time to lay out.
        int oldHeight = binding.recyclerView.getHeight();

        providerAdapter = new ServiceProviderAdapter2(stack.getProviders(), presenter, open);
        binding.recyclerView.setAdapter(providerAdapter);

        binding.recyclerView.postDelayed(() -> adjustSheetForHeight(oldHeight), 30);
        return;
    }

    /**
     * For example, ("stack_03", true) gives the selected_stack_03 drawable, and an unknown key
     * gives null for either flag.
     */
    public BitmapDescriptor getStackIcon(String stackImage, boolean isSelected) {
        Integer selectedResId = selectedStackIcons.get(stackImage);
        Integer defaultResId = defaultStackIcons.get(stackImage);

        if (isSelected && selectedResId != null) {
            return DrawableUtils.toBitmapDescriptor(this, selectedResId);
        } else if (!isSelected && defaultResId != null) {
            return DrawableUtils.toBitmapDescriptor(this, defaultResId);
        }
        return null;
    }

    @Override
    public void hideProgress() {
        // Only the row at position 0 is updated; if that row is not laid out, the lookup is null
        // and nothing changes. The cast assumes the current adapter creates ExpandableHolder rows.
        ExpandableHolder holder = (ExpandableHolder)
                binding.recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            PlayerControlsBinding controls = holder.getBinding();
            controls.previousButton.setVisibility(View.VISIBLE);
            controls.progressBar.hide();
        }
        return;
    }

    @Override
    public void showLoading() {
        ExpandableHolder holder = (ExpandableHolder)
                binding.recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            PlayerControlsBinding controls = holder.getBinding();
            controls.previousButton.setVisibility(View.GONE);
            controls.progressBar.show();
        }
        return;
    }

    @Override
    public void refreshList() {
        // The visibility check keeps repeated calls from replaying the slide-down animation;
        // clearLocations hides the card again.
        if (binding.summaryCard.getVisibility() != View.VISIBLE) {
            binding.summaryCard.setVisibility(View.VISIBLE);
            binding.summaryCard.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.slide_down)
            );
        }
        return;
    }

    @Override
    public void highlightStack(String providerId) {
        // Reset must run first, because selectMarker overwrites selectedProviderId.
        resetSelectedMarker();
        selectMarker(providerId);
        return;
    }

    @Override
    public void showHomeUnavailable() {
        // The only button calls presenter.locate.
        new AlertDialog.Builder(this)
                .setTitle(R.string.location_home_title)
                .setMessage(R.string.location_home_message)
                .setPositiveButton(R.string.location_home_action,
                        (dialog, which) -> onLocationSettingsConfirm(dialog, which))
                .show();
        return;
    }

    @Override
    public void showNoHome() {
        // Fixed corner points; the bounds are built from these two points, and padding 0 lets them
        // reach the map edges.
        LatLng northeast = new LatLng(61.397635697393696, -107.60336492210627),
                southwest = new LatLng(48.34333894205296, -121.91528152674438);

        LatLngBounds canadaBounds = LatLngBounds.builder()
                .include(northeast).include(southwest).build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(canadaBounds, 0);
        map.animateCamera(cameraUpdate);
        return;
    }

    /**
     * Fits the center and all coordinates, then extends the box south by half its height. For
     * example, latitudes 49 to 51 give an offset of 1, so the camera spans 48 to 51, leaving the
     * points in the upper part of the view. Longitude is unchanged, and 128 px padding is kept at
     * every edge.
     */
    @Override
    public void showStackMarkers(ArrayList<GeoCoordinate> coordinates, GeoCoordinate center) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(new LatLng(center.getLatitude(), center.getLongitude()));

        for (GeoCoordinate geoCoordinate : coordinates)
            boundsBuilder.include(new LatLng(
                    geoCoordinate.getLatitude(),
                    geoCoordinate.getLongitude()));

        LatLngBounds bounds = boundsBuilder.build();
        double latitudeOffset = (bounds.northeast.latitude - bounds.southwest.latitude) / 2f;
        LatLng northeast = bounds.northeast,
                southwest = new LatLng(bounds.southwest.latitude - latitudeOffset, bounds.southwest.longitude);

        boundsBuilder = LatLngBounds.builder();

        boundsBuilder.include(new LatLng(center.getLatitude(), center.getLongitude()))
                .include(northeast)
                .include(southwest);

        bounds = boundsBuilder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 128);
        map.animateCamera(cameraUpdate);
        return;
    }

    @Override
    public void clearStacks() {
        // Also clears the selection, so a later reset has no marker to restore. The home marker is
        // not in the map, so it stays.
        selectedProviderId = null;
        for (Marker marker : markers.values())
            marker.remove();
        markers.clear();
        return;
    }

    @Override
    public void showClassTypes() {
        // The presenter uses this call to close the screen.
        finish();
    }

    /**
     * The lint suppression relies on the checkLocationPermission guard before
     * setMyLocationEnabled. Map setup runs again after a permission grant because the launcher
     * calls initMap.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        if (pendingHome != null) {
            showHomeMarker(pendingHome);
            pendingHome = null;
        }

        if (checkLocationPermission(false))
            map.setMyLocationEnabled(true);

        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // The bottom padding equals the sheet's 189 px peek height, so the map center and controls
        // stay out of the area the sheet covers.
        map.setPadding(0, 0, 0, 189);
        map.setOnMarkerClickListener(this::onMarkerClick);
        map.setOnCameraMoveStartedListener(reason -> onCameraMoveReason(map, reason));
        return;
    }

    @Override
    public void showMap(GeoCoordinate home) {
        // Centers on the home location at zoom 12. Being an animation, it makes recordCamera
        // update the baseline when the camera stops.
        CameraUpdate cameraUpdate =
                CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                                new LatLng(home.getLatitude(), home.getLongitude()), 12f));
        map.animateCamera(cameraUpdate);
        return;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBackPressed () {
        // Presenter is null only when onCreate returned early; otherwise the presenter alone
        // decides, and the activity closes only through a call such as showClassTypes.
        if (presenter == null) super.onBackPressed();
        else presenter.onBackPressed();
    }

    @Override
    public void clearLocations() {
        binding.summaryCard.setVisibility(View.GONE);
    }

    @Override
    public void resetStackView() {
        selectedProviderId = null;
    }

    @Override
    public void setViewMode(int mode) {
        // Mode 0 highlights the left icon, 1 the right icon, 2 neither; any other value leaves the
        // tints unchanged.
        switch (mode) {
            case 0:
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.leftIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_selected)));
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.rightIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_unselected)));
                break;
            case 1:
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.rightIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_selected)));
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.leftIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_unselected)));
                break;
            case 2:
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.rightIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_unselected)));
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.leftIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toggle_unselected)));
                break;
        }
    }

    @Override
    public void showHomeMarker(GeoCoordinate home) {
        // The map may not be ready yet; keep the home location until it is
        if (map == null) {
            // The deferred location is drawn by onMapReady, and only the latest one is kept.
            pendingHome = home;
        } else {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(home.getLatitude(), home.getLongitude()));
            markerOptions.icon(DrawableUtils.toBitmapDescriptor(this, R.drawable.home_marker));
            Marker marker = map.addMarker(markerOptions);
            if (marker != null) {
                // Tagged "HOME" and not stored in markers, so clicking it passes "HOME" to
                // presenter.selectStack, and clearStacks never removes it.
                marker.setTag("HOME");
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts.
     */
    ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            Boolean granted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                            Boolean coarseGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);

                            // Either permission is enough. initMap runs again so onMapReady can
                            // enable the my-location layer now that the check passes.
                            if (((granted != null && granted) || (coarseGranted != null && coarseGranted))) {
                                initMap();
                                presenter.setLocationPermissionGranted(true);
                            } else {
                                Log.v("PLA", "Denied Permission");

                                // After a denial, a true rationale flag means the prompt can still
                                // be shown again; false is the case the presenter treats as
                                // permanently denied.
                                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    presenter.onPermissionDenied();
                                } else {
                                    presenter.onPermissionPermanentlyDenied();
                                }
                            }
                        }
                    }
            );

    public void openDirections(String destination) {
        // appendQueryParameter percent-encodes the destination, so the comma between latitude and
        // longitude is escaped in the query.
        Uri gmmIntentUri = Uri
                .parse("https://www.google.com/maps/dir/?api=1")
                .buildUpon()
                .appendQueryParameter("destination", destination)
                .build();

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(mapIntent);
    }

    @Override
    public void showClassGroups(List<ServiceProviderClassGroup> groups) {
        // Switches back to the group adapter and fully expands the sheet.
        ServiceProviderAdapter adapter = new ServiceProviderAdapter(groups, presenter);
        binding.recyclerView.setAdapter(adapter);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
