/*
 * The screen attaches itself, reads the subjects and member details, writes each field into the
 * draft, then calls submit. Results come back through ContactUsView.
 */
package contactus;

import analytics.AnalyticsEvent;

import com.drasalor.myasebp.model.Models.ContactUsModel;

/**
 * Holds the contact form's draft. One instance lives in MemberModule, so the draft outlives the
 * screen that edits it.
 */
public interface ContactUsPresenter {
    /**
     * Pair with detach when the screen goes away, because the presenter outlives it.
     */
    void attach(ContactUsView view);
    void detach();

    ContactUsModel getSavedContact();
    String[] getContactMethods();
    String getEmail();
    String getPhone();
    String getProfileLink();

    void setSelectedContact(String subject);
    void setMessage(String message);
    void setPreferredMethod(String method);
    boolean isSubmitEnabled();

    void clearForm();
    void submit();
    void logEvent(AnalyticsEvent event);
}
