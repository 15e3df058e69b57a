/*
 * The controller sends feedback through this interface; the Observable carries either the server's
 * answer or the failure.
 */
package feedback;

import com.drasalor.myasebp.model.Feedback;

import io.reactivex.rxjava3.core.Observable;

public interface FeedbackRepository {
    /**
     * Emits the number the server answers with once the feedback is stored.
     */
    Observable<Integer> submitFeedback(Feedback feedback);
}
