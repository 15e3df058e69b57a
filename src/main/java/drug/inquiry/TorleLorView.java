/*
 * Passive screen driven by the presenter. Before a load it gets showLoading, hideContent and
 * resetDetails, then the set and show calls for each detail. The load ends with either hideLoading
 * and showContent, or showError and hideLoading.
 */
package drug.inquiry;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugAlternativeViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugTermLink;

import java.util.List;

public interface TorleLorView {
    void showContent();

    void hideContent();

    void showLoading();

    void hideLoading();

    void setDrugName(String drugName);

    void setDrugNameAndDosage(String drugName, String dosage);

    void showError();

    void showDynamicDescription(String dynamicDescription);

    /**
     * Carries no URL; the link itself is available from TorleLorPresenter.getMoreInfoLink.
     */
    void showMoreInfoLink();

    void showProductText(String productText);

    void showTitle(String title);

    void showCustomTitle(String title);

    void clearTermLinks();

    void clearTermLinksPanel();

    void showTermLinkList(List<DrugTermLink> termList);

    void showGenericDrugName(String genericDrugName);

    void showDrugIdentificationNumber(String drugIdentificationNumber);

    /**
     * The presenter passes the details' alternative type as the prompt.
     */
    void showAlternatives(String prompt, List<DrugAlternativeViewModel> alternatives);

    void showDescription(String description);

    void showGenericName(String description);

    void showGenericDosage(String dosage);

    void showOutcome(String outcome);

    void showUsage(String usage);

    void resetDetails();
}
