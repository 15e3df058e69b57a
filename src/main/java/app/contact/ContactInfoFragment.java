/*
 * Shows the contact screen. It builds a presenter from application-level providers, asks it to
 * load contact data and receives the result in showContactInfo. That method fills the text rows
 * and, depending on view-model flags, hides rows or mounts the EFAP and travel child fragments.
 * Click handlers read the stored contactInfo, log actions through the presenter and open a
 * browser, map, call confirmation or contact form. The accessCachedVersion argument selects cached
 * data, hides the links row and is reported with the view event. Destroying the view detaches the
 * presenter.
 */
package app.contact;

import app.ui.binding.ProfileSettingsBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.TextBitmapRenderer;

import app.ids2.AppUtils;
import app.ids2.PhoneDialer;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.contactUsForm.ContactUsFormActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Contact.ContactInformationViewModel;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;
import com.drasalor.myasebp.model.Providers.ContactProvider;
import com.drasalor.myasebp.model.Providers.MemberProvider;

public class ContactInfoFragment extends Fragment implements ContactInfoView {
    private ContactPresenter presenter;
    private ProfileSettingsBinding binding;
    /**
     * Set only in showContactInfo; the click handlers that read it rely on that method having run
     * first.
     */
    private ContactInformationViewModel contactInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout using ViewBinding
        binding = ProfileSettingsBinding.inflate(inflater, container, false);
        LinearLayout rootLayout = binding.getRoot();

        // getBoolean returns false when the key is absent, so a missing argument means live
        // loading.
        Boolean cachedVersion = requireArguments().getBoolean("accessCachedVersion");

        // When this returns false, the root is returned with no presenter, no tracking and no
        // click listeners. onDestroyView null-checks presenter for this reason.
        if(!((MyDrasalorApplication) requireActivity().getApplication()).redirectToLoginIfNeeded()){
            return rootLayout;
        }
        setClaimActionBarTitle();
        MemberProvider memberProvider = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberProvider();

        ContactProvider contactProvider = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberModule().getContactProvider();
        AnalyticsTracker eventLogger = ((MyDrasalorApplication) requireActivity().getApplication()).getApplicationModule().getEventLogger();

        // On the cached path loadContactInfo calls showContactInfo before this method returns.
        // That happens before the links row is hidden and before the listeners are bound, so
        // showContactInfo must not depend on either.
        presenter = new ContactInfoPresenter(this, cachedVersion, memberProvider, contactProvider, eventLogger);
        presenter.loadContactInfo();

        if ( cachedVersion ) {
            binding.linksRow.setVisibility(View.GONE);
        }

        // Logs one view event per view creation, flagged with whether cached data is shown.
        presenter.trackViewed(cachedVersion);

        bindClickListeners();

        return rootLayout;
    }

    @Override
    public void showContactInfo(ContactInformationViewModel contactInfo) {
        binding.addressRow.setVisibility(View.VISIBLE);

        // One drawable, rendered from a glyph string with fixed size and text metrics, is shared
        // by both the avatar and the icon view.
        BitmapDrawable mask = TextBitmapRenderer.renderText(this.getResources(), this.getContext(), "\uF0AC",
                80, 80, 80, 44, 70.5f);

        binding.avatar.setImageDrawable(mask);
        binding.icon.setImageDrawable(mask);

        this.contactInfo = contactInfo;
        binding.itemTextTwo.setText(this.contactInfo.contactInformation.getLocalPhoneNumber());
        binding.nameText.setText(underlineText(this.contactInfo.contactInformation.getBookMeetingOrCallDescription()));
        binding.iconValue.setText(this.contactInfo.contactInformation.getContactDays());
        binding.itemTextOne.setText(this.contactInfo.contactInformation.getContactHours());
        binding.itemTextFive.setText(this.contactInfo.contactInformation.getSummerContactHours());
        binding.itemTextFour.setText(this.contactInfo.contactInformation.getSummerContactDays());
        binding.iconLabel.setText(underlineText(this.contactInfo.contactInformation.getDaysClosedDescription()));
        binding.phoneText.setText(String.format(getString(2131951859),
                this.contactInfo.contactInformation.getBookingsAndDropOffHoursDescription()));
        binding.emailText.setText(this.contactInfo.contactInformation.getBookingsAndDropOffClosedHoursDescription());
        binding.itemTextThree.setText(this.contactInfo.contactInformation.getLocation());

        // Each optional section is either hidden or filled by a child fragment. Both fragments
        // receive the same view model as a Serializable argument under the key they read back.
        if ( !this.contactInfo.showEmergencySection() ) {
            binding.itemRowTwo.setVisibility(View.GONE);
        } else {
            showTravelFragment(this.contactInfo);
        }

        if ( !this.contactInfo.showEfapSection() ) {
            binding.itemRowOne.setVisibility(View.GONE);
        } else {
            showEfapFragment(this.contactInfo);
        }
    }

    private void bindClickListeners() {
        binding.notesRow.setOnClickListener(this::onContactFormClick);
        binding.itemRowThree.setOnClickListener(this::onPhoneClick);
        binding.headerRow.setOnClickListener(this::onBookMeetingClick);
        binding.iconRow.setOnClickListener(this::onDaysClosedClick);
        binding.itemRowFour.setOnClickListener(this::onMapClick);
    }

    /**
     * Underlines the whole string by spanning index 0 to its length with flags 0; text must be
     * non-null because its length is read.
     */
    private SpannableString underlineText(String text) {
        SpannableString spannableString = new SpannableString(text);
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, text.length(), 0);
        return spannableString;
    }

    private void onContactFormClick(View view) {
        openContactForm();
    }

    private void onPhoneClick(View view) {
        dialLocalPhone();
    }

    private void onBookMeetingClick(View view) {
        openBookMeetingSite();
    }

    private void onDaysClosedClick(View view) {
        openDaysClosedSite();
    }

    private void onMapClick(View view) {
        openMap();
    }

    private void openBookMeetingSite() {
        presenter.trackAction(AnalyticsEvent.LaunchBookMeetingSite);
        openUrl(contactInfo.contactInformation.getBookMeetingOrCallLink(), this.requireContext());
    }

    /**
     * replace swaps out any fragment already in the container, so repeated calls keep a single
     * EfapFragment there; commit schedules the transaction rather than running it at once.
     */
    private void showEfapFragment(ContactInformationViewModel contactInformation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contactInformation", contactInformation);

        // Create a new instance of the child fragment
        EfapFragment childFragment = new EfapFragment();
        childFragment.setArguments(bundle);

        // Perform the fragment transaction
        getParentFragmentManager().beginTransaction()
                .replace(R.id.efapFragmentContainer, childFragment)
                .commit();
    }

    /**
     * Same pattern as showEfapFragment, aimed at the travel container.
     */
    private void showTravelFragment(ContactInformationViewModel contactInformation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contactInformation", contactInformation);

        // Create a new instance of the child fragment
        TravelFragment childFragment = new TravelFragment();
        childFragment.setArguments(bundle);

        // Perform the fragment transaction
        getParentFragmentManager().beginTransaction()
                .replace(R.id.travelFragmentContainer, childFragment)
                .commit();
    }

    private void openDaysClosedSite() {
        presenter.trackAction(AnalyticsEvent.LaunchDaysClosedSite);
        openUrl(contactInfo.contactInformation.getDaysClosedLink(), this.requireContext());
    }

    private void openContactForm() {
        Intent viewIntent = new Intent(this.getActivity(), ContactUsFormActivity.class);
        startActivity(viewIntent);
    }

    /**
     * Opens the parsed Uri with whatever app handles ACTION_VIEW; NEW_TASK lets a Context that is
     * not an Activity start it.
     */
    private void openUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void dialLocalPhone() {
        // The displayed number goes through AppUtils.extractNumber before PhoneDialer asks for
        // confirmation; the empty third argument is where the child fragments pass a string
        // resource.
        String phoneNumber = AppUtils.extractNumber(contactInfo.contactInformation.getLocalPhoneNumber());
        PhoneDialer.showCallConfirmation(getActivity(), phoneNumber, "");
    }

    private void openMap() {
        presenter.trackAction(AnalyticsEvent.LaunchMap);
        // The location text is appended as the query of a maps web address and opened like any
        // other link.
        final String geoLocation = "http://maps.google.co.in/maps?q=" + contactInfo.contactInformation.getLocation();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoLocation));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's view, so a live result that arrives later is dropped
        // instead of touching this destroyed binding.
        if (null != presenter) {
            presenter.detach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyDrasalorApplication) requireActivity().getApplication()).redirectToLoginIfNeeded();
    }

    private void setClaimActionBarTitle(){
        // Matches the host by its toString text and then casts it to SetActionBarTitle, so a
        // matching host must implement that interface.
        if(requireActivity().toString().contains("ClaimActivity")){
            ((SetActionBarTitle) requireActivity()).setActionBarTitle(requireActivity().getString(2131951828));
        }
    }
}
