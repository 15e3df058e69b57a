package com.drasalor.myasebp.activities.contact;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.d_2;
import androidx.fragment.app.Fragment;

import app.contact.ContactInfoFragment;
import app.ui.binding.CollapsingToolbarBinding;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

public class ContactActivity extends d_2 {
    private CollapsingToolbarBinding binding;

    private void setupToolbar() {
        v4(binding.toolbar);

        if (l4() != null) {
            l4().s(true);
            l4().z(getString(R.string.contact_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CollapsingToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // A missing extra defaults to true. The value is forwarded to the fragment under the same
        // key.
        boolean accessCachedVersion = getIntent().getBooleanExtra("accessCachedVersion", true);

        Bundle bundle = new Bundle();
        bundle.putBoolean("accessCachedVersion", accessCachedVersion);

        Fragment profileDocFragment = new ContactInfoFragment();
        profileDocFragment.V2(bundle);
        // Runs on every onCreate and places the contact fragment in content_area under the tag
        // "contactInformation".
        a4().p().o(R.id.content_area, profileDocFragment, "contactInformation")
              .g();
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
