package com.drasalor.myasebp.activities.settings;

import app.ui.binding.ScreenFrameBinding;

import notificationsettings.NotificationSettingsFragment;

import securitysettings.SecuritySettingsFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

/**
 * Implements SetActionBarTitle. setActionBarTitle reads binding, so it works only after onCreate
 * has inflated it.
 */
public class SettingsActivity
        extends AppCompatActivity
        implements SetActionBarTitle
{

    // View binding avoids strings as ids of views
    private ScreenFrameBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Tell the layout inflater how to use our XML as a hierarchy
        binding = ScreenFrameBinding.inflate(getLayoutInflater());

        // The content view is set before the session check, so the layout exists even when
        // onCreate returns early.
        setContentView(binding.getRoot());

        // Stop here if the application check fails
        if (!((MyDrasalorApplication)getApplication()).redirectToLoginIfNeeded()) return;

        // Show the notification or security settings, as requested by the intent
        String type = getIntent().getExtras().getString("SETTING_TYPE_TO_LOAD");

        // The intent must carry SETTING_TYPE_TO_LOAD, because a switch on a null String throws
        // NullPointerException. Any other value leaves the frame empty.
        switch (type) {
            case "Setting.Notification":
                showNotificationSettings();
                break;
            case "Setting.Security":
                showSecuritySettings();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle the "up" button in the action bar
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setActionBarTitle(String title)
    {
        // Allow activity model to set titles
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // Drill back, e.g. "up" arrow
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Title name
            getSupportActionBar().setTitle(title);
        }
    }

    public void showNotificationSettings()
    {
        // Both show methods target R.id.frameLayout with the same slide-in-right and
        // slide-out-left pair. That id must exist in the ScreenFrameBinding layout.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_left)
                .replace(R.id.frameLayout, new NotificationSettingsFragment())
                .commit();

    }

    public void showSecuritySettings()
    {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_left)
                .replace(R.id.frameLayout, new SecuritySettingsFragment())
                .commit();

    }


}
