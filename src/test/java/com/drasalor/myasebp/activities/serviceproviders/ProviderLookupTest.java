/*
 * Exercises the provider lookup screen end to end, with the map host replaced by reflective
 * proxies built in host. Each Play services delegate interface is answered by a proxy that records
 * the markers added and the listeners the screen installs, and reports a fixed camera. open
 * installs these proxies in CameraUpdateFactory, BitmapDescriptorFactory and GoogleMap before the
 * activity starts. Tests then drive the screen by tapping text, firing the recorded marker and
 * camera listeners, and answering permission requests by hand. The recorded listeners, marker list
 * and zoom are static and shared, so open resets them each time. Tests that change the stub's
 * state restore it in finally.
 */
package com.drasalor.myasebp.activities.serviceproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapters.ExpandableHolder;
import app.benefits.PlayerViewHolder;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.RecyclerScreenBinding;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ProviderLookupTest {

    /**
     * Shared by all tests in the class; state a test changes is restored in finally.
     */
    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Picks the home screen's drawer item with this title, as a member taps it. */
    static void openFromDrawer(ClaimActivity home, int title) {
        DrawerNavBinding binding = AppFlow.binding(home);
        Menu menu = binding.navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Compares each item's title with the resolved string and acts on the first match. If
            // nothing matches, it fails with the wanted title, so a renamed item is easy to spot.
            if (menu.getItem(i).getTitle().toString().equals(home.getString(title))) {
                // Runs the item's selection handler directly, without opening the drawer.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no drawer item " + home.getString(title));
    }

    /** What the host's map was handed: the marker delegates, in order, and the marker tap listener. */
    private static final List<Object> markerDelegates = new ArrayList<>();
    /**
     * Set when the screen calls setOnMarkerClickListener on a proxy, and null before that, so
     * tapMarker works only after open has handed the screen its map.
     */
    private static zzat markerTaps;
    /** The camera listeners the screen gave the host's map, and the zoom the host's camera is at. */
    private static zzv cameraMoves;
    /**
     * Set the same way from setOnCameraIdleListener; tests call both camera listeners themselves
     * to act out map moves.
     */
    private static zzp cameraIdle;
    /**
     * Read by every CameraPosition the proxies return. open sets it to 12, and a test raises it to
     * act out the member zooming in.
     */
    private static float zoom;

    /**
     * The host's part: Play services draw the map. Its delegate here answers every call with a
     * default (an interface gets another such delegate), records the markers added and puts the
     * camera at {@code camera}, its visible region 0.1 degree around it. A marker keeps the tag it
     * is given (zzx/zzh are Marker's setTag/getTag in this Play services version).
     */
    @SuppressWarnings("unchecked")
    static <T> T host(Class<T> type, List<MarkerOptions> markers, LatLng camera) {
        // Holds, per method name, the last single argument passed to this proxy, so a later getter
        // can return what a setter stored. Each marker proxy gets its own map, so tags never mix
        // between markers.
        Map<String, Object> kept = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> result = method.getReturnType();
            // Every one-argument call is recorded, and a repeat call with the same name overwrites
            // the earlier value.
            if (args != null && args.length == 1) {
                kept.put(method.getName(), args[0]);
            }
            // Listeners are captured from whichever proxy receives them, so the test can later
            // fire them as if the map did.
            if (method.getName().equals("setOnMarkerClickListener")) {
                markerTaps = (zzat) args[0];
            } else if (method.getName().equals("setOnCameraMoveStartedListener")) {
                cameraMoves = (zzv) args[0];
            } else if (method.getName().equals("setOnCameraIdleListener")) {
                cameraIdle = (zzp) args[0];
            }
            // Each added marker gets its own proxy of the declared return type and is appended to
            // markerDelegates. Index i therefore means the i-th marker added since the last clear,
            // for example 1 is the first one after the home marker.
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
                Object marker = host(result, markers, camera);
                markerDelegates.add(marker);
                return marker;
            }
            // Returns the object last passed to zzx on this same proxy, or null if zzx was never
            // called on it.
            if (method.getName().equals("zzh") && result == IObjectWrapper.class) {
                return kept.get("zzx");
            } else if (result == CameraPosition.class) {
                // Every camera position uses the centre given to open and the current static zoom.
                return CameraPosition.fromLatLngZoom(camera, zoom);
            } else if (result == VisibleRegion.class) {
                // The region spans 0.05 degrees on each side of the centre. For example, 53.63,
                // -113.62 gives latitudes 53.58 to 53.68 and longitudes -113.67 to -113.57.
                LatLngBounds around = new LatLngBounds(new LatLng(camera.latitude - 0.05, camera.longitude - 0.05),
                        new LatLng(camera.latitude + 0.05, camera.longitude + 0.05));
                // The two near corners are both the southwest corner and the two far corners both
                // the northeast corner, which still give the right bounds.
                return new VisibleRegion(around.southwest, around.southwest, around.northeast, around.northeast, around);
            } else if (result == boolean.class) {
                // equals is true only for the very same proxy, and every other boolean method
                // answers false.
                return method.getName().equals("equals") && self == args[0];
            } else if (result == int.class) {
                // hashCode follows identity, matching equals, so proxies can serve as map keys;
                // other int methods return 0.
                return method.getName().equals("hashCode") ? System.identityHashCode(self) : 0;
            } else if (result == float.class) {
                return 0f;
            } else if (result == String.class) {
                return "host";
            } else if (result.isInterface()) {
                return host(result, markers, camera);
            }
            // Void methods and any other class types receive null.
            return null;
        });
    }

    /** The member taps the marker added at this place in order, as the host reports it. */
    static void tapMarker(int index) throws Exception {
        // Passes the listener the exact proxy that addMarker returned for that marker, so the tap
        // names a marker the screen itself created.
        markerTaps.zzb((zzx) markerDelegates.get(index));
    }

    /** Opens the provider lookup from the home screen and gives it the host's map before any answer arrives. */
    static ProviderLookupActivity open(List<MarkerOptions> markers, LatLng camera) {
        ClaimActivity home = AppFlow.signIn();
        // The drawer item starts the lookup through an intent, not as a new screen the test holds.
        // The test captures that intent and builds the activity from it, so its extras reach the
        // screen.
        openFromDrawer(home, R.string.home_nav_providers);
        AppFlow.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProviderLookupActivity.class.getName(), next.getComponent().getClassName());
        // Clears markers recorded by an earlier test and resets the zoom another test may have
        // raised.
        markerDelegates.clear();
        zoom = 12f;
        // Installed before the activity is created, so any camera update or marker icon the screen
        // builds goes to proxies rather than to real Play services.
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate.class, markers, camera));
        BitmapDescriptorFactory.zza(host(zzi.class, markers, camera));
        org.robolectric.android.controller.ActivityController<ProviderLookupActivity> controller =
                Robolectric.buildActivity(ProviderLookupActivity.class, next).create();
        // onMapReady is called after create but before start and resume, so the map exists before
        // the screen's first server answer puts markers on it.
        controller.get().onMapReady(new GoogleMap(host(IGoogleMapDelegate.class, markers, camera)));
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Taps the view holding this text, or the nearest parent that listens for taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + AppFlow.screenText(root));
        }
        // Climbs from the matched text to the nearest ancestor with a click listener. Text inside
        // a clickable row therefore taps the whole row, as a finger would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppFlow.tap(view);
    }

    static View find(View view, String text) {
        // A view that is not visible hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Depth-first, in child order, so the first matching TextView in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the screen to show this text, letting the screen's own delays (500 ms list swaps) pass. */
    static void waitForText(View screen, String text) {
        AppFlow.waitFor(() -> {
            // Each poll moves the main looper's clock 100 ms forward so posted delays run; five
            // polls cover one 500 ms swap.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return AppFlow.screenText(screen).contains(text);
        });
    }

    @Test
    public void aMemberFindsProvidersAroundHomeOrAChosenSpotAndOpensOne() throws Exception {
        List<MarkerOptions> markers = new ArrayList<>();
        // The camera starts away from the home marker asserted below; the same spot is later
        // searched as the chosen area.
        ProviderLookupActivity lookup = open(markers, new LatLng(53.63, -113.62));
        RecyclerScreenBinding binding = AppFlow.binding(lookup);
        ShadowApplication started = shadowOf(lookup.getApplication());
        // Drops intents started during sign-in and navigation, so later checks see only what this
        // screen starts.
        started.clearNextStartedActivities();
        View screen = lookup.getWindow().getDecorView();
        waitForText(screen, "Chiropractic Care");
        assertTrue(AppFlow.screenText(binding.recyclerView).startsWith("Choose a type of provider\n"));
        // Before a provider type is chosen, the map holds only the home marker.
        assertEquals(1, markers.size());
        assertEquals(new LatLng(53.5461, -113.4938), markers.get(0).getPosition());

        // Home: three stacks near home, two providers share the first spot.
        tap(binding.recyclerView, "Physiotherapy");
        waitForText(screen, "Sam Whitford");
        String list = AppFlow.screenText(binding.recyclerView);
        // The three providers must appear in this order in the screen text, nearest first.
        assertTrue(list, list.indexOf("Dana Reyes") < list.indexOf("Lee Okafor")
                && list.indexOf("Lee Okafor") < list.indexOf("Sam Whitford"));
        // The home marker plus one marker per stack: 1 + 3 = 4.
        assertEquals(4, markers.size());
        // The first and last stack markers both carry icons.
        assertTrue(markers.get(1).getIcon() != null && markers.get(3).getIcon() != null);

        // A marker shows the providers of its spot only; back returns to the whole list.
        tapMarker(1);
        waitForText(screen, "2 Physiotherapy providers");
        list = AppFlow.screenText(binding.recyclerView);
        assertTrue(list, list.contains("Lee Okafor") && !list.contains("Sam Whitford"));
        // Back from one spot's list returns to the full results rather than leaving the screen.
        lookup.onBackPressed();
        waitForText(screen, "Sam Whitford");

        // Details: call (after a confirmation), directions and the disclaimer with its link.
        tap(binding.recyclerView, "Dana Reyes");
        waitForText(screen, "101 River Road, Edmonton");
        // The number row asks for confirmation before dialling. The dial intent starts only after
        // the positive button is pressed and the looper idles.
        tap(binding.recyclerView, "(780) 555-0111");
        AlertDialog dial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("(780) 555-0111", shadowOf(dial).getMessage().toString());
        dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent call = shadowOf(lookup).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:(780) 555-0111", call.getData().toString());
        // The address row starts a directions intent with the destination's coordinates to six
        // decimals, separated by a comma.
        tap(binding.recyclerView, "101 River Road, Edmonton");
        Intent directions = shadowOf(lookup).getNextStartedActivity();
        assertEquals("53.540900,-113.500100", directions.getData().getQueryParameter("destination"));
        assertEquals("www.google.com", directions.getData().getHost());
        // Position 0 is the expandable header; its next button opens a disclaimer whose message
        // must carry exactly one link span covering the app's string.
        ExpandableHolder header = (ExpandableHolder) binding.recyclerView.findViewHolderForAdapterPosition(0);
        AppFlow.tap((header.getBinding()).nextButton);
        AlertDialog disclaimer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Spanned text = (Spanned) shadowOf(disclaimer).getMessage();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(lookup.getString(R.string.visit_drasalor),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Current location: refused once (asked again after the retry dialog), then granted.
        binding.rightIcon.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(lookup).getLastRequestedPermission();
        // With a rationale allowed, a denial brings the retry dialog instead of the settings page
        // the no-home test reaches without one.
        shadowOf(lookup.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        lookup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(lookup.getString(R.string.location_denied_message), shadowOf(denied).getMessage().toString());
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(lookup).getLastRequestedPermission();
        // A new request object shows that the dialog's positive button asked again.
        assertTrue(again != asked);
        // Granted in the shadow before the result arrives, so the next tap finds the permission
        // held and makes no new request; the last request stays the same object.
        shadowOf(lookup.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        lookup.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        binding.rightIcon.performClick();
        assertTrue(again == shadowOf(lookup).getLastRequestedPermission());

        // A chosen spot: the map's centre, in St. Albert, brings the nearest stacks first.
        // The host reports the screen's own last camera move, then the member zooms in: the search-this-area button shows.
        markers.clear();
        // The first move is an API animation, which the screen's own camera move causes. Only the
        // gesture that follows, after the zoom is raised to 14, counts as the member moving the
        // map.
        cameraMoves.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION);
        cameraIdle.zzb();
        zoom = 14f;
        cameraMoves.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        cameraIdle.zzb();
        // Lets the button's visibility change run before the button is tapped.
        AppFlow.settle();
        AppFlow.tap(binding.actionButton);
        waitForText(screen, "Northgate Physio and Rehab");
        list = AppFlow.screenText(binding.recyclerView);
        // From this centre the order reverses: the provider listed last near home now comes before
        // the one listed first.
        assertTrue(list, list.indexOf("Sam Whitford") < list.indexOf("Dana Reyes"));
        // Three markers, one per stack found around the chosen area.
        assertEquals(3, markers.size());
    }

    @Test
    public void aMemberWhoClaimedForAProviderRecommendsIt() {
        // The camera sits on the home point, so the results match those of the home search.
        ProviderLookupActivity lookup = open(new ArrayList<>(), new LatLng(53.5461, -113.4938));
        RecyclerScreenBinding binding = AppFlow.binding(lookup);
        View screen = lookup.getWindow().getDecorView();
        waitForText(screen, "Physiotherapy");
        tap(binding.recyclerView, "Physiotherapy");
        waitForText(screen, "Dana Reyes");
        tap(binding.recyclerView, "Dana Reyes");
        waitForText(screen, "101 River Road, Edmonton");
        // Before rating, the details show 12 and 1 on consecutive lines.
        assertTrue(AppFlow.screenText(binding.recyclerView).contains("12\n1\n"));

        // Position 1 is the details row whose footer asks whether the member recommends the
        // provider.
        PlayerViewHolder row = (PlayerViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Yes", row.getBinding().footer.tertiaryButton.getText().toString());
        AppFlow.tap(row.getBinding().footer.tertiaryButton);
        // Waits until the stub stores the member's rating under the provider's id.
        AppFlow.waitFor(() -> server.state().get("serviceProviders").getAsJsonObject()
                .getAsJsonObject("memberRatings").has("SP-1001"));
        JsonObject rating = server.state().get("serviceProviders").getAsJsonObject()
                .getAsJsonObject("memberRatings").getAsJsonObject("SP-1001");
        assertTrue(rating.get("isProviderRecommended").getAsBoolean());
        // The first count is raised by one after the Yes: 12 becomes 13.
        waitForText(screen, "13");
        assertTrue(AppFlow.screenText(binding.recyclerView).contains("13\n1\n"));

        // Back from the details returns to the list of that search; a provider the member has no
        // claim with cannot be rated.
        lookup.onBackPressed();
        waitForText(screen, "Sam Whitford");
        tap(binding.recyclerView, "Lee Okafor");
        waitForText(screen, "(780) 555-0111");
        // For a provider the member has no claim with, the footer is hidden and the stub still
        // holds only the earlier rating.
        PlayerViewHolder other = (PlayerViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, other.getBinding().footer.contentLayout.getVisibility());
        assertEquals(1, server.state().get("serviceProviders").getAsJsonObject().getAsJsonObject("memberRatings").size());
        // Each back steps out one level: from the details, then the results, then the type list,
        // after which the screen finishes.
        lookup.onBackPressed();
        waitForText(screen, "Sam Whitford");
        lookup.onBackPressed();
        waitForText(screen, "Chiropractic Care");
        lookup.onBackPressed();
        assertTrue(lookup.isFinishing());
    }

    @Test
    public void withoutAHomeLocationTheMemberIsAskedForTheirOwnLocationAndMayRefuseForGood() {
        // Changed in place and restored in finally, so the other tests still have a home location.
        JsonObject providers = server.state().get("serviceProviders").getAsJsonObject();
        providers.addProperty("homeLocationEnabled", false);
        server.state().put("serviceProviders", providers);
        try {
            withoutHome();
        } finally {
            providers.addProperty("homeLocationEnabled", true);
            server.state().put("serviceProviders", providers);
        }
    }

    private void withoutHome() {
        // Without a home location, a dialog explains this once the type list has loaded and offers
        // the member's own location instead.
        ProviderLookupActivity lookup = open(new ArrayList<>(), new LatLng(53.5461, -113.4938));
        RecyclerScreenBinding binding = AppFlow.binding(lookup);
        waitForText(lookup.getWindow().getDecorView(), "Chiropractic Care");
        AlertDialog unavailable = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(lookup.getString(R.string.location_home_message), shadowOf(unavailable).getMessage().toString());
        assertEquals("Use my location", unavailable.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ShadowApplication started = shadowOf(lookup.getApplication());
        started.clearNextStartedActivities();
        unavailable.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The platform asks for permissions by starting an activity with this action, so this
        // intent shows that the button asked.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getNextStartedActivity().getAction());

        // Refused for good (the system will not ask again): the app's settings page opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(lookup).getLastRequestedPermission();
        // No rationale is allowed in this test, so the denial counts as final and the screen opens
        // this package's app details settings instead of asking again.
        lookup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent settings = started.getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.drasalor.myasebp", settings.getData().toString());

        // Searching near home again cannot, and says so.
        unavailable.dismiss();
        // This icon searches near home again. With no home location, a new dialog must show
        // instead of the dismissed one.
        binding.leftIcon.performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog() != unavailable && ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
