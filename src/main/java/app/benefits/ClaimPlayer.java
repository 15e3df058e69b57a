/*
 * Contract for a claim status widget. Callers feed it status flags, payee text, paid, submitted
 * and processed dates and a title, and can hide, reset or release it.
 */
package app.benefits;

import java.util.Date;

public interface ClaimPlayer {
    void release();

    void setStatus(boolean nonCovered, boolean coveredInOtherPlan, boolean outOfScope,
                   String payeeText,
                   Date datePaid,
                   boolean eobAvailable,
                   Boolean cancelAvailable);

    void setDates(String dateSubmitted, Date dateProcessed, boolean paperClaim,
                  boolean reprocessed);

    void hide();

    void reset();

    void setTitle2(String label);
}
