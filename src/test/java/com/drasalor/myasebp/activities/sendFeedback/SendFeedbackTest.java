/*
 * Drives the feedback screen opened from the home drawer. An empty submit is refused with a
 * dialog. A rating of 8 on a ten-star bar with a comment is then sent, and a confirmation dialog
 * offers the app store. The stub server's feedback array must hold exactly one entry, which also
 * shows that the empty submit posted nothing. Dialogs are found by their fragment tags, and the
 * store offer is checked as a VIEW intent for this app's own package.
 */
package com.drasalor.myasebp.activities.sendFeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;

import app.ui.binding.ReviewFormBinding;

import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendFeedbackTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aHighRatingIsSentAndOffersTheStore() {
        ClaimActivity home = AppFlow.signIn();
        SendFeedbackActivity feedback = AppFlow.openFromDrawer(home, 15, SendFeedbackActivity.class);
        ReviewFormBinding form = AppFlow.binding(feedback);
        assertEquals("Your comments", String.valueOf(form.commentLayout.getHint()));

        // Neither a rating nor a comment: nothing is sent.
        shadowOf(feedback).clickMenuItem(R.id.action_done);
        // Dialog fragments are committed asynchronously, so the test waits for the tag and then
        // dismisses the dialog before filling the form.
        AppFlow.waitFor(() -> feedback.getSupportFragmentManager().findFragmentByTag("invalid") != null);
        ((DialogFragment) feedback.getSupportFragmentManager().findFragmentByTag("invalid")).dismiss();

        // Ten stars, so 8 sits near the top of the scale.
        assertEquals(10, form.ratingBar.getNumStars());
        form.ratingBar.setRating(8);
        form.commentInput.setText("Claims are quick to send.");
        shadowOf(feedback).clickMenuItem(R.id.action_done);
        // After a valid submit the fragment tagged confirm appears instead of invalid.
        AppFlow.waitFor(() -> feedback.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        // getDialog returns the dialog only once the fragment has created it, hence the null check
        // before reading its message.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) feedback.getSupportFragmentManager().findFragmentByTag("confirm")).getDialog();
        assertNotNull(dialog);
        assertEquals(feedback.getString(R.string.rate_dialog_with_google_play_link_message),
                shadowOf(dialog).getMessage().toString());

        // Exactly one stored entry: the earlier empty submit did not reach the server.
        assertEquals(1, server.state().get("feedback").getAsJsonArray().size());
        JsonObject sent = server.state().get("feedback").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(8, sent.get("rating").getAsInt());
        assertEquals("Claims are quick to send.", sent.get("comments").getAsString());

        // The positive button is the one that opens the store; the screen starts it as an intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent store = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A market URI carrying this app's package name, so the link is correct under any build's
        // package.
        assertEquals("market://details?id=" + feedback.getPackageName(), store.getDataString());
    }
}
