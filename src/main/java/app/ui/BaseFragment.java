/*
 * Navigation goes through the hosting activity or the parent fragment manager. The two form resets
 * walk the whole view tree with forEachTextView, applying one lambda to each TextView they reach.
 * requireActivity and getParentFragmentManager throw IllegalStateException when the fragment is
 * not attached, so these methods are meant to be called only while it is.
 */
package app.ui;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.activities.splash.LockScreenSplashActivity;
import com.drasalor.myasebp.activities.splash.NotificationsSplashActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import storage.PreferenceStore;

/**
 * Navigation and form helpers shared by the sign-in fragments.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Pops every fragment this screen's manager holds on its back stack, back to the first one
     * the activity showed.
     */
    public void navigateHome() {
        // The pop is queued and runs asynchronously. A null name with the inclusive flag removes
        // every entry on the back stack, not just the top one.
        getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Opens the signed-in app in a new task: the notifications splash until it has been shown
     * once, then the lock-screen splash until it has been shown once on a device with a secure
     * lock, then the home screen. The splashes record themselves through
     * SplashPresenter.markScreenShown with the same keys.
     */
    public void navigateToMain() {
        MyDrasalorApplication application = (MyDrasalorApplication) requireActivity().getApplication();
        PreferenceStore preferences = application.getApplicationModule().getPreferenceHandler();

        Class<?> destination;
        // The conditions short-circuit, so isKeyguardSecure2 runs only when the notifications flag
        // is already set and the lock-screen flag is still false.
        if (!preferences.getBoolean("notificationsSplashScreenShown")) {
            destination = NotificationsSplashActivity.class;
        } else if (!preferences.getBoolean("lockScreenSplashScreenShown") && application.isKeyguardSecure2()) {
            destination = LockScreenSplashActivity.class;
        } else {
            destination = ClaimActivity.class;
        }

        Intent intent = new Intent(requireActivity(), destination);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they finish every activity
        // in the task, including this one, so Back from the destination cannot return to these
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void navigateBack() {
        // Hands Back to the activity, which pops the fragment back stack first and finishes the
        // activity only when that stack is empty.
        requireActivity().onBackPressed();
    }

    public void closeScreen() {
        // Finishes the host activity even if fragments remain on the back stack, unlike
        // navigateBack.
        requireActivity().finish();
    }

    /**
     * Removes the error shown on every text field of this fragment's view.
     */
    public void clearErrors() {
        // getView() is null before the view is created and after it is destroyed; forEachTextView
        // then matches neither branch and does nothing. Buttons are TextView subclasses, so their
        // errors are cleared too.
        forEachTextView(getView(), textView -> textView.setError(null));
    }

    /**
     * Empties every field of this fragment's view that masks its text as a password.
     */
    public void clearPassword() {
        forEachTextView(getView(), textView -> {
            // Only editable fields whose transformation masks characters are emptied, so labels
            // and visible text fields keep their text.
            if (textView instanceof EditText
                    && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                textView.setText("");
            }
        });
    }

    private interface TextViewAction {
        void apply(TextView textView);
    }

    /**
     * Depth-first walk: a TextView is handled as a leaf and never searched further, a ViewGroup is
     * searched child by child in index order, and any other view or null is skipped. Example: a
     * LinearLayout holding a TextInputLayout that wraps an EditText reaches the EditText two
     * levels down.
     */
    private void forEachTextView(View view, TextViewAction action) {
        if (view instanceof TextView) {
            action.apply((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachTextView(group.getChildAt(i), action);
            }
        }
    }
}
