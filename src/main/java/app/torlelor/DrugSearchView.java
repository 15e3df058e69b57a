package app.torlelor;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

/**
 * Defines how a view will be rendered for a Search Result
 */
public interface DrugSearchView {

    void showResultList();

    void hideEmptyState();

    void hideResultList();

    /**
     * results may be null when a query is empty or a name search fails.
     */
    void showSearchResults(List<Model> results, String query);

    void showEmptyState();
}
