/*
 * Implemented by the contact screen; ContactUsPresenterImpl calls it only while attached.
 */
package contactus;

/**
 * Callbacks for the end of a submit: unlockForm after a failure, showThankYou after a success.
 */
public interface ContactUsView {
    void unlockForm();
    void showThankYou();
}
