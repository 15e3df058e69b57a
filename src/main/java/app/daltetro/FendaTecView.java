package app.daltetro;

import com.drasalor.myasebp.model.Models.claims.FendaTecActivityModel;

/**
 * FendaTecPresenter implements this; set the navigator and account id before calling
 * loadActivity.
 */
public interface FendaTecView {
    void setRefreshPending(Boolean refreshPending);
    FendaTecActivityModel getActivityModel();
    void setNavigator(FendaTecNavigator navigator);
    void trackHistoryView();
    void loadActivity();
    void setAccountId(Integer accountId);
}
