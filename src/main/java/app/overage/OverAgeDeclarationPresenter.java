/*
 * Drives the over-age dependant declaration screen by finding the dependant's record in the
 * member's family, submitting a declaration for it, and refreshing the family afterwards.
 * dependantRecord is the shared state: findDependant sets it, and submitDeclaration and
 * updateFamily read it, so findDependant must have found a match before either runs. A successful
 * submission reloads actions and then the family, and the family result flows through updateFamily
 * back to the view. Failures are reported and shown on the attached view, if one is set.
 */
package app.overage;

import app.util.DateFormats;
import app.util.SchedulerProvider;

import analytics.AnalyticsTracker;

import app.errors.ErrorMessages;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.model.Models.Family;
import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.OverAgeDependantRecord;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmission;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmissionResponse;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Date;

public class OverAgeDeclarationPresenter implements OverAgeContract {

    private final MemberProvider memberProvider;
    private final SchedulerProvider schedulers;
    private final AnalyticsTracker errorReporter;
    private final ErrorReporter analytics;
    /**
     * Null until findDependant finds a match; a later search that finds nothing leaves the
     * previous record in place.
     */
    private OverAgeDependantRecord dependantRecord;
    private OverAgeView view;

    public OverAgeDeclarationPresenter(MemberProvider memberProvider, SchedulerProvider schedulers, AnalyticsTracker errorReporter, ErrorReporter analytics) {
        this.memberProvider = memberProvider;
        this.schedulers = schedulers;
        this.errorReporter = errorReporter;
        this.analytics = analytics;
    }

    /**
     * The family is stored in the provider even when it is null, so an empty family result clears
     * it there.
     */
    private void updateFamily(Family family){
        memberProvider.setFamily(family);
        // Without a family there is no dependant to look up, and the view is left as it is.
        if(view != null && family != null) {
            // The search runs first so that dependantRecord points at the matching record in the
            // refreshed family before its school years are passed to the view; this needs
            // dependantRecord to be set already.
            this.findDependant(dependantRecord.getCertificateNumber());
            this.view.setSchoolYears(dependantRecord.getSchoolYears());
            this.view.showFamily();
        }
    }

    @Override
    public void setView(OverAgeView overAgeView) {
        this.view = overAgeView;
    }

    /**
     * declarationType goes into the submission's id, and both certificate numbers come from shared
     * state: the member's from the provider and the dependant's from dependantRecord.
     */
    @Override
    public void submitDeclaration(int schoolYear, Integer declarationType, String schoolName, Date overAgeStart, Date overAgeEnd) {

        OverageDependantDeclarationSubmission submission = new OverageDependantDeclarationSubmission();
        submission.setSchoolYearId(schoolYear);
        submission.setId(declarationType);
        submission.setSchoolName(schoolName);
        submission.setCoveredMemberCertificateNumber(memberProvider.getCertificateNumber());
        submission.setDependantCertificateNumber(dependantRecord.getCertificateNumber());
        submission.setStartDate(DateFormats.formatIsoUtc(overAgeStart));
        submission.setEndDate(DateFormats.formatIsoUtc(overAgeEnd));

        // The request runs on the IO scheduler and its callbacks run on the main scheduler, where
        // the view is touched.
        memberProvider.updateOverAgeDependantDeclaration(submission)
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .subscribe(new DisposableObserver<OverageDependantDeclarationSubmissionResponse>() {
                    // After a success, actions are reloaded and the family is fetched again, and
                    // the view is refreshed when that family arrives.
                    @Override
                    public void onNext(OverageDependantDeclarationSubmissionResponse response) {
                        errorReporter.logCodedStrings(response.getSchoolYearId(),response.getCoveredMemberCertificateNumber(),response.getDependantCertificateNumber());
                        memberProvider.reloadAndStoreActions();
                        loadFamily();
                    }

                    @Override
                    public void onError(Throwable error) {
                        analytics.reportError(FailureReason.FailedOverAgeDependantDeclarationUpdate, error);
                        // With no view attached, the error is only reported; otherwise an
                        // extracted message takes priority over the raw error, and progress is
                        // hidden on either path.
                        if (view != null) {

                            String errorMessage = ErrorMessages.extractMessages(error);
                            if (errorMessage != null){
                                view.showErrorMessage(errorMessage);
                            } else {
                                view.showError(error);
                            }
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Current dependants are searched before previously covered ones, and the first record whose
     * certificate number matches wins; with no match the result is null and dependantRecord is
     * left unchanged.
     */
    @Override
    public OverAgeDependantRecord findDependant(String certificateNumber) {
        for(FamilyDependant dependant: memberProvider.getFamily().getDependants()){
            if(dependant.getOverAgeDependantRecord() != null && dependant.getOverAgeDependantRecord().getCertificateNumber().equals(certificateNumber)){
                dependantRecord = dependant.getOverAgeDependantRecord();
                return dependant.getOverAgeDependantRecord();
            }
        }
        for(FamilyDependant dependant: memberProvider.getFamily().getPreviouslyCoveredDependants()){
            if(dependant.getOverAgeDependantRecord() != null && dependant.getOverAgeDependantRecord().getCertificateNumber().equals(certificateNumber)){
                dependantRecord = dependant.getOverAgeDependantRecord();
                return dependant.getOverAgeDependantRecord();
            }
        }

        return null;
    }

    /**
     * No schedulers are applied here, so the callbacks run on whichever thread getPersonFamily
     * emits on. An empty result goes to updateFamily as null, and an error is dropped, leaving
     * both the family and the view as they were.
     */
    public void loadFamily() {
        memberProvider.getPersonFamily()
                .subscribe(new DisposableMaybeObserver<Family>() {
                    @Override
                    public void onSuccess(Family family) {
                        updateFamily(family);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {
                        updateFamily(null);
                    }
                });
    }

}
