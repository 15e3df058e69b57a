/*
 * A thin pass-through from the repository interface to FeedbackApiClient.
 */
package feedback;

import com.drasalor.myasebp.model.Feedback;

import io.reactivex.rxjava3.core.Observable;

import remote.FeedbackApiClient;

/**
 * Feedback goes straight to the API; nothing is kept on the device.
 */
public class FeedbackRepositoryImpl implements FeedbackRepository {
    private final FeedbackApiClient apiClient;

    public FeedbackRepositoryImpl(FeedbackApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Observable<Integer> submitFeedback(Feedback feedback) {
        // The client's Observable is returned untouched, so its threading, retries and errors are
        // whatever the client gives.
        return apiClient.submitFeedback(feedback);
    }
}
