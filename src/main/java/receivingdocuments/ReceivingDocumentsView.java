/*
 * Presenter callbacks for the consent screen: toggle state, dialog advice, save outcome, and a
 * status line with whether consent is given and when.
 */
package receivingdocuments;

import java.util.Date;

/**
 * The receiving-documents settings screen, as its presenter drives it.
 */
public interface ReceivingDocumentsView {
    void setConsent(boolean optIn);

    /**
     * Whether the confirm dialogs carry the advice text.
     */
    void showPrompt(Boolean show);

    void showSaveResult(boolean success);

    /**
     * A null date hides the status line.
     */
    void showConsentStatus(boolean provided, Date date);
}
