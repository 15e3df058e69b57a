/*
 * The setters write into the draft, isSubmitEnabled checks it, and submit sends it. On success the
 * draft is cleared and the member is thanked. The view is attached and detached around the
 * screen's life, so a reply that arrives with no screen still clears or keeps the draft.
 */
package contactus;

import com.drasalor.myasebp.model.Models.ContactInformation;
import com.drasalor.myasebp.model.Models.ContactUsModel;
import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;
import com.drasalor.myasebp.model.Models.ProfileModel;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.ContactUsProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

/**
 * Keeps the draft in one ContactUsModel and sends it through ContactUsProvider. The subjects come
 * from the contact information cached on disk, the member's email and phone numbers from the
 * profile held by memberProvider. The view may be null, and every call to it is guarded.
 */
public class ContactUsPresenterImpl implements ContactUsPresenter {
    /**
     * Supplies the profile from which the email and both phone numbers are read.
     */
    private final MemberProvider memberProvider;
    private final ContactUsProvider contactUsProvider;
    private final ContactProvider contactProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;
    /**
     * Null between detach and the next attach; every use below checks for that.
     */
    private ContactUsView view;
    /**
     * Starts empty, so the form's first state has no subject, message or contact method.
     */
    private ContactUsModel draft = new ContactUsModel();

    /**
     * The feature toggles are part of the module's wiring; no toggle gates this form.
     */
    public ContactUsPresenterImpl(MemberProvider memberProvider, ContactUsProvider contactUsProvider, ContactProvider contactProvider, FeatureToggleProvider featureToggles, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.memberProvider = memberProvider;
        this.contactUsProvider = contactUsProvider;
        this.contactProvider = contactProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attach(ContactUsView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public ContactUsModel getSavedContact() {
        return draft;
    }

    /**
     * The subjects the member can pick from. Empty when no contact information is cached yet.
     */
    @Override
    public String[] getContactMethods() {
        ContactInformation contactInformation = contactProvider.getCachedContactInformation();
        // Either a missing cached object or a missing subject array gives an empty array rather
        // than null.
        if (contactInformation == null || contactInformation.getContactUsSubjects() == null) {
            return new String[0];
        }
        return contactInformation.getContactUsSubjects();
    }

    @Override
    public String getEmail() {
        // Read fresh on each call, so a profile that becomes available later is picked up; null
        // while memberProvider has none.
        ProfileModel profile = memberProvider.getProfile();
        return profile != null ? profile.getEmail() : null;
    }

    /**
     * The primary phone number as formatted for display; null when the profile has none.
     */
    @Override
    public String getPhone() {
        PhoneNumberViewModel phoneNumbers = getPhoneNumbers();
        return phoneNumbers != null ? phoneNumbers.getFormattedPrimaryPhoneNumber() : null;
    }

    /**
     * The secondary phone number, offered beside the primary one; null when there is none.
     */
    @Override
    public String getProfileLink() {
        PhoneNumberViewModel phoneNumbers = getPhoneNumbers();
        return phoneNumbers != null ? phoneNumbers.getFormattedSecondaryPhoneNumber() : null;
    }

    /**
     * Shared by getPhone and getProfileLink, so both treat a missing profile the same way.
     */
    private PhoneNumberViewModel getPhoneNumbers() {
        ProfileModel profile = memberProvider.getProfile();
        return profile != null ? profile.getPhoneNumbers() : null;
    }

    @Override
    public void setSelectedContact(String subject) {
        draft.setSubject(subject);
    }

    @Override
    public void setMessage(String message) {
        draft.setMessage(message);
    }

    @Override
    public void setPreferredMethod(String method) {
        draft.setPreferredContactMethod(method);
    }

    /**
     * A subject, a non-empty message and a preferred contact method are all needed.
     */
    @Override
    public boolean isSubmitEnabled() {
        // Subject and message must be non-empty, but the method is only checked for null, so an
        // empty method string passes. Subject "Billing", message "Hi" and method "Email" give
        // true; message "" gives false.
        return draft.getSubject() != null && !draft.getSubject().isEmpty()
                && draft.getMessage() != null && !draft.getMessage().isEmpty()
                && draft.getPreferredContactMethod() != null;
    }

    @Override
    public void clearForm() {
        // A fresh object rather than cleared fields, so a reference taken earlier from
        // getSavedContact keeps the old values.
        draft = new ContactUsModel();
    }

    /**
     * A sent draft is cleared, so the next visit starts with an empty form. A failed one is kept
     * for another try.
     */
    @Override
    public void submit() {
        // The draft goes as it stands; nothing here checks isSubmitEnabled first.
        contactUsProvider.submitInquiry(draft).subscribe(
                response -> {
                    // The event is logged before the draft is cleared, and the thank you comes
                    // last, after the draft is already empty.
                    logEvent(AnalyticsEvent.InquirySubmitted);
                    clearForm();
                    if (view != null) {
                        view.showThankYou();
                    }
                },
                throwable -> {
                    // Failures go only to the error reporter; the member gets the form unlocked
                    // and no message from here.
                    errorReporter.reportError(FailureReason.FailedDueToThrowableError, throwable);
                    if (view != null) {
                        view.unlockForm();
                    }
                });
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // Every event from this form is filed under UserAction and ContactUs.
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.ContactUs, event);
    }
}
