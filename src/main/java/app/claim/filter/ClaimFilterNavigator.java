/*
 * Callbacks the claim filter presenter fires after clearing dates or the filter.
 */
package app.claim.filter;

public interface ClaimFilterNavigator {
    void onStartDateReset();

    void onFilterReset();

    void onEndDateReset();
}
