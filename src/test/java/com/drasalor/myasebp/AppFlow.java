/*
 * Helpers that drive the app under Robolectric the way a member does. They start the server and
 * point the app's base URL at it, launch from the launcher intent, sign in through the login and
 * first-run screens, follow started activities, open drawer items and read view bindings by
 * reflection. Network answers arrive on other threads, so every step that depends on them polls
 * through waitFor, which idles the main looper between checks. follow and openFromDrawer use up
 * the next started intent, so calls must come in the order the screens open.
 */
package com.drasalor.myasebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import app.login.LoginFragment;
import app.ui.binding.DialogConfirmBinding;
import app.ui.binding.DialogPromptBinding;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.WebViewBinding;
import app.util.ColorPalette;

import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.activities.splash.LockScreenSplashActivity;
import com.drasalor.myasebp.activities.splash.NotificationsSplashActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import memberapi.stub.MemberApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app under Robolectric the way a member does, against the stand-in member API server. */
public final class AppFlow {

    public static final String USER = "robin.calder";
    public static final String PASSWORD = "Harbour-Lights-42";

    private AppFlow() {
    }

    /**
     * Starts a fresh stand-in server and points the app at it. Call it from {@code @BeforeClass}:
     * that runs inside Robolectric's sandbox before the application and its modules are created.
     */
    public static MemberApiServer startServer() throws java.io.IOException {
        // Port 0 lets the server take any free port, and its base URL goes into
        // ColorPalette.apiBaseUrl before the application is created.
        MemberApiServer server = MemberApiServer.start(0);
        ColorPalette.apiBaseUrl = server.baseUrl();
        return server;
    }

    /** Turns off the stand-in's feature toggles whose keys match the pattern; returns the toggles as they were. */
    public static com.google.gson.JsonElement switchOff(MemberApiServer server, String keys) {
        // The original element is returned untouched and only a deep copy is edited, so the caller
        // can put the original back later.
        com.google.gson.JsonElement before = server.state().get("featureToggles");
        com.google.gson.JsonObject toggles = before.deepCopy().getAsJsonObject();
        for (com.google.gson.JsonElement toggle : toggles.getAsJsonArray("featureToggles")) {
            // String.matches must match the whole key, so a pattern meant as a prefix needs a
            // trailing ".*".
            if (toggle.getAsJsonObject().get("key").getAsString().matches(keys)) {
                toggle.getAsJsonObject().addProperty("value", false);
            }
        }
        // Only answers the server gives after this see the change.
        server.state().put("featureToggles", toggles);
        return before;
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds in all; the condition is checked after each idle, so one that already
        // holds returns after a single idle.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that turns true as
            // time runs out still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 ms pause gives background threads time to post their answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's own delays (a form's 500 ms check after typing, a throttled tap) pass, the main looper running. */
    public static void settle() {
        // Runs for 700 ms of wall time, longer than the 500 ms check named above, idling every 20
        // ms.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, started from its launcher intent as Android starts it. */
    public static LoginActivity launch() {
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // LoginActivity the launcher; setup() then runs it through create, start and resume.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Waits for the activity that {@code from} starts, checks its class and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Peeking leaves the intent queued for the wait; getNextStartedActivity then removes it,
        // so a second follow from the same activity sees the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The view binding an activity or fragment keeps in its field {@code binding}. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object owner) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a binding field declared
            // in a superclass is not found and the test fails.
            Field field = owner.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            // The cast is unchecked, so a wrong binding type shows up as a ClassCastException
            // where the caller uses the result.
            return (B) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the home screen's drawer item with this menu id once it shows and brings up the screen it starts. */
    public static <T extends Activity> T openFromDrawer(ClaimActivity home, int itemId, Class<T> type) {
        DrawerNavBinding drawer = binding(home);
        // The item can become visible only after data loads, so the tap waits until it shows.
        waitFor(() -> drawer.navView.getMenu().findItem(itemId).isVisible());
        drawer.navView.getMenu().performIdentifierAction(itemId, 0);
        return follow(home, type);
    }

    /** Taps the view as a member does, which only a view shown on the screen lets them do. */
    public static void tap(View view) {
        // isShown is false when the view or any ancestor is not visible, which catches taps on
        // hidden controls.
        assertTrue("not shown to the member", view.isShown());
        view.performClick();
    }

    public static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the user name and password into the login form and submits it. */
    public static void submitLogin(LoginActivity login, String user, String password) {
        // Both the fragment tagged loginScreen and its view must exist before the binding is read.
        waitFor(() -> fragment(login, "loginScreen") != null && fragment(login, "loginScreen").getView() != null);
        LoginFragment form = (LoginFragment) fragment(login, "loginScreen");
        InputFormBinding fields = binding(form);
        fields.passwordInput.setText(user);
        fields.emailInput.setText(password);
        // The form enables submit only after its own check has run, which the wait lets happen.
        waitFor(fields.submitButton::isEnabled);
        fields.submitButton.performClick();
    }

    /**
     * Signs the seeded member in from the launcher, accepts the terms when they show and passes the
     * first-run screens that show, ending on the home screen.
     */
    public static ClaimActivity signIn() {
        LoginActivity login = launch();
        submitLogin(login, USER, PASSWORD);
        // After submitting, either the terms fragment shows or the next activity starts; the wait
        // ends on whichever comes first.
        waitFor(() -> termsShown(login) || shadowOf(login).peekNextStartedActivity() != null);
        if (termsShown(login)) {
            WebViewBinding terms = binding(fragment(login, "TermsAndConditionsFragment"));
            tap(terms.actionButton);
        }
        Activity from = login;
        // The notifications screen may be skipped; nextIs only peeks, so follow can still take the
        // intent it found.
        if (nextIs(from, NotificationsSplashActivity.class)) {
            NotificationsSplashActivity splash = follow(from, NotificationsSplashActivity.class);
            DialogConfirmBinding buttons = binding(splash);
            buttons.negativeButton.performClick();
            from = splash;
        }
        if (nextIs(from, LockScreenSplashActivity.class)) {
            LockScreenSplashActivity splash = follow(from, LockScreenSplashActivity.class);
            DialogPromptBinding buttons = binding(splash);
            buttons.negativeButton.performClick();
            from = splash;
        }
        Activity last = from;
        // Whichever screen came last must be the one that starts the home screen.
        waitFor(() -> shadowOf(last).peekNextStartedActivity() != null);
        Intent home = shadowOf(last).getNextStartedActivity();
        assertEquals(ClaimActivity.class.getName(), home.getComponent().getClassName());
        // What the screens started before the home screen (the first-run screen's permission
        // request) is dropped, so a later follow() sees only what the home screen starts.
        while (shadowOf(last).getNextStartedActivity() != null) {
        }
        return Robolectric.buildActivity(ClaimActivity.class, home).setup().get();
    }

    private static boolean termsShown(LoginActivity login) {
        Fragment terms = fragment(login, "TermsAndConditionsFragment");
        // A fragment without a view is not yet on screen, so it does not count as shown.
        return terms != null && terms.getView() != null;
    }

    private static boolean nextIs(Activity from, Class<? extends Activity> type) {
        // If nothing starts within waitFor's twenty seconds, the test fails here instead of
        // returning false.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    /** The text of every visible text view under the root, one per line. */
    /** Scrolls the screen the way a member's swipe does until the view shows; true when it does. */
    public static boolean scrollIntoView(View view) {
        settle();
        // The rectangle is the view's own bounds in its own coordinates, and true asks for an
        // immediate scroll; settling before and after lets layout and the scroll take effect.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        // True when any part of the view is on screen, so a partly shown view counts.
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Gathers visible text depth first, each parent before its children, one line for each
     * non-empty text view.
     */
    public static String screenText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE drops its whole subtree, so INVISIBLE and GONE branches add
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so they add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
