/*
 * A Robolectric test sends an inquiry through the form reached from the contact screen's notes
 * row. The member picks a subject from a dialog list, types a message, chooses a contact method
 * and sends. The test then checks the success panel, the toast and the inquiry the stub server
 * recorded. It then stops the server, tries a second inquiry and checks that the form stays
 * editable with its draft. Since the test stops the server itself, the class has no @AfterClass.
 */
package com.drasalor.myasebp.activities.contactUsForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.drasalor.myasebp.AppFlow;
import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.contact.ContactActivity;

import app.ui.binding.NoteEditorBinding;
import app.ui.binding.ProfileSettingsBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import memberapi.stub.MemberApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFormTest {

    private static MemberApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @Test
    public void theMemberSendsAnInquiryFromTheContactScreen() {
        ClaimActivity home = AppFlow.signIn();
        ContactActivity contact = AppFlow.openFromDrawer(home, 9, ContactActivity.class);
        ProfileSettingsBinding contactScreen = AppFlow.binding(AppFlow.fragment(contact, "contactInformation"));
        AppFlow.tap(contactScreen.notesRow);
        ContactUsFormActivity form = AppFlow.follow(contact, ContactUsFormActivity.class);
        NoteEditorBinding fields = AppFlow.binding(form);
        // container1 holds the success message and is hidden until a send succeeds.
        assertEquals(View.GONE, fields.container1.getVisibility());

        // The subject comes from the members-services list.
        AppFlow.tap(fields.inputField);
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView subjects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The subject list has five entries. Position 1 gives "Benefits", and position 0, used
        // later, gives "Claims".
        assertEquals(5, subjects.getAdapter().getCount());
        // performItemClick is given the child view, its position and its adapter id, as the list
        // would pass them on a touch.
        subjects.performItemClick(subjects.getChildAt(1), 1, subjects.getAdapter().getItemId(1));
        AppFlow.waitFor(() -> "Benefits".equals(fields.inputField.getText().toString()));
        fields.editText.setText("Is physiotherapy covered for my daughter?");
        // Send stays disabled with a subject and a message but no contact method. After tapping
        // thirdButton, whose choice shows the phone number in titleText, and then secondButton,
        // send is enabled. The server then records "Email", the last method tapped.
        assertFalse(fields.fourthButton.isEnabled());
        AppFlow.tap(fields.thirdButton);
        assertTrue(fields.titleText.getText().toString().contains("(780) 555-0142"));
        AppFlow.tap(fields.secondButton);
        assertTrue(fields.fourthButton.isEnabled());
        AppFlow.tap(fields.fourthButton);

        // After a successful send the form container hides and the success container shows.
        AppFlow.waitFor(() -> fields.container2.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fields.container1.getVisibility());
        assertTrue(AppFlow.screenText(fields.container1).contains(form.getString(R.string.contactus_success)));
        assertEquals(form.getString(R.string.contactus_success), ShadowToast.getTextOfLatestToast());
        // Exactly one inquiry is recorded, because this class's own server has received only this
        // send.
        JsonArray inquiries = server.state().get("inquiries").getAsJsonArray();
        assertEquals(1, inquiries.size());
        JsonObject sent = inquiries.get(0).getAsJsonObject();
        assertEquals("Benefits", sent.get("subject").getAsString());
        assertEquals("Is physiotherapy covered for my daughter?", sent.get("message").getAsString());
        assertEquals("Email", sent.get("preferredContactMethod").getAsString());

        // Offline: the form is unlocked again with the draft kept, and the failure is shown.
        server.stop();
        // The contact screen is still open, so its row opens a new form while the server is down.
        AppFlow.tap(contactScreen.notesRow);
        ContactUsFormActivity retry = AppFlow.follow(contact, ContactUsFormActivity.class);
        NoteEditorBinding again = AppFlow.binding(retry);
        AppFlow.tap(again.inputField);
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        AppFlow.waitFor(() -> "Claims".equals(again.inputField.getText().toString()));
        again.editText.setText("Where is my claim?");
        // This time only thirdButton picks the contact method before sending. The send fails
        // because the server is stopped, and the test waits for the failure toast.
        AppFlow.tap(again.thirdButton);
        AppFlow.tap(again.fourthButton);
        AppFlow.waitFor(() -> retry.getString(R.string.contactus_failure).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, send is visible and enabled, the message can be edited, the progress
        // view is hidden and the form container still shows, so the member can retry the draft.
        assertEquals(View.VISIBLE, again.fourthButton.getVisibility());
        assertTrue(again.fourthButton.isEnabled());
        assertTrue(again.editText.isEnabled());
        assertEquals(View.GONE, again.updating.getVisibility());
        assertEquals(View.VISIBLE, again.container2.getVisibility());
    }
}
