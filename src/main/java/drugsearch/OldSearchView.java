/*
 * Implemented by the legacy drug search screen. A search is bracketed by showLoading and
 * hideLoading, and the result list is toggled separately.
 */
package drugsearch;

import com.drasalor.myasebp.model.Models.TorleLor.V1.OldSearchResultModel;

import java.util.ArrayList;

/**
 * The legacy drug search screen as its presenter drives it. Results may be null when the query
 * was empty.
 */
public interface OldSearchView {

    /**
     * The query comes along with the results, so the screen can show what was searched.
     */
    void showSearchResults(ArrayList<OldSearchResultModel> searchResults, String query);

    void showLoading();

    void hideLoading();

    void hideResults();

    void showResults();
}
