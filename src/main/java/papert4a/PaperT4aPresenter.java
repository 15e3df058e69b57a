/*
 * Two calls: attachView starts both loads; savePreference writes one boolean.
 */
package papert4a;

/**
 * Loads and saves the member's paper T4A request preference.
 */
public interface PaperT4aPresenter {
    /**
     * Loads the preference and the tax-date check into the view.
     */
    void attachView(PaperT4aView view);

    void savePreference(boolean isEnabled);
}
