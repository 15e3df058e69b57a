/*
 * Checks the Feedback rules: when a rating counts as invalid and when it is above the threshold.
 */
package com.drasalor.myasebp.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FeedbackTest {

    @Test
    public void onlyAnEmptyFormIsInvalidAndOnlyRatingsAboveFiveOfferTheStore() {
        // A zero rating is invalid only when the comment is null or empty. Any comment or any
        // rating from 1 makes it valid.
        assertTrue(new Feedback(0, null).isInvalidRating());
        assertTrue(new Feedback(0, "").isInvalidRating());
        assertFalse(new Feedback(0, "No stars, but a comment").isInvalidRating());
        assertFalse(new Feedback(1, "").isInvalidRating());

        // The threshold lies between 5 and 6: 5 is not above it, while 6 and 10 are.
        assertFalse(new Feedback(5, "").isRatingAboveThreshold());
        assertTrue(new Feedback(6, "").isRatingAboveThreshold());
        assertTrue(new Feedback(10, "").isRatingAboveThreshold());
    }
}
