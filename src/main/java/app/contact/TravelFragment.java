/*
 * Child section showing the travel plan id and two travel numbers, one domestic and one for all
 * other countries, read from a view model in its arguments. Tapping either number row dials it
 * through PhoneDialer behind a confirmation prompt. Tapping the avatar container toggles the
 * details through the base-class animations.
 */
package app.contact;

import app.ui.binding.ItemPhotoBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;

import app.ids2.AppUtils;
import app.ids2.PhoneDialer;

public class TravelFragment extends BaseContactFragment {
    private ItemPhotoBinding binding;
    /**
     * True means the next tap expands the details. It starts true and flips on each toggle.
     */
    private Boolean detailsExpanded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemPhotoBinding.inflate(inflater, container, false);
        LinearLayout rootLayout = binding.getRoot();

        // Retrieve the argument
        Bundle bundle = this.requireArguments();
        this.contactInfo = (ContactInformationViewModel) bundle.getSerializable("contactInformation");

        if ( null != contactInfo ) {
            String travelPlanId = this.contactInfo.contactInformation.getTravelPlanId();
            // With an active retiree plan the retiree plan id is shown; otherwise getTravelPlanId
            // is kept. For example, isActiveMyRetiree true shows getRetireeTravelPlanId.
            String planId = contactInfo.isActiveMyRetiree() ?
                    this.contactInfo.contactInformation.getRetireeTravelPlanId() : travelPlanId;
            binding.titleText.setText(planId);

            binding.countText.setText(this.contactInfo.contactInformation.getTravelPhoneNumberDomestic());
            binding.dateText.setText(this.contactInfo.contactInformation.getAllOtherCountriesTravelPhoneNumber());
        }

        bindClickListeners();
        return rootLayout;
    }

    private void bindClickListeners() {
        binding.rowOne.setOnClickListener(this::onDomesticCallClick);
        binding.rowTwo.setOnClickListener(this::onOtherCallClick);
        binding.avatarContainer.setOnClickListener(this::onToggleClick);
    }

    private void onDomesticCallClick(View view) {
        dialDomestic();
    }

    private void onOtherCallClick(View view) {
        dialOtherCountries();
    }

    private void onToggleClick(View view) {
        toggleDetails();
    }

    private void dialDomestic() {
        // Both dial paths pass the displayed number through AppUtils.extractNumber and share one
        // prompt string in dialNumber.
        String phoneNumber = AppUtils.extractNumber(contactInfo.contactInformation.getTravelPhoneNumberDomestic());
        dialNumber(phoneNumber);
    }

    private void dialOtherCountries() {
        String phoneNumber = AppUtils.extractNumber(contactInfo.contactInformation.getAllOtherCountriesTravelPhoneNumber());
        dialNumber(phoneNumber);
    }

    private void toggleDetails() {
        if ( detailsExpanded ) {
            // The icon container is the animated section and the avatar image is the rotating
            // arrow, with a separate label string for each state.
            expandSection(binding.iconContainer, binding.avatarImage, binding.labelText, 2131951850);
            detailsExpanded = false;
        } else {
            collapseSection(binding.iconContainer, binding.avatarImage, binding.labelText, 2131951861);
            detailsExpanded = true;
        }
    }

    private void dialNumber(String phoneNumber) {
        PhoneDialer.showCallConfirmation(getActivity(), phoneNumber, getString(2131951848));
    }
}
