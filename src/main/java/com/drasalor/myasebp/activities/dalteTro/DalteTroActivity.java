/*
 * Shows one FendaTecFragment under an app bar that has an up arrow, and lets other code change the
 * bar's title through setActionBarTitle. onCreate inflates the layout, installs the toolbar as the
 * action bar, and then places the fragment. Each time the screen resumes, it calls the
 * application's login redirect check.
 */
package com.drasalor.myasebp.activities.dalteTro;

import app.ui.binding.AppBarBinding;
import app.fendatec.FendaTecFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;

/**
 * Hosts FendaTecFragment in R.id.contentBox under the tag "dalteTro".
 */
public class DalteTroActivity
        extends AppCompatActivity
        implements SetActionBarTitle
{

    private AppBarBinding binding;

    /**
     * Must run after setContentView, because binding.toolbar exists only once the binding has been
     * inflated; the null check covers the case where no support action bar results.
     */
    private void setupActionBar()
    {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar();

        FendaTecFragment fendaTecFragment = new FendaTecFragment();

        // Runs on every onCreate, so each call puts a new fragment instance into contentBox,
        // replacing whatever occupies it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentBox, fendaTecFragment, "dalteTro")
                .commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle the "up" button in the action bar
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the system back action, and returning true marks
            // the item as handled.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Run the application check again; the result is not used here
        ((MyDrasalorApplication)getApplication()).redirectToLoginIfNeeded();
    }

    /**
     * Titles are applied only when setupActionBar produced a support action bar; otherwise the
     * call does nothing.
     */
    @Override
    public void setActionBarTitle(String title)
    {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

}
