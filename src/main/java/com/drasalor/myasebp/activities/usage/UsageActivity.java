/*
 * Screen that shows a UsageInformationFragment under a toolbar with an up arrow, and lets callers
 * change the toolbar title through SetActionBarTitle. onCreate inflates the layout, installs the
 * toolbar as the action bar, then places the fragment. onResume sends the user to login when the
 * application has no member session.
 */
package com.drasalor.myasebp.activities.usage;

import app.ui.binding.ToolbarContainerBinding;
import app.usage.UsageInformationFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

public class UsageActivity extends AppCompatActivity implements SetActionBarTitle {
    private ToolbarContainerBinding binding;

    /**
     * Must run after setContentView, because binding.toolbar belongs to the inflated layout; the
     * null check guards getSupportActionBar, which may return null.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setupToolbar();
        final UsageInformationFragment usageInformationFragment = new UsageInformationFragment();
        // replace rather than add, so a recreated activity still ends up with a single fragment in
        // usage_fragment, tagged usageInformation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.usage_fragment, usageInformationFragment, "usageInformation")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow arrives as android.R.id.home and is handled as a back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded();
    }

    @Override
    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
