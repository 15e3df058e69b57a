/*
 * Declares the new claim form contract. It exposes pickers, setters and getters for the service
 * type, line of benefit, recipient, date and subcategory, plus progress and loading state.
 * trackEvent forwards analytics with a single category. bindReview ties this form to a
 * ClaimDetailsView so the same entries can be shown for review.
 */
package claims.form;

import com.drasalor.myasebp.model.Models.ClaimRecipientModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;
import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;

import java.util.Date;
import java.util.List;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

public interface NewClaimView {

    Enums.ServiceType getServiceType();
    ClaimRecipientModel getClaimRecipient();

    /**
     * Takes only an EventCategory and the event, with no EventCategory2 or label, so the view must
     * fill in any remaining tracker arguments itself.
     */
    void trackEvent(EventCategory category, AnalyticsEvent event);
    void resetClaim();
    void setClaimRecipient(ClaimRecipientModel recipient);
    boolean isReady();
    String getClaimNumber();

    void setLoading(boolean loading);
    void showProgress();
    void hideProgress();

    NewClaimLineOfBenefitModel getLineOfBenefit();
    void showLineOfBenefitPicker();
    void showRecipientPicker();

    void showDatePicker();

    void setDate(Date date);

    List<Enums.ServiceType> getServiceTypes();
    void setServiceType(Enums.ServiceType value);
    /**
     * Returns an int position for the given value, so the result can be used as an index into the
     * list from getServiceTypes.
     */
    int indexOfServiceType(Enums.ServiceType value);
    void setLineOfBenefit(NewClaimLineOfBenefitModel value);
    void goBack();
    List<NewClaimLineOfBenefitModel> getLinesOfBenefit();
    int getRecipientCount();

    /**
     * This is the only member that links the form to the ClaimDetailsView contract, passing that
     * view in so the form can populate it.
     */
    void bindReview(ClaimDetailsView claimDetailsView);
    /**
     * The boolean chooses which recipients are returned, while getAllRecipients below takes no
     * filter.
     */
    List<ClaimRecipientModel> getRecipients(boolean withSubClaims);

    boolean isRecipientSelected();

    List<ClaimRecipientModel> getAllRecipients();


    void showError();

    void setSubCategory(FendaTecClaimSubCategory category);
}
