/*
 * Callbacks the presenter makes. A fetch runs showLoading, then hideLoading, then showProviders or
 * the error calls.
 */
package app.evvabex;

import com.drasalor.myasebp.model.Models.IneligibleProviderViewModel;

import java.util.List;

/**
 * The ineligible providers screen as the presenter drives it.
 */
public interface EvvaBexView {
    /**
     * The provider type filter changed; the view reads the new label from the presenter.
     */
    void onFilterApplied();

    void showLoading();

    void hideLoading();

    void showError(String message);

    /**
     * The providers left after the search text and the type filter.
     */
    void showProviders(List<IneligibleProviderViewModel> providers);

    /**
     * Follows showError when the server sent a message, and is also used when filtering fails.
     */
    void showFetchFailure();
}
