package app.torlelor;

import android.content.Context;

/**
 * Default contract for the Drug Search V3 feature
 */
public interface DrugSearchV3Presenter {
    void onStop();
    /**
     * Needs a Context to fetch the coverage restriction links that are cached on success.
     */
    void loadCoverageRestrictionLinks(Context context);
    void attachView(DrugSearchV3View view);
    void search(String query);
}
