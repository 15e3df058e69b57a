package app.api;

import feedback.FeedbackRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import x4.j_2;

public interface FeedbackApi {

    /**
     * The response body is read as a bare Integer, not a model.
     */
    @POST("api/v7/feedback")
    j_2<Integer> submitFeedback(@Body FeedbackRequest feedback);
}
