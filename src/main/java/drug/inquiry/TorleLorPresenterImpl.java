/*
 * Loads one drug's details from TorleLorProvider and pushes them piece by piece into TorleLorView,
 * logging the load time and any failure. loadDrugDetails resets the view, stamps startNanos and
 * subscribes. onNext stores the result and calls renderDetails, which fans out to the show
 * helpers; onError reports the failure. attachView should come before loading, since every view
 * update is skipped while view is null, though the details are still stored.
 */
package drug.inquiry;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugAlternativeViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugCoverageViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugModificationViewModel;
import com.drasalor.myasebp.model.Providers.TorleLor.TorleLorProvider;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;
import app.errors.ErrorReporter;
import app.errors.FailureReason;
import app.ids2.AppUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Drives TorleLorView from the provider's result and keeps the last loaded details for
 * getMoreInfoLink.
 */
public class TorleLorPresenterImpl
        implements TorleLorPresenter {

    private final TorleLorProvider provider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorLogger;
    /**
     * Null until attachView, which is why every callback checks it before touching the screen.
     */
    private TorleLorView view;
    /**
     * Shared by all loads, so a second loadDrugDetails before the first result overwrites the
     * start used to time the first.
     */
    private Long startNanos;
    /**
     * Stays null until the first onNext, so getMoreInfoLink needs a successful load first.
     */
    private DrugDetailsViewModel details;

    public TorleLorPresenterImpl(TorleLorProvider provider, AnalyticsTracker analytics,
                                    ErrorReporter errorLogger) {
        super();

        this.provider = provider;
        this.analytics = analytics;
        this.errorLogger = errorLogger;
    }

    @Override
    public void attachView(TorleLorView view) {
        this.view = view;
    }

    @Override
    public void loadDrugDetails(final String drugName, final String drugId) {
        // Clears what a previous load rendered and hides the content while the spinner runs.
        if (view != null) {
            view.showLoading();
            view.hideContent();
            view.resetDetails();
        }

        startNanos = System.nanoTime();

        provider.getDrugDetails(drugId)
                .subscribe(new DisposableObserver<DrugDetailsViewModel>() {

                    @Override
                    public void onNext(DrugDetailsViewModel details) {
                        // Elapsed time is logged in whole seconds, truncated, so a 1.8 s load
                        // counts as 1.
                        analytics.logIntegerCount(AppUtils.getElapsedSince(
                                startNanos, TimeUnit.SECONDS));

                        setDetails(details);
                        if (view != null) {
                            renderDetails(details);
                            view.hideLoading();
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Content stays hidden from the start of the load; the failure is reported
                        // with its reason, and the requested name and id are logged.
                        errorLogger.reportError(FailureReason.FailedLoadDrugDetailsV2, e);
                        analytics.logNamePair(drugName, drugId);

                        if (view != null) {
                            view.showError();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setDetails(DrugDetailsViewModel details) {
        this.details = details;
    }

    private void renderDetails(DrugDetailsViewModel details) {
        view.setDrugName(details.getDrugName());
        view.setDrugNameAndDosage(details.getDrugName(), details.getDosageText());
        view.showProductText(buildProductText(details));
        view.showOutcome(details.getCoverage().getOutcome());
        showTitle(details.getCoverage());
        showDescription(details.getCoverage());
        // The static description is shown on every render, after the dynamic one that
        // showDescription adds only when present.
        view.showDescription(details.getCoverage().getDescriptionStatic());
        showMoreInfo(details.getCoverage());
        showTermLinks(details);
        showGenericModification(details);
        showAlternatives(details);
        view.showUsage(details.getUsage());
    }

    @Override
    public void trackAction(AnalyticsEvent event) {
        analytics.logCategorizedAction(
                EventCategory.UserAction,
                EventCategory2.TorleLor,
                event);
    }

    @Override
    public String getMoreInfoLink() {
        return details.getCoverage().getMoreInfoLink();
    }

    /**
     * Appends each modification's product text on its own line, e.g. base "Tab" with modifications
     * "A" and "B" becomes "Tab\nA\nB"; a null modification list leaves the base text alone.
     */
    public String buildProductText(DrugDetailsViewModel details) {
        StringBuilder productText = new StringBuilder(details.getProductText());
        if (details.getModifications() != null) {
            for (DrugModificationViewModel modification : details.getModifications()) {
                productText.append(String.format("\n%s", modification.getProductText()));
            }
        }

        return productText.toString();
    }

    public void showAlternatives(DrugDetailsViewModel details) {
        // Null or empty alternatives show nothing; the alternative type is passed as the prompt
        // text.
        if (details.getAlternatives() != null && !details.getAlternatives().isEmpty()) {
            view.showAlternatives(details.getAlternativeType(), details.getAlternatives());
        }
    }

    public void showDescription(DrugCoverageViewModel coverage) {
        if (coverage.getDescriptionDynamic() != null) {
            view.showDynamicDescription(coverage.getDescriptionDynamic());
        }
    }

    public void showMoreInfo(DrugCoverageViewModel coverage) {
        if (coverage.getMoreInfoLink() != null) {
            view.showMoreInfoLink();
        }
    }

    public void showTitle(DrugCoverageViewModel coverage) {
        // The outcome must be non-null; only an exact, case-sensitive "Custom" selects the custom
        // title.
        if (!coverage.getOutcome().equals("Custom")) {
            view.showTitle(coverage.getTitle());
        }else{
            view.showCustomTitle(coverage.getTitle());
        }
    }

    public void showGenericModification(DrugDetailsViewModel details) {
        // The generic is shown only when it is present and the alternative type is either null or,
        // ignoring case, not the least-cost covered type.
        if (details.getGenericModification() != null && (details.getAlternativeType() == null || !details.getAlternativeType().equalsIgnoreCase("Least Cost Alternatives Covered"))) {
            DrugAlternativeViewModel generic = details.getGenericModification();
            view.showGenericDrugName(generic.getDrugName());
            view.showGenericDosage(generic.getDosageText());
            view.showDrugIdentificationNumber(generic.getDrugIdentificationNumber());
            view.showGenericName(generic.getDrugName());
        }
    }

    public void showTermLinks(DrugDetailsViewModel details) {
        if (details.getDrugTermLinks() != null) {
            // Both the panel and the list are cleared before the new links go in, so repeated
            // renders don't stack links; a null list leaves whatever was already shown.
            view.clearTermLinksPanel();
            view.clearTermLinks();
            view.showTermLinkList(details.getDrugTermLinks());
        }
    }
}
