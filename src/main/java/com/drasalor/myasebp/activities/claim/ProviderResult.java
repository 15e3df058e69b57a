/*
 * Only inflates the provider_claims_no_results layout; it sets up no toolbar, login check,
 * listeners or other behavior.
 */
package com.drasalor.myasebp.activities.claim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalor.myasebp.R;

public class ProviderResult extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provider_claims_no_results);
    }
}
