/*
 * Screen part for one bank account, used separately for the deposit and the withdrawal account. It
 * shows either an account or an empty slot for its type, and also the bank list.
 */
package myprofile.view;

import com.drasalor.myasebp.model.Models.Bank;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

public interface BankAccountView {

    void showEmptyAccount(Enums.BankAccountType accountType);
    void showAccount(BankAccount account, Enums.BankAccountType accountType);

    void showBanks(List<Bank> banks);

    void closeEditor();
    void showLoading();
    void hideLoading();

    void showDeleted();

    void attach(ProfileView presenter);
    void hideEditor();
}
