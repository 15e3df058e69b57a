package app.daltetro;

import com.drasalor.myasebp.model.Models.DalteTro.PaymentExclusionModel;

/**
 * Driven by FendaTecPresenter, which may call several of these back to back.
 */
public interface FendaTecNavigator {
    void showAccountDetails();
    void showHistory();
    void hideLoading();
    void showError();
    void showPaymentExclusions(PaymentExclusionModel paymentExclusionModel);
}
