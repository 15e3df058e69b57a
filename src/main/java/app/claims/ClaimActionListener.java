/*
 * The list passes a tapped claim's reference id, or the footer tap, to its host through these
 * methods.
 */
package app.claims;

/**
 * Host of a duplicate-claims list: a tap on a claim opens its details, the footer button goes on
 * with the submission.
 */
public interface ClaimActionListener {
    void openClaimDetails(String referenceId);

    void onDuplicateFooterClick();
}
