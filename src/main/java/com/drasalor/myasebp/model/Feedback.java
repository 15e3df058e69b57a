/*
 * Immutable rating with optional comments. Equality covers both fields, and helpers classify the
 * rating against a threshold of 5.
 */
package com.drasalor.myasebp.model;

import java.util.Objects;

public class Feedback {
    public final static int RATING_THRESHOLD = 5;

    private final String Comments;
    private final int Rating;

    public Feedback(int rating, String comments) {
        this.Rating = rating;
        this.Comments = comments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Feedback)) return false;
        return equals((Feedback) o);
    }

    public String getComments() {
        return this.Comments;
    }

    public int getRating() {
        return this.Rating;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, with null comments hashing as 0, so
        // equal objects get equal hashes.
        int result = Rating;
        result = 31 * result + (Comments != null ? Comments.hashCode() : 0);
        return result;
    }

    public boolean isInvalidRating() {
        // True only for a zero rating with null or empty comments; a zero rating that has text
        // still counts as valid.
        return Rating == 0 && (Comments == null || Comments.isEmpty());
    }

    public boolean isRatingAboveThreshold() {
        // The comparison is strictly greater: a rating of 5 gives false and 6 gives true.
        return Rating > RATING_THRESHOLD;
    }

    @Override
    public java.lang.String toString() {
        return Rating + 44 + Comments;
    }

    public boolean equals(Feedback feedback) {
        if (Rating != feedback.Rating) return false;
        return Objects.equals(Comments, feedback.Comments);
    }
}
