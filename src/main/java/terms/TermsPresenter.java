/*
 * Declares the calls of a terms presenter: reading the stored acceptance time, saving or marking
 * acceptance, checking a toggle, and tracking views and acceptance.
 */
package terms;

/**
 * Records the member's acceptance of the terms and conditions, locally or through analytics.
 */
public interface TermsPresenter
{
    Long getAcceptedTimestamp();

    void trackTermsView();

    boolean isTermsToggleEnabled();

    void saveAcceptedTerms();

    void markAcceptedSinceDrugSearch();

    void trackAcceptance();
}
