/*
 * Resources screen callbacks: progress, a message, the list or an empty state, and opening a URL.
 */
package resourcelist;

import com.drasalor.myasebp.model.Models.ResourceViewModel;

import java.util.List;

/**
 * Screen driven by ResourcesPresenter.
 */
public interface ResourcesView {
    void openUrl(String url);

    void showEmptyState();

    void hideProgress();

    void showProgress();

    void showMessage(String message);

    void showResources(List<ResourceViewModel> resources);
}
