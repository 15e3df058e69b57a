/*
 * The contract of the home presenter as the home screen and its cards use it. It covers notice and
 * action counts, loading through loadAll with results delivered to the HomeListener given to
 * setListener, and boolean queries such as hasEvvaBex and shouldShowTorleLor. Cards report taps
 * through the logging methods and open their targets through openDestination.
 */
package app.home;

import android.content.Context;

import com.drasalor.myasebp.model.Models.Enums;

/**
 * Presenter of the home screen. The notice and action cards call back into it through
 * onNoticeOpened, handleActionType and openDestination.
 */
public interface ActionListener {
    void setView(HomeView view);

    void setupNotifications();

    void resetRetryCount();

    void markNoticesRead();

    int getNoticeCount();

    int getActionCount();

    int getUnreadNoticeCount();

    int getTotalItemCount();

    boolean hasAnyItems();

    void saveReadNotices();

    void loadAll();

    void setListener(HomeListener listener);

    void notifyActions();

    void reportError(Throwable exception);

    /**
     * Logs a tapped notice: its id and the URL it opens.
     */
    void onNoticeOpened(int code, String message);

    /**
     * Logs the type of a tapped action.
     */
    void handleActionType(String text);

    /**
     * Logs the opening of the actions and notices drawer with its badge count.
     */
    void logCount(int count);

    void logCounts(int pending, int actionable, int recent);

    void clearClaimLists();

    void showMessage(String text);

    void resetFilter();

    boolean hasEvvaBex();

    boolean shouldShowResourcesPage();

    boolean shouldShowTorleLor();

    boolean hasAnyCoverage();

    boolean hasBenefitUtilization();

    void logout();

    void startNewClaim(Context context);

    Enums.TorleLorVersion getTorleLorVersion();

    boolean isDataReady();

    /**
     * Opens the URL of a tapped notice or action.
     */
    void openDestination(String url);
}
