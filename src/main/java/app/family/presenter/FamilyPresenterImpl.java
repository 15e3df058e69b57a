/*
 * Loads the member's family through MemberProvider and keeps it there, moving an attached
 * FamilyView through loading, error and content states. loadFamily fetches only when no family is
 * stored yet; otherwise it just refreshes the view. A fetch result, even an empty one, goes
 * through storeFamily, which logs a debug event, hands the family to the provider and refreshes
 * the view. The getters read the stored family straight from the provider.
 */
package app.family.presenter;

import com.drasalor.myasebp.model.Models.Family;
import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.OverAgeDependantsDeclarationsNearingDueDate;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import java.util.List;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

public class FamilyPresenterImpl implements FamilyPresenter {
    private final MemberProvider memberProvider;
    private final FeatureToggleProvider featureToggles;
    /**
     * Not final: set by attachView, may stay null, and read again by each asynchronous callback at
     * the moment it fires.
     */
    private FamilyView view;
    private final ErrorReporter errorReporter;
    private final AnalyticsTracker analytics;

    public FamilyPresenterImpl(MemberProvider memberProvider, FeatureToggleProvider featureToggles, AnalyticsTracker analytics, ErrorReporter errorReporter){
        this.memberProvider = memberProvider;
        this.featureToggles = featureToggles;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    private void storeFamily(Family family) {
        // Logged under the Debug category, apart from the user actions that logAction records.
        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.MyFamily, AnalyticsEvent.FamilyLoaded);
        memberProvider.setFamily(family);
        refreshView();
    }

    private void refreshView() {

        // With no view attached, the refresh is skipped without error.
        if(view != null) {
            view.hideLoading();
            view.showDependants();
            view.showCoverage2();
            view.showOverAgeWarnings();
        }
    }

    @Override
    public void logAction(AnalyticsEvent event) {
        analytics.logCategorizedAction(EventCategory.UserAction, EventCategory2.MyFamily, event);
    }

    @Override
    public void loadFamily(){
    if (isFamilyMissing()) {

        if(view != null) {
            view.showLoading();
            view.clearError();
        }

        // Lets the anonymous observer call storeFamily on this presenter.
        final FamilyPresenterImpl outer = this;


        memberProvider.getPersonFamily().subscribe(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<Family>() {

                                             @Override
                                             public void onSuccess(Family family) {
                                                 outer.storeFamily(family);
                                             }

                                             @Override
                                             public void onComplete() {
                                                 // An empty Maybe still ends loading: storeFamily
                                                 // runs with null, so an attached view is refreshed
                                                 // rather than left showing the spinner.
                                                 outer.storeFamily(null);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 // The failure is reported first and shown only if a
                                                 // view is attached; storeFamily is not called.
                                                 errorReporter.reportError(FailureReason.FailedFetchFamily, e);
                                                 if(view != null){
                                                     view.showError(e);
                                                 }
                                             }
                                         });
    }
    else{
        refreshView();
    }
    }


    @Override
    public List<FamilyDependant> getDependants2() {
        // Like the other family getters, this dereferences getFamily() without a check, so it
        // needs isFamilyMissing() to be false.
        return memberProvider.getFamily().getDependants();
    }

    @Override
    public boolean hasPhoneNumber() {
        // True only when the profile, its phone numbers and the formatted primary number are all
        // present and the number is not empty; any null step yields false.
        return memberProvider.getProfile() != null && memberProvider.getProfile().getPhoneNumbers() != null && memberProvider.getProfile().getPhoneNumbers().getFormattedPrimaryPhoneNumber() != null && !memberProvider.getProfile().getPhoneNumbers().getFormattedPrimaryPhoneNumber().isEmpty();
    }

    @Override
    public List<FamilyDependant> getPreviouslyCoveredDependants2() {
        return memberProvider.getFamily().getPreviouslyCoveredDependants();
    }

    @Override
    public List<OverAgeDependantsDeclarationsNearingDueDate> getOverAgeDeclarations() {
        return memberProvider.getFamily().getOverAgeDependantsDeclarationsNearingDueDate();
    }

    @Override
    public FamilyDependant getCoveredMember2() {
        return memberProvider.getFamily().getCoveredMember();
    }

    @Override
    public boolean isFamilyMissing() {
        return memberProvider.getFamily() == null;
    }

    @Override
    public void attachView(FamilyView familyView) {
        // Replacing the view here redirects a fetch still in progress, since the callbacks read
        // the field when they run.
        this.view = familyView;
    }
}
