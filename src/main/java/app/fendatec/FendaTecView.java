/*
 * Callbacks a spending account presenter uses to drive the screen.
 */
package app.fendatec;

public interface FendaTecView {
    void showContent(boolean enableActionButton);

    void showPrompt();

    void setLoading(boolean enabled);
}
