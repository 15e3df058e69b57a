/*
 * Builds a one-row settings screen from a toggle layout, sets the action bar title, and binds the
 * switch to the notifications presenter both ways: the stored state fills the switch, and each
 * flip is sent back.
 */
package notificationsettings;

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

import settingsnotifications.SettingsNotificationsPresenter;

/**
 * The push notification setting in SettingsActivity: one switch.
 */
public class NotificationSettingsFragment extends Fragment {
    private SettingsToggleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is added by the framework; the activity
        // must implement SetActionBarTitle for the title cast below.
        binding = SettingsToggleBinding.inflate(inflater, container, false);
        ((SetActionBarTitle) requireActivity()).setActionBarTitle(getString(R.string.settings_notifications_title));

        // The application object must be of the cast type; the presenter comes from its member
        // module.
        SettingsNotificationsPresenter presenter = ((MyDrasalorApplication) requireActivity().getApplication()).getMemberModule().getSettingsNotificationsPresenter();
        binding.titleText.setText(R.string.settings_notifications_label);
        binding.subtitleText.setText(R.string.settings_notifications_description);
        // The stored state is shown before the listener is set, so showing it changes nothing.
        binding.toggle.setChecked(presenter.isNotificationsEnabled());
        binding.toggle.setOnCheckedChangeListener((toggle, isChecked) -> presenter.setNotificationsEnabled(isChecked));
        return binding.getRoot();
    }
}
