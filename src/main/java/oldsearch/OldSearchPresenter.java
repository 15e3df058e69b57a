/*
 * Contract for the legacy search screen: attach, the active flag, a one-time start that logs
 * analytics, and one search per query string.
 */
package oldsearch;

import drugsearch.OldSearchView;

/**
 * Legacy (V1) drug search over the drug inquiry API. Attach the view and set it active before
 * searching; results reach the view only while it is active.
 */
public interface OldSearchPresenter {

    void attach(OldSearchView view);

    void setActive(boolean active);

    /**
     * Called once the screen is set up; logs that the search screen was viewed.
     */
    void start();

    void search(String query);
}
