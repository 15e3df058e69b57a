/*
 * Declares what the usage screen calls on its presenter: attaching a UsageView, loading or
 * reloading data, reacting to tab, member, data and visibility changes, and tracking the view.
 */
package usage;

import app.usage.UsageView;

/**
 * What the usage screen calls on its presenter. Results come back through the attached UsageView.
 */
public interface UsageContract {
    /**
     * Nothing is redrawn while the screen is hidden.
     */
    void setVisible(Boolean visible);

    void onError(Throwable throwable);

    void onTabSelected(int position);

    /**
     * Reloads utilization and the member even when they are already stored.
     */
    void loadData();

    void attachView(UsageView view);

    void onDataChanged();

    void trackUsageView();

    void onMemberSelected(String memberId);
}
