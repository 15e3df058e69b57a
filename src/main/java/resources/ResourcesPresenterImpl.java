/*
 * Turns one fetch of the resources into view updates. loadResources shows progress, then
 * subscribes to the provider's Maybe and routes success and empty completion into storeResources,
 * and errors into the reporter. Every outcome first updates the provider or the reporter, and only
 * then touches the view, and only if one is attached, so the cache is updated even with no view.
 * The view field is read when each callback runs, not when the load starts.
 */
package resources;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.EventCategory;
import analytics.EventCategory2;

import app.errors.ErrorMessages;
import app.errors.ErrorReporter;
import app.errors.FailureReason;

import com.drasalor.myasebp.model.Models.ResourcesViewModel;
import com.drasalor.myasebp.model.Providers.ResourcesProvider;

import io.reactivex.rxjava3.observers.DisposableMaybeObserver;

import resourcelist.ResourcesView;

/**
 * Fetches the resources on every load and keeps the latest result in the provider. Only the
 * resources marked to be shown reach the view.
 */
public class ResourcesPresenterImpl implements ResourcesPresenter {
    private final ResourcesProvider resourcesProvider;
    private final AnalyticsTracker analytics;
    private final ErrorReporter errorReporter;

    /**
     * Read again in every callback, so a view attached after loadResources still receives that
     * load's result.
     */
    private ResourcesView view;

    public ResourcesPresenterImpl(ResourcesProvider resourcesProvider, AnalyticsTracker analytics, ErrorReporter errorReporter) {
        this.resourcesProvider = resourcesProvider;
        this.analytics = analytics;
        this.errorReporter = errorReporter;
    }

    @Override
    public void attachView(ResourcesView view) {
        this.view = view;
    }

    @Override
    public void loadResources() {
        if (view != null) {
            view.showProgress();
        }

        // A Maybe ends with exactly one of onSuccess, onComplete or onError, so each load hides
        // the progress at most once.
        resourcesProvider.getResourcesFromApi()
                .subscribe(new DisposableMaybeObserver<ResourcesViewModel>() {
                    @Override
                    public void onSuccess(ResourcesViewModel result) {
                        storeResources(result);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        errorReporter.reportError(FailureReason.FailedFetchResources, exception);
                        if (view != null) {
                            view.hideProgress();
                            // Only a non-null extracted message is shown; otherwise the progress
                            // just disappears with no text.
                            String message = ErrorMessages.extractMessages(exception);
                            if (message != null) {
                                view.showMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // An empty answer stores null and shows the empty state.
                        storeResources(null);
                    }
                });
    }

    private void storeResources(ResourcesViewModel resources) {
        // Logged for both a filled and an empty result, before the view is checked.
        analytics.logCategorizedAction(EventCategory.Debug, EventCategory2.Resources, AnalyticsEvent.ResourcesLoaded);
        // The provider is updated even with no view attached, and an empty answer clears it to
        // null.
        resourcesProvider.setResources(resources);

        if (view == null) {
            return;
        }
        view.hideProgress();
        if (resources == null) {
            view.showEmptyState();
            return;
        }
        // Building the displayed list may throw. Such a failure is reported as a fetch failure and
        // the screen falls back to the empty state instead of breaking the callback.
        try {
            view.showResources(resources.getResourcesToDisplay());
        } catch (Throwable exception) {
            errorReporter.reportError(FailureReason.FailedFetchResources, exception);
            view.showEmptyState();
        }
    }

    @Override
    public void trackEvent(EventCategory category, AnalyticsEvent event) {
        analytics.logCategorizedAction(category, EventCategory2.Resources, event);
    }

    @Override
    public void openLink(String url) {
        if (view != null) {
            view.openUrl(url);
        }
    }
}
