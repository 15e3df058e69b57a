/*
 * Entry points of the feedback screen: start when it opens, and submit with the rating and
 * comments.
 */
package feedback;

public interface FeedbackController {
    void start();
    void submit(int rating, String comments);
}
