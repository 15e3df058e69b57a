/*
 * A plain message dialog raised by the feedback form when there is nothing to send.
 */
package feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.drasalor.myasebp.R;

/**
 * Shown when the feedback form has neither a rating nor a comment. OK only closes the dialog.
 */
public class InvalidInputDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in onCreateDialog, so the DialogFragment rebuilds it after recreation. With a null
        // listener, OK still dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.feedback_invalid_input)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
