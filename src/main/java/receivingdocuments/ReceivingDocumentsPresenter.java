/*
 * attachView starts the loads; savePreference sends the new consent value.
 */
package receivingdocuments;

/**
 * Loads and saves the member's consent to receive T4A slips online.
 */
public interface ReceivingDocumentsPresenter {
    /**
     * Loads the preference and the tax-date check into the view.
     */
    void attachView(ReceivingDocumentsView view);

    void savePreference(boolean isEnabled);
}
