/*
 * Lists the display calls the V3 search presenter makes: results with their detected search type,
 * empty, invalid-query and loading states, and calls that show, hide, reset or clear parts of the
 * screen.
 */
package app.torlelor;

import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugSearchResultModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

/**
 * The contract for how a view will be rendered by the Presenter/Viewer
 */
public interface DrugSearchV3View {
    void showResults(List<DrugSearchResultModel> data, Enums.TorleLorV3SearchType searchType);
    void showInvalidQuery();
    void showLoadingState();
    void showEmptyResults(Enums.TorleLorV3SearchType searchType);
    void hideLoadingState();
    void showResultsList();
    void showEmptyState();
    void hideResults();
    void clearErrors();
    void showResultsVisible();
    void resetView();
}
