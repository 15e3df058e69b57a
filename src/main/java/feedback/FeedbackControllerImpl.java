/*
 * start logs the screen view. submit builds a Feedback and rejects it locally if it is invalid.
 * Otherwise it shows progress while the repository sends it, then ends with the confirm dialog or
 * an error report. The activity is held directly rather than through an interface.
 */
package feedback;

import com.drasalor.myasebp.activities.sendFeedback.SendFeedbackActivity;
import com.drasalor.myasebp.model.Feedback;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

/**
 * Checks and sends the feedback form. After a successful send, ratings above
 * Feedback.RATING_THRESHOLD get the dialog that links to the store; the rest get the plain thank
 * you.
 */
public class FeedbackControllerImpl implements FeedbackController {
    private final SendFeedbackActivity view;
    private final FeedbackRepository repository;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    public FeedbackControllerImpl(SendFeedbackActivity view, FeedbackRepository repository, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.view = view;
        this.repository = repository;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void start() {
        // Logged on every call, so calling start twice counts two views.
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Feedback, AnalyticsEvent.ViewFeedback);
    }

    /**
     * Neither a rating nor a comment means nothing is sent. A failed send is reported and leaves
     * the form as it is, so Done can be pressed again.
     */
    @Override
    public void submit(int rating, String comments) {
        final Feedback feedback = new Feedback(rating, comments);
        // Checked before any progress is shown or any request is made.
        if (feedback.isInvalidRating()) {
            view.showInvalidDialog();
            return;
        }

        // Shown before subscribing, and both outcomes hide it again.
        view.showProgress();
        repository.submitFeedback(feedback).subscribe(
                result -> {
                    view.hideProgress();
                    // Only a successful send is logged, with the rating recorded separately.
                    analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.Feedback, AnalyticsEvent.NewFeedbackSubmitted);
                    analytics.logRating(feedback.getRating());
                    view.showConfirmDialog(feedback.isRatingAboveThreshold());
                },
                throwable -> {
                    view.hideProgress();
                    // Nothing is shown to the member here beyond the progress going away.
                    errorReporter.reportError(FailureReason.FailedDueToThrowableError, throwable);
                });
    }
}
