/*
 * Shows a one-time notifications prompt after sign-in and then routes to the next screen. The
 * negative button enables notifications, registers for them and asks for the accounts permission.
 * The positive button records a skip through the shared SplashPresenter. Both then open a
 * destination saved by StartupNavigator when one is pending, otherwise the claims screen,
 * replacing the whole task.
 */
package com.drasalor.myasebp.activities.splash;

import app.ui.binding.DialogConfirmBinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.drasalor.myasebp.activities.claim.ClaimActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import java.util.ArrayList;
import java.util.List;

import startup.SplashPresenter;
import startup.StartupNavigator;

@SuppressLint("CustomSplashScreen")
public class NotificationsSplashActivity extends androidx.appcompat.app.AppCompatActivity {
    private DialogConfirmBinding binding;

    /**
     * Stays null when onCreate returns early for a login redirect; the buttons are wired only
     * after it is set.
     */
    public SplashPresenter splashPresenter;

    // Returns true when every needed permission is already granted; otherwise optionally requests them.
    private boolean ensureAccountsPermission(Boolean request) {
        List<String> permissions = new ArrayList<>();

        // Only GET_ACCOUNTS is checked, so the list holds zero or one entry.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED)
            permissions.add(android.Manifest.permission.GET_ACCOUNTS);

        if (permissions.size() == 0)
            return true;

        if (request)
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1005);

        return false;
    }

    private void onPrimaryClick(View view) {
        skipPermissionAndContinue();
    }

    private void onSecondaryClick(View view) {
        completeSplash();
    }

    /**
     * Runs from the negative button. The permission dialog is not awaited, because openNextScreen
     * is called straight after the request is made.
     */
    private void completeSplash() {
        splashPresenter.enableNotifications();

        splashPresenter.registerForNotifications(this);

        if (ensureAccountsPermission(true))
            ensureAccountsPermission(false);

        openNextScreen();
    }

    private void bindClickListeners() {
        binding.positiveButton.setOnClickListener(view -> onPrimaryClick(view));
        binding.negativeButton.setOnClickListener(view -> onSecondaryClick(view));
    }

    private void skipPermissionAndContinue() {
        splashPresenter.skipNotifications(this);

        openNextScreen();
    }

    private void openNextScreen() {
        StartupNavigator locator = new StartupNavigator(this);

        Intent next;

        // A destination recorded by StartupNavigator takes priority; otherwise the flow lands on
        // the claims screen.
        if (locator.hasPendingDestination())
            next = locator.getDestinationIntent();
        else
            next = new Intent(this, ClaimActivity.class);

        // Clearing the task removes this splash from back navigation, whichever destination was
        // chosen.
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        this.startActivity(next);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogConfirmBinding.inflate(this.getLayoutInflater());

        setContentView(binding.getRoot());

        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        if (app.redirectToLoginIfNeeded() == false)
            return;

        splashPresenter = ((MyDrasalorApplication) getApplication()).getMemberModule().getSplashPresenter();

        splashPresenter.markScreenShown("notificationsSplashScreenShown");

        bindClickListeners();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        app.redirectToLoginIfNeeded();
    }
}
