package com.drasalor.myasebp.activities.profile;

import app.ui.binding.AddressBinding;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.AddressWithAllowedFlag;
import com.drasalor.myasebp.model.Models.CountryModel;
import com.drasalor.myasebp.model.Models.ProvinceModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import myprofile.view.AddressView;
import myprofile.view.PostalCodeValidator;
import myprofile.view.ProfileView;

/**
 * Presenter for the address card. It shows a three-line summary, and when address edits are
 * allowed it also offers an editor with country and province pickers backed by the models passed
 * to showAddressEditor.
 */
public class AddressEditPresenter implements AddressView {

    private final PostalCodeValidator postalValidator = new PostalCodeValidator();

    private List<CountryModel> countries;

    private AddressWithAllowedFlag address;

    private CountryModel selectedCountry;

    private List<ProvinceModel> provinces;

    private ProvinceModel selectedProvince;

    private boolean dirty = false;

    private AddressEditListener listener;

    private ProfileView presenter;

    private CompositeDisposable disposables;

    private final AddressBinding binding;

    private final Context context;

    public AddressEditPresenter(AddressBinding binding) {
        this.context = binding.getRoot().getContext();
        this.binding = binding;

        binding.editButton.setOnClickListener(this::onStartEdit);
        binding.countryInput.setOnClickListener(this::onCountryClick);
        binding.provinceInput.setOnClickListener(this::onProvinceClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Names keep the order of countries, so the index a picker returns maps straight back through
     * countries.get(which). countries must already be set by showAddressEditor.
     */
    private CharSequence[] countryNames() {
        CharSequence[] countryNames = new CharSequence[countries.size()];

        for(int i = 0; i < countries.size(); ++i) {
            countryNames[i] = countries.get(i).fullName;
        }

        return countryNames;
    }

    private CharSequence[] provinceNames() {
        // selectedCountry must be an element of countries, otherwise indexOf gives -1 and get
        // throws.
        int countryIndex = countries.indexOf(selectedCountry);

        CountryModel country = countries.get(countryIndex);

        // Replaces provinces so the index from the province picker refers to this same list in
        // onProvinceSelected.
        provinces = country.provinces;

        CharSequence[] provinceNames = new CharSequence[provinces.size()];

        for(int i = 0; i < provinces.size(); ++i) {
            provinceNames[i] = provinces.get(i).fullName;
        }

        return provinceNames;
    }

    /**
     * Begins editing of the address subsection.
     * Buttons for submission will appear.
     *
     * @param button Start edit button.
     * @see #startEditing()
     */
    private void onStartEdit(View button) {
        startEditing();
    }

    /**
     * Shows the list of countries to select from.
     *
     * @param button Select a country button.
     * @see #countries
     */
    private void onCountryClick(View button) {
        showCountryPicker();
    }

    /**
     * Shows the list of provinces of the selected country.
     *
     * @param button Select a province button.
     * @see #provinces
     */
    private void onProvinceClick(View button) {
        showProvincePicker();
    }


    /**
     * Submits change request of address subsection.
     *
     * @param button SUBMIT button.
     * @see #saveAddress()
     */
    private void onSaveClick(View button) {
        saveAddress();
    }

    /**
     * Checking if in the middle of editing (vs displayed as label)
     * and if so displays confirmation to cancel edits.
     *
     * @see #dirty
     */
    private void onCancelClick(View button) {
        onCancelAction();
    }

    /**
     * Dialog interface listener for confirming that pending changes are discarded.
     *
     * @param d, dialog interface.
     * @param i, button that was clicked.
     * @see #onCancelAction()
     */
    private void onDiscardConfirmed(DialogInterface d, int i) {
        hideEditor();
    }

    /**
     * Ignore so that the Dialog is dismissed by calling this method.
     */
    private static void onDialogDismissed(DialogInterface dialog, int which) {

    }

    private static boolean isStreetEvent(TextViewTextChangeEvent changeEvent) {
        // The same rule as every other is...Event filter: an event is dropped only when getStart(),
        // getBefore() and getCount() are all 0.
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onStreetChanged(TextViewTextChangeEvent changeEvent) {
        validateRequired(binding.streetLayout, binding.streetInput);

        dirty = true;
        notifyDirtyChanged(true);
    }

    private static boolean isSuiteEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onSuiteChanged(TextViewTextChangeEvent changeEvent) {
        // The suite is optional, so its changes mark the form dirty without any required-field
        // check.
        dirty = true;
        notifyDirtyChanged(true);
    }

    private static boolean isCityEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onCityChanged(TextViewTextChangeEvent changeEvent) {
        validateRequired(binding.cityLayout, binding.cityInput);

        dirty = true;
        notifyDirtyChanged(true);
    }

    private static boolean isCountryEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onCountryChanged(TextViewTextChangeEvent changeEvent) {
        validateRequired(binding.countryLayout, binding.countryInput);

        dirty = true;
        notifyDirtyChanged(true);
    }

    private static boolean isProvinceEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onProvinceChanged(TextViewTextChangeEvent changeEvent) {
        validateRequired(binding.provinceLayout, binding.provinceInput);

        dirty = true;
        notifyDirtyChanged(true);
    }

    private static boolean isPostalEvent(TextViewTextChangeEvent changeEvent) {
        return !(changeEvent.getStart() == 0 && changeEvent.getBefore() == 0 && changeEvent.getCount() == 0);
    }

    private void onPostalChanged(TextViewTextChangeEvent changeEvent) {
        validatePostal();

        dirty = true;
        notifyDirtyChanged(true);
    }

    /**
     * Changes UI and data of what is displayed in the field.
     *
     * @param countries contains country options
     * @param which     index of element clicked
     * @see #countryNames()
     * @see #selectedCountry
     * @see #countries
     * @see #selectedProvince
     * @see #provinces
     */
    private void onCountrySelected(CharSequence[] countries, DialogInterface dialog, int which) {
        // Change the view to display item selected.
        binding.countryInput.setText(countries[which]);
        // Get the position of the item clicked.
        this.selectedCountry = this.countries.get(which);

        // Clear the current selection of the provinces list.
        selectedProvince = null;
        // Provinces belong to the previous country, so the old choice is cleared. The province
        // check further down then shows its error until a new one is picked.
        binding.provinceInput.setText(null);
        binding.countryLayout.setErrorEnabled(false);

        // Enable input for the provinces list.
        binding.provinceLayout.setEnabled(true);
        // Re-validate the postal code for the newly selected country.
        validatePostal();
        // Check whether has correct input for property before next submission.
        validateRequired(binding.provinceLayout, binding.provinceInput);

        // Postal rules depend on selectedCountry.code, so the postal code is checked again for the
        // new country.
        dirty = true;
        notifyDirtyChanged(true);
    }

    /**
     * Changes UI and province data of what  is displayed in the field.
     *
     * @param which The index of the selected item
     * @see #provinceNames()
     * @see #selectedProvince
     * @see #provinces
     */
    private void onProvinceSelected(CharSequence[] provinces, DialogInterface dialog, int which) {
        binding.provinceInput.setText(provinces[which]);
        // which indexes the provinces list that provinceNames() just filled for this picker.
        selectedProvince = this.provinces.get(which);

        // clear error display, if it was shown
        binding.provinceLayout.setErrorEnabled(false);

        dirty = true;
        notifyDirtyChanged(true);
    }

    /**
     * Checks if any changes were made. If not, the editor is hidden.
     * Otherwise, display a confirmation dialog to discard pending changes.
     *
     * @see #confirmDiscard()
     * @see #dirty
     */
    private void onCancelAction() {
        // With no change since editing began, the editor closes without asking.
        if (dirty) {
            confirmDiscard();
        } else {
            hideEditor();
        }
    }

    /**
     * Updates list contents with data in model object.
     * Assumes view contents has been initialized with data.
     * Lists such as <code>countries</code> must be initialized before updating the list contents.
     *
     * @see #address
     * @see #countries
     * @see #resolveCountry()
     * @see #resolveProvince()
     */
    private void bindAddress() {
        // With a null address every field is cleared, and both selections then resolve to null.
        if (address != null) {
            binding.streetInput.setText(address.getStreet());
            binding.suiteInput.setText(address.getSuiteNumber());
            binding.cityInput.setText(address.getCity());
            binding.countryInput.setText(address.getCountry());
            binding.provinceInput.setText(address.getProvince());
            binding.postalCodeInput.setText(address.getPostalCode());
        } else {
            binding.streetInput.setText(null);
            binding.suiteInput.setText(null);
            binding.cityInput.setText(null);
            binding.countryInput.setText(null);
            binding.provinceInput.setText(null);
            binding.postalCodeInput.setText(null);
        }

        // Match the selected models with the address data
        resolveCountry();
        // Runs after the text is set. The province is looked up from the address, not from
        // selectedCountry.
        resolveProvince();

        // Clear error display for street address
        binding.streetLayout.setErrorEnabled(false);
        // Clear error display for suite number.
        binding.suiteLayout.setErrorEnabled(false);
        // Clear error display for city.
        binding.cityLayout.setErrorEnabled(false);
        // Clear error display for country
        binding.countryLayout.setErrorEnabled(false);
        // Clear error display for province.
        binding.provinceLayout.setErrorEnabled(false);
        // Clear error display for postal code.
        binding.postalCodeLayout.setErrorEnabled(false);

        // Enable province list if country list is selected
        binding.provinceLayout.setEnabled(this.selectedCountry != null);
    }

    /**
     * Alerts listeners that a change to the address has happened.
     */
    private void notifyDirtyChanged(boolean dirty) {
        this.dirty = dirty;

        if (this.listener != null) {
            listener.onEditingChanged(dirty);
        }
    }

    /**
     * Displays and completes update to address.
     */
    private void refreshAddressView() {
        showAddressSummary();
        updateEditButtons();
        bindAddress();
    }

    /**
     * Displays label for address pieces individually.
     * Missing pieces are left out, and a line without any pieces is hidden.
     */
    private void showAddressSummary() {
        // address must be non-null here. Example: suite "12" and street "Main St" give "12-Main
        // St", while a street alone gives "Main St".
        String aptName = "";

        if (address.getSuiteNumber() != null &&
                !address.getSuiteNumber().isEmpty()) {
            aptName += address.getSuiteNumber();
            aptName += "-";
        }
        if (address.getStreet() != null &&
                !address.getStreet().isEmpty()) {
            aptName += address.getStreet();
        }

        if (aptName.isEmpty()) {
            binding.streetLineText.setVisibility(View.GONE);
        } else {
            binding.streetLineText.setVisibility(View.VISIBLE);
            binding.streetLineText.setText(aptName);
        }

        String cityAndProvince = "";
        if (address.getCity() != null &&
                !address.getCity().isEmpty()) {
            cityAndProvince += address.getCity();
            // Example: city "Springfield", province "AB" and postal "t5j 3n3" give "Springfield,
            // AB T5J 3N3". With a city alone the line ends in ", ".
            cityAndProvince += ", ";
        }
        if (address.getProvince() != null &&
                !address.getProvince().isEmpty()) {
            cityAndProvince += address.getProvince();
            cityAndProvince += " ";
        }
        if (address.getPostalCode() != null &&
                !address.getPostalCode().isEmpty()) {
            // The postal code is only uppercased for display. The stored value is not changed.
            cityAndProvince += address.getPostalCode().toUpperCase();
        }

        if (cityAndProvince.isEmpty()) {
            binding.cityLineText.setVisibility(View.GONE);
        } else {
            binding.cityLineText.setVisibility(View.VISIBLE);
            binding.cityLineText.setText(cityAndProvince);
        }

        String country = "";
        if (address.getCountry() != null &&
                !address.getCountry().isEmpty()) {
            country += address.getCountry();
        }

        if (country.isEmpty()) {
            binding.countryLineText.setVisibility(View.GONE);
        } else {
            binding.countryLineText.setVisibility(View.VISIBLE);
            binding.countryLineText.setText(country);
        }
    }

    /**
     * Finds the country model matching the address for <code>selectedCountry</code>.
     *
     * @see #selectedCountry
     */
    private void resolveCountry() {
        if (address != null) {
            for (CountryModel country : countries) {
                // The comparison ignores case. A null country in the address never matches, so
                // selectedCountry ends up null.
                if (country.fullName.equalsIgnoreCase(address.getCountry())) {
                    // Check the country.
                    selectedCountry = country;

                    // Stop at the first match.
                    return;
                }
            }
        }

        // Reached when there is no address or no name matches. The province picker then stays
        // disabled.
        selectedCountry = null;
    }

    /**
     * Finds the province model matching the address for <code>selectedProvince</code>.
     *
     * @see #selectedProvince
     */
    private void resolveProvince() {
        boolean foundProvinces = false;

        // Something to check
        if (address != null) {
            // Go through province list to find the designated province.
            for (CountryModel country : countries) {
                // Only provinces of countries whose name matches the address are searched.
                if (country.fullName.equalsIgnoreCase(address.getCountry())) {
                    for (ProvinceModel province : country.getProvinces()) {
                        if (province.fullName.equalsIgnoreCase(address.getProvince())) {
                            // Marked as the selected province.
                            selectedProvince = province;
                            // Province found, so stop looking for it.
                            foundProvinces = true;
                            // break leaves only the province loop. If several countries share the
                            // name, a match in a later one replaces the earlier one.
                            break;
                        }
                    }
                }
            }
        }

        // With no match the province is cleared, even if one was selected before.
        if (!foundProvinces) {
            // Default value for province
            selectedProvince = null;
        }
    }

    /**
     * Displays a dialog for confirming whether or no discard pending changes.<br>
     * <b>Note:</b> No change is made if this discard dialog is cancelled.
     *
     * @see #onDiscardConfirmed(DialogInterface, int)
     */
    private void confirmDiscard() {
        // The negative button has an empty handler, so pressing it only dismisses the dialog and
        // keeps the edits.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(2131952224)
                .setMessage(2131952221)
                .setPositiveButton(2131952223,
                        this::onDiscardConfirmed)
                .setNegativeButton(2131952222,
                        (DialogInterface.OnClickListener) AddressEditPresenter::onDialogDismissed) // Ignore so that Dialog is dismissed.
                .show();
    }

    /**
     * Changes address display UI to fillable text fields with SUBMIT and CANCEL buttons.
     *
     * @see #disposables
     * @see #onStreetChanged(TextViewTextChangeEvent)
     * @see #onSuiteChanged(TextViewTextChangeEvent)
     * @see #onCityChanged(TextViewTextChangeEvent)
     * @see #onCountryChanged(TextViewTextChangeEvent)
     * @see #onProvinceChanged(TextViewTextChangeEvent)
     * @see #onPostalChanged(TextViewTextChangeEvent)
     */
    private void startEditing() {

        // Begin animating.
        AutoTransition contents = new AutoTransition();
        TransitionManager.beginDelayedTransition(binding.editContainer, contents);

        // Update the address control buttons.
        binding.editButton.setVisibility(View.GONE);
        binding.editContainer.setVisibility(View.VISIBLE);

        // All six subscriptions share this container, so hideEditor ends them together.
        disposables = new CompositeDisposable();
        disposables.add(RxTextView.textChangeEvents(binding.streetInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isStreetEvent)
                .subscribe(this::onStreetChanged));
        disposables.add(RxTextView.textChangeEvents(binding.suiteInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isSuiteEvent)
                .subscribe(this::onSuiteChanged));
        disposables.add(RxTextView.textChangeEvents(binding.cityInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isCityEvent)
                .subscribe(this::onCityChanged));
        disposables.add(RxTextView.textChangeEvents(binding.countryInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isCountryEvent)
                .subscribe(this::onCountryChanged));
        disposables.add(RxTextView.textChangeEvents(binding.provinceInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isProvinceEvent)
                .subscribe(this::onProvinceChanged));
        disposables.add(RxTextView.textChangeEvents(binding.postalCodeInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressEditPresenter::isPostalEvent)
                .subscribe(this::onPostalChanged));
    }

    /**
     * Shows the list of countries to select from.
     *
     * @see #countryNames()
     * @see #onCountrySelected(CharSequence[], DialogInterface, int)
     * @see AddressView#showAddressEditor(AddressWithAllowedFlag, List)
     */
    private void showCountryPicker() {
        // The names array is captured by the listener so the picked index reads the same array
        // that was shown.
        final CharSequence[] countryNames = countryNames();
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setItems(countryNames,
                        (dialog, which) -> onCountrySelected(countryNames, dialog, which))
                .show();
    }

    /**
     * Shows the list of provinces of the selected country.
     * Country selection is first required prior to province selection.
     *
     * @see #provinceNames()
     * @see #selectedCountry
     * @see #selectedProvince
     */
    private void showProvincePicker() {
        // No province list exists without a country, so the tap is ignored.
        if (selectedCountry == null) {
            return;
        }

        CharSequence[] provinceNames = provinceNames();
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setItems(provinceNames, (dialog, which) -> {
                    onProvinceSelected(provinceNames, dialog, which);
                })
                .show();
    }

    /**
     * Hide edit buttons if persons lack sufficient privileges to change address.
     * Display edit buttons, otherwise.
     */
    private void updateEditButtons() {

        // presenter must be attached before any address is shown, because it is dereferenced here.
        if (this.presenter.isAddressEditable()) {
            binding.readOnlyNotice.setVisibility(View.GONE);
            binding.editButton.setVisibility(View.VISIBLE);
        } else {
            binding.readOnlyNotice.setVisibility(View.VISIBLE);
            binding.editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the inputs and sends them to the presenter for address submission.
     *
     * @see #validateForm()
     */
    private void saveAddress() {
        if (validateForm()) {
            if (selectedProvince == null) {
                binding.provinceLayout.setErrorEnabled(true);
                binding.provinceLayout.setError(context.getString(2131952227));
                return;
            }
            Address info = new Address();
            info.setAddressId(address.getAddressId());
            info.setCity(binding.cityInput.getText().toString().trim());
            // Country and province are sent as the model fullName, not as the typed text.
            // validatePostal fails when selectedCountry is null, so it is set here; a typed
            // province that was never picked leaves selectedProvince null and is refused above.
            info.setCountry(selectedCountry.fullName);
            info.setProvince(selectedProvince.fullName);
            info.setStreet(binding.streetInput.getText().toString().trim());
            info.setSuiteNumber(binding.suiteInput.getText().toString().trim());
            // The postal code is sent as typed, unlike the trimmed fields above.
            info.setPostalCode(binding.postalCodeInput.getText().toString());

            presenter.updateAddress(info);
        }
    }

    /**
     * Verifies whether the inputs needed for submission are satisfied.
     * Every input is validated, so all errors are displayed at once.
     *
     * @see #validateRequired(TextInputLayout, EditText)
     * @see #validatePostal()
     */
    private boolean validateForm() {
        // The non-short-circuit & makes every validator run, so all errors appear at once instead
        // of stopping at the first failure.
        return  validateRequired(binding.streetLayout, binding.streetInput) &
                validateRequired(binding.cityLayout, binding.cityInput) &
                validateRequired(binding.countryLayout, binding.countryInput) &
                validateRequired(binding.provinceLayout, binding.provinceInput) &
                validatePostal();
    }

    /**
     * Verifies whether postal code input has valid format for the selected country.
     *
     * @see #selectedCountry
     * @see #postalValidator
     */
    private boolean validatePostal() {
        final String error;
        boolean success = true;

        // Without a country the postal check fails and uses the same message as an empty required
        // field.
        if (selectedCountry == null) {
            success = false;

            final String errorSelectCountryFirst = context.getString(2131952227);
            error = errorSelectCountryFirst;
        } else if (selectedCountry.code == 1) {
            // Codes 1 and 2 each have a message and a format check. Every other code passes with
            // no error text.
            error = context.getString(2131952225);
            success = postalValidator.matchesPostalCode(selectedCountry.code, binding.postalCodeInput.getText().toString());
        } else if (selectedCountry.code == 2) {
            error = context.getString(2131952226);
            success = postalValidator.matchesPostalCode(selectedCountry.code, binding.postalCodeInput.getText().toString());
        } else {
            error = null;
        }

        // The error is only shown when validation failed.
        binding.postalCodeLayout.setError(error);
        // For codes 1 and 2 the text is set even on success, but it stays hidden because the error
        // display is disabled.
        binding.postalCodeLayout.setErrorEnabled(!success);

        return success;
    }

    /**
     * Display or hide error message.
     *
     * @param inputLayout Text layout parent.
     * @param input       Text input for verification.
     * @return true if input is non-empty. false, otherwise.
     * @see TextInputLayout#setErrorEnabled(boolean)
     */
    private boolean validateRequired(TextInputLayout inputLayout, EditText input) {
        // Input of only whitespace counts as empty, e.g. "   " trims to length 0 and fails.
        if (input.getText().toString().trim().length() == 0) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(context.getString(2131952227));
            return false;
        } else {
            inputLayout.setErrorEnabled(false);
            return true;
        }
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Save and cancel are hidden while a request runs, so neither can be sent twice.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void attach(ProfileView presenter) {
        this.presenter = presenter;
    }

    public void setListener(AddressEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void hideEditor() {
        // Begin animating.
        AutoTransition contents = new AutoTransition();
        // Leaving the editor reloads every field from address and drops all typed changes.
        TransitionManager.beginDelayedTransition(binding.editContainer, contents);

        // Display the address control buttons accordingly.
        binding.editButton.setVisibility(View.VISIBLE);
        binding.editContainer.setVisibility(View.GONE);

        // Restore previous view info.
        bindAddress();

        // Remove text change receivers
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        dirty = false;
        notifyDirtyChanged(false);
    }

    @Override
    public void showAddress(Address address) {
        // Immediately display the new address.
        this.address.setNewAddress(address);
        // address must already be set by showAddressEditor, because it is dereferenced here.
        refreshAddressView();
    }

    @Override
    public void showAddressEditor(AddressWithAllowedFlag address, List<CountryModel> countries) {
        // Both must be set before refreshAddressView. The summary reads address, and the country
        // and province lookups iterate countries.
        this.address = address;
        this.countries = countries;

        refreshAddressView();
    }

    @Override
    public void showSaved() {
        Toast.makeText(context, 2131952233, Toast.LENGTH_SHORT)
                .show();
    }

    public interface AddressEditListener {
        void onEditingChanged(boolean isEditing);
    }
}
