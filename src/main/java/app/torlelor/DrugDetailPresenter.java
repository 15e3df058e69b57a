package app.torlelor;

/**
 *  A presenter for the drug detail page
 */
public interface DrugDetailPresenter {
    void searchByName(String name);
    void searchByDin(String din);
    /**
     * The view must be attached before either search method is called.
     */
    void attachView(DrugDetailView detailView);
    void onPause();
    void onResume();
}
