/*
 * Hosts the feedback form: onCreate inflates the view binding, returns early if the application's
 * login check fails, then builds a FeedbackControllerImpl from this activity, a feedback
 * repository and two loggers taken from the application modules, and starts it. The done menu item
 * reads the star rating, rounded to an int, and the comment text, and passes them to the
 * controller's submit. The public show and hide methods toggle the tags row or display the rate
 * and invalid-input dialogs.
 */
package com.drasalor.myasebp.activities.sendFeedback;

import app.ui.binding.ReviewFormBinding;
import base.BaseActivity;
import feedback.FeedbackRepository;
import app.errors.ErrorReporter;
import feedback.FeedbackController;
import feedback.FeedbackControllerImpl;
import feedback.InvalidInputDialog;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

import java.util.Objects;

public class SendFeedbackActivity extends BaseActivity implements SetActionBarTitle {
    private ReviewFormBinding binding;
    private FeedbackController feedbackController;

    /**
     * Hides the soft keyboard through the focused view's window token; both the focus and its
     * token may be absent, so each is checked first.
     */
    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && this.getCurrentFocus() != null) {
            final IBinder windowToken = this.getCurrentFocus().getWindowToken();
            if (windowToken != null)
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideProgress() {
        binding.tagsRow.setVisibility(View.GONE);
    }

    public void showConfirmDialog(boolean messageWithLinkToGooglePlay) {
        // The boolean selects the store-link variant of the rate dialog, as handled in
        // RateDialogFragment.
        RateDialogFragment.newInstance(messageWithLinkToGooglePlay).show(this.getSupportFragmentManager(), "confirm");
    }

    public void showInvalidDialog() {
        new InvalidInputDialog().show(getSupportFragmentManager(), "invalid");
    }

    public void showProgress() {
        binding.tagsRow.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set before the login check, so the layout exists even when onCreate
        // returns early.
        binding = ReviewFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When this returns false, onCreate stops here: no controller is created and the toolbar
        // is not configured.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) return;

        FeedbackRepository feedbackRepository = ((MyDrasalorApplication) getApplication()).getMemberModule().getFeedbackRepository();
        AnalyticsTracker eventLogger = ((MyDrasalorApplication) getApplication()).getApplicationModule().getEventLogger();
        ErrorReporter errorLogger = ((MyDrasalorApplication) getApplication()).getApplicationModule().getErrorLogger();

        feedbackController = new FeedbackControllerImpl(this, feedbackRepository, eventLogger, errorLogger);
        // The controller is built and started only after the login check has passed.
        feedbackController.start();

        setActionBarTitle(getString(R.string.send_feedback_title));
        // The toolbar must be installed before getSupportActionBar is called; otherwise it returns
        // null and requireNonNull throws.
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button shows a close icon and finishes the activity without submitting.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_done) {
            submitFeedback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setActionBarTitle(String title) {
        binding.toolbar.setTitle(R.string.send_feedback_title);
    }

    public void submitFeedback() {
        hideKeyboard();
        // Math.round turns the float rating into an int, for example 3.5 becomes 4 and 2.49
        // becomes 2.
        int rating = Math.round(binding.ratingBar.getRating());
        String comment = binding.commentInput.getText().toString();
        // The rating and comment are passed on unchecked, so an empty comment reaches the
        // controller as an empty string.
        feedbackController.submit(rating, comment);
    }
}
