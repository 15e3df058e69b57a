/*
 * Wraps one FeedbackApi call with RxJava schedulers, so callers can subscribe from the UI and
 * update views with the result.
 */
package remote;

import app.api.FeedbackApi;

import com.drasalor.myasebp.model.Feedback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs FeedbackApi calls off the main thread and delivers their results on it.
 */
public class FeedbackApiClient {
    private final FeedbackApi feedbackApi;

    public FeedbackApiClient(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    public Observable<Integer> submitFeedback(Feedback feedback) {
        // Schedulers.newThread starts a fresh thread for each subscription; observeOn then moves
        // emissions to the Android main thread.
        return feedbackApi.submitFeedback(feedback)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
