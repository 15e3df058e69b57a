/*
 * Hosts a ContactInfoFragment under a collapsing toolbar that has an up button. The caller's
 * "accessCachedVersion" intent extra, defaulting to true when absent, is passed to the fragment as
 * an argument under the same key. onResume runs the login redirect check on every resume but
 * ignores its result.
 */
package com.drasalor.myasebp.activities.contact;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.contact.ContactInfoFragment;
import app.ui.binding.CollapsingToolbarBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

public class ContactActivity extends AppCompatActivity {
    private CollapsingToolbarBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.contact_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CollapsingToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // A missing extra counts as true, so the fragment is told to use the cached version unless
        // the caller passes false.
        boolean accessCachedVersion = getIntent().getBooleanExtra("accessCachedVersion", true);

        Bundle bundle = new Bundle();
        bundle.putBoolean("accessCachedVersion", accessCachedVersion);

        Fragment profileDocFragment = new ContactInfoFragment();
        profileDocFragment.setArguments(bundle);
        // replace removes whatever fragment is in content_area. On recreation onCreate runs again,
        // so a restored fragment is swapped for a new one built from the same intent extra.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_area, profileDocFragment, "contactInformation")
              .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
}
