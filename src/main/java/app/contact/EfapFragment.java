/*
 * Child section that shows the EFAP phone number from a view model passed in its arguments.
 * Tapping the expand button animates the details open or shut through the base class. Tapping the
 * call button asks PhoneDialer for a confirmed call with a string-resource prompt.
 */
package app.contact;

import app.ui.binding.EfapBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;

import app.ids2.AppUtils;
import app.ids2.PhoneDialer;

public class EfapFragment extends BaseContactFragment {
    private EfapBinding binding;
    /**
     * True means the next toggle expands. It starts true, so the first tap opens the details, and
     * every tap flips it.
     */
    private Boolean detailsExpanded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EfapBinding.inflate(inflater, container, false);
        LinearLayout rootLayout = binding.getRoot();

        // Retrieve the argument
        Bundle bundle = this.requireArguments();
        this.contactInfo = (ContactInformationViewModel) bundle.getSerializable("contactInformation");

        // Only the English EFAP number is shown, and it is the same one dialEfapNumber dials.
        if ( null != contactInfo )
            binding.phoneNumberText.setText(this.contactInfo.contactInformation.getEnglishEfapNumbers().getPhoneNumber());

        bindClickListeners();

        return rootLayout;
    }

    private void bindClickListeners() {
        binding.expandButton.setOnClickListener(this::onToggleClick);
        binding.callButton.setOnClickListener(this::onCallClick);
    }

    private void onToggleClick(View view) {
        toggleDetails();
    }

    private void onCallClick(View view) {
        dialEfapNumber();
    }

    private void dialEfapNumber() {
        String phoneNumber = AppUtils.extractNumber(contactInfo.contactInformation.getEnglishEfapNumbers().getPhoneNumber());
        dialNumber(phoneNumber);
    }

    /**
     * Each branch passes the detail layout, the rotating icon and the title view, with a different
     * title string for each state.
     */
    private void toggleDetails() {
        if ( detailsExpanded ) {
            expandSection(binding.detailsLayout, binding.expandIcon, binding.expandText, 2131951849);
            detailsExpanded = false;
        } else {
            collapseSection(binding.detailsLayout, binding.expandIcon, binding.expandText, 2131951860);
            detailsExpanded = true;
        }
    }

    private void dialNumber(String phoneNumber) {
        PhoneDialer.showCallConfirmation(getActivity(), phoneNumber, getString(2131951846));
    }
}
