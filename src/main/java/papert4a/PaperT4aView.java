/*
 * Four presenter callbacks: the last-updated date, whether the dialogs include advice, the save
 * outcome, and the toggle state.
 */
package papert4a;

import java.util.Date;

/**
 * The paper T4A settings screen, as its presenter drives it.
 */
public interface PaperT4aView {
    /**
     * A null date hides the date line.
     */
    void showDate(Date date);

    /**
     * Whether the confirm dialogs carry the advice text.
     */
    void showPrompt(Boolean show);

    void showSaveResult(boolean success);

    void setConsent(boolean optIn);
}
