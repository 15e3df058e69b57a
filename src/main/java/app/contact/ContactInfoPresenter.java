/*
 * Loads contact data for a ContactInfoView, either from the cache at once or by zipping the live
 * contact request with a profile load. It also logs screen and action events under fixed
 * categories. Results reach the view as a ContactInformationViewModel that also carries whether
 * the member has an active retiree plan. detach nulls the view so that a late live result is
 * dropped.
 */
package app.contact;

import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;
import com.drasalor.myasebp.model.Models.ContactInformation;
import com.drasalor.myasebp.model.Models.ProfileModel;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import io.reactivex.rxjava3.core.Observable;

public class ContactInfoPresenter implements ContactPresenter {
    /**
     * Not final because detach clears it.
     */
    private ContactInfoView view;
    private final boolean cachedAllowed;
    private final MemberProvider memberProvider;
    private final ContactProvider contactProvider;
    private final AnalyticsTracker eventLogger;

    public ContactInfoPresenter(
            ContactInfoView view,
            Boolean cachedOnly,
            MemberProvider memberProvider,
            ContactProvider contactProvider,
            AnalyticsTracker eventLogger) {
        this.view = view;
        this.cachedAllowed = cachedOnly;
        this.memberProvider = memberProvider;
        this.contactProvider = contactProvider;
        this.eventLogger = eventLogger;
    }

    /**
     * Called by zip once both sources have emitted. The profile is stored first so that
     * hasActiveMyRetireePlan sees it when the view model is built. The returned true is ignored by
     * the subscriber.
     */
    private Boolean onContactLoaded(ContactInformation info, ProfileModel profile) throws Throwable {
        memberProvider.setProfile(profile);
        if (view != null) {
            deliverContactInfo(info);
        }
        return true;
    }

    private void deliverContactInfo(ContactInformation contactInfo) {
        boolean isMyRetiree = memberProvider.hasActiveMyRetireePlan();
        ContactInformationViewModel contactInformationViewModel = new ContactInformationViewModel(contactInfo, isMyRetiree);
        view.showContactInfo(contactInformationViewModel);
    }

    @Override
    public void trackAction(AnalyticsEvent action) {
        eventLogger.logCategorizedAction(EventCategory.UserAction, EventCategory2.ContactUs, action);
    }

    @Override
    public void detach() { view = null; }

    @Override
    public void loadContactInfo() {
        // The cached path delivers synchronously and skips the profile reload. On the live path,
        // errors from either source are only printed, and the view receives nothing.
        if ( cachedAllowed ) {
            deliverContactInfo(contactProvider.getCachedContactInformation());
        } else {
            // Combines the contact information and the member profile once both have loaded
            Observable
                    .zip(contactProvider.getContactInformation(), memberProvider.loadProfile(), this::onContactLoaded)
                    .subscribe(result -> { }, Throwable::printStackTrace);
        }
    }

    @Override
    public void trackViewed(Boolean isCachedVersion) {
        eventLogger.logCategorizedFlag(EventCategory.UserAction, EventCategory2.ContactInfo, AnalyticsEvent.ViewContactInfo, isCachedVersion);
    }
}
