/*
 * Posts a Feedback body and emits the Integer that the converter reads from the reply.
 */
package app.api;

import com.drasalor.myasebp.model.Feedback;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface FeedbackApi {

    @POST("api/v7/feedback")
    Observable<Integer> submitFeedback(@Body Feedback feedback);
}
