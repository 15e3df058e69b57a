/*
 * Loads a member's person and contact data and pushes them to an IdCardView. attachView must come
 * before loadData, and setActive(true) before live results arrive. loadData first shows the
 * in-memory latest person, if any. It then shows the stored person in cached mode, or subscribes
 * to the live person and contact streams. Benefits come from the first non-empty category across
 * all memberships. Contact data is wrapped in a ContactInformationViewModel before display.
 */
package app.idcard;

import com.drasalor.myasebp.model.Models.BenefitModel;
import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;
import com.drasalor.myasebp.model.Models.ContactInformation;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.FeatureToggleProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import storage.FileHandler;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class IdCardPresenterImpl
    implements IdCardPresenter {

  /**
   * Set by attachView. Every handler dereferences it, so it must be attached before loadData.
   */
  private IdCardView view;
  private final MemberProvider memberProvider;
  private final FileHandler personStore;
  private final AnalyticsTracker analytics;
  private final FeatureToggleProvider featureToggleProvider;
  private final ContactProvider contactProvider;
  private final ErrorReporter errorLogger;
  /**
   * Boxed and unset until setActive is called. The fragment sets it to true before loadData and to
   * false in onDestroyView.
   */
  private Boolean active;

  public IdCardPresenterImpl(
      MemberProvider memberProvider,
      ContactProvider contactProvider,
      FileHandler personStore,
      FeatureToggleProvider featureToggleProvider,
      AnalyticsTracker analytics,
      ErrorReporter errorLogger) {
    this.memberProvider = memberProvider;
    this.contactProvider = contactProvider;
    this.personStore = personStore;
    this.featureToggleProvider = featureToggleProvider;
    this.analytics = analytics;
    this.errorLogger = errorLogger;
  }

  /**
   * Returns the first non-empty tier across all memberships: claimable, then non-claimable, then
   * the getDalteTroBenefits lists. For example, memberships with 0 and 2 claimable benefits return
   * those 2, and the later tiers are never read. On any Throwable, the error is reported and
   * whatever was gathered so far is returned, so the result is never null but may be empty.
   */
  private List<BenefitModel> collectBenefits(PersonModel person) {
    List<BenefitModel> benefits = new ArrayList<>();
    try {
      // claimable
      for (MembershipModel membership : person.getMemberships()) {
        benefits.addAll(membership.getClaimableBenefits());
      }
      if (benefits.size() > 0) {
        return benefits;
      }

      // non claimable
      for (MembershipModel membership : person.getMemberships()) {
        benefits.addAll(membership.getNonClaimableBenefits());
      }
      if (benefits.size() > 0) {
        return benefits;
      }

      // spending accounts
      for (MembershipModel membership : person.getMemberships()) {
        benefits.addAll(membership.getDalteTroBenefits());
      }
    } catch (Throwable err) {
      errorLogger.reportError(FailureReason.FailedDueToThrowableError, err);
    }

    return benefits;
  }

  private void handlePerson(PersonModel person) {
    List<BenefitModel> benefits = collectBenefits(person);
    view.showPerson(person, benefits);
  }

  /**
   * A null input hides detailContainer through hideProgress. Otherwise the view model gets the
   * hasActiveMyRetireePlan result, is shown, and then detailContainer is made visible.
   */
  private void handleContactInformation(ContactInformation contactInformation) {
    if (contactInformation == null) {
      view.hideProgress();
      return;
    }

    boolean showMyRetireeTxt = memberProvider.hasActiveMyRetireePlan();
    ContactInformationViewModel viewModel = new ContactInformationViewModel(contactInformation, showMyRetireeTxt);
    view.showContactInformation(viewModel);
    view.showProgress();
  }

  @Override
  public void onError2(Throwable err) {
    errorLogger.reportError(FailureReason.FailedDueToThrowableError, err);
  }

  @Override
  public void attachView(IdCardView idCardView) {
    view = idCardView;
  }

  @Override
  public void loadData() {
    // The in-memory person is shown before either branch below runs. In cached mode, handlePerson
    // can therefore run twice.
    if (memberProvider.getLatestPersonModel() != null) {
      handlePerson(memberProvider.getLatestPersonModel());
      handleContactInformation(contactProvider.getCachedContactInformation());
    }

    if (view.isCachedVersion()) {
      PersonModel cachedVersion = memberProvider.getCachedPersonModel();
      if (cachedVersion != null) {
        handlePerson(cachedVersion);
        handleContactInformation(contactProvider.getCachedContactInformation());
      } else {
        // Cached mode with no stored person reveals the error text. Anything already shown from
        // the latest model stays.
        view.showError();
      }
    } else {
      memberProvider.getPerson()
          .subscribe(new DisposableObserver<PersonModel>() {
            @Override
            public void onNext(PersonModel person) {
              // Each live person is stored under "person" even when the view is inactive.
              personStore.put(person, "person");

              // False after the fragment's onDestroyView, so results that arrive later do not
              // touch the gone view.
              if (active) {
                handlePerson(person);
              }
            }

            @Override
            public void onError(Throwable e) {
              errorLogger.reportError(FailureReason.FailedReloadMember, e);

              if (active) {
                view.showError();
              }
            }

            @Override
            public void onComplete() {
            }
          });
      // Unlike the person stream, contact results are not checked against active, and this
      // stream's errors leave the view unchanged.
      contactProvider.getContactInformation()
          .subscribe(new DisposableObserver<ContactInformation>() {
            @Override
            public void onNext(ContactInformation contactInformation) {
              handleContactInformation(contactInformation);
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
          });
    }
  }

  @Override
  public void setActive(Boolean active) {
    this.active = active;
  }

  @Override
  public void trackView(Boolean local) {
    // The flag is true when the screen shows cached data.
    analytics.logCategorizedFlag(EventCategory.UserAction, EventCategory2.IDCard, AnalyticsEvent.ViewIDCard, local);
  }
}
