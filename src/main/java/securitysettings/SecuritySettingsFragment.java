/*
 * Shows the screen lock switch in the settings activity. It inflates a toggle row, sets the action
 * bar title through the hosting activity, and wires the switch to the settings security presenter
 * taken from the application's member module. The switch reads the stored state once, when the
 * view is created, and writes every later change straight back.
 */
package securitysettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.SettingsToggleBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

import settingssecurity.SettingsSecurityPresenter;

/**
 * The screen lock setting in SettingsActivity: one switch.
 */
public class SecuritySettingsFragment extends Fragment {
    private SettingsToggleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingsToggleBinding.inflate(inflater, container, false);
        ((SetActionBarTitle) requireActivity()).setActionBarTitle(getString(R.string.settings_security_title));

        SettingsSecurityPresenter presenter = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberModule().getSettingsSecurityPresenter();
        binding.titleText.setText(R.string.settings_security_label);
        binding.subtitleText.setText(R.string.settings_security_description);
        // The stored state is shown before the listener is set, so showing it changes nothing.
        binding.toggle.setChecked(presenter.isScreenLockEnabled());
        binding.toggle.setOnCheckedChangeListener((toggle, isChecked) -> presenter.setScreenLockEnabled(isChecked));
        return binding.getRoot();
    }
}
