/*
 * Hosts the home screen. After the login check it wires the toolbar and both drawers, attaches
 * itself to the presenter as view and listener, builds the navigation menu and actions drawer,
 * then starts notification setup and the full load. The presenter calls back through HomeView and
 * HomeListener methods to fill the action and notice lists, refresh the badge and menu visibility,
 * show the claim list or a notice, and finish logout. The two lists belong to this screen and are
 * shared with their adapters by reference, so they are cleared and refilled in place before each
 * redraw. Content fragments always replace the single frame, after the top back stack entry is
 * popped.
 */
package com.drasalor.myasebp.activities.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ActionAdapter;
import app.adapters.NoticeAdapter;
import app.claims.list.ClaimListFragment;
import app.home.ActionListener;
import app.home.HomeListener;
import app.home.HomeView;
import app.idcard.IdCardFragment;
import app.ui.binding.DrawerNavBinding;
import app.util.IntentNavigator;

import base.BaseActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.contact.ContactActivity;
import com.drasalor.myasebp.activities.details.DetailsActivity;
import com.drasalor.myasebp.activities.documents.DocumentsActivity;
import com.drasalor.myasebp.activities.evvabex.EvvaBexActivity;
import com.drasalor.myasebp.activities.family.FamilyActivity;
import com.drasalor.myasebp.activities.login.LoginActivity;
import com.drasalor.myasebp.activities.profile.ProfileActivity;
import com.drasalor.myasebp.activities.resources.ResourcesActivity;
import com.drasalor.myasebp.activities.sendFeedback.SendFeedbackActivity;
import com.drasalor.myasebp.activities.serviceproviders.ProviderLookupActivity;
import com.drasalor.myasebp.activities.settings.SettingsActivity;
import com.drasalor.myasebp.activities.transferToHsa.TransferToHsaActivity;
import com.drasalor.myasebp.activities.usage.UsageActivity;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Action;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.SetActionBarTitle;
import com.drasalor.myasebp.model.Models.Notice;
import com.drasalor.myasebp.model.Models.claims.ClaimSummary;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;

/**
 * Home screen. HomePresenterImpl loads everything once; the claim list (three tabs) is the main
 * content, the ID card can take its place, the start drawer opens the other screens and the end
 * drawer lists the member's actions and notices. The button below the content starts a new claim,
 * the one beside it opens the actions and notices with their count.
 */
public class ClaimActivity extends BaseActivity implements HomeView, HomeListener, SetActionBarTitle {
    /**
     * Menu item ids, each also used as the item's order. The exception is NAV_SECURITY: its id is
     * 17, but it is added with order 14, so it sits right after notification settings and before
     * feedback.
     */
    private static final int NAV_CLAIMS = 1;
    private static final int NAV_ID_CARD = 2;
    private static final int NAV_BENEFITS = 3;
    private static final int NAV_USAGE = 4;
    private static final int NAV_SPENDING = 5;
    private static final int NAV_FAMILY = 6;
    private static final int NAV_PROFILE = 7;
    private static final int NAV_DOCUMENTS = 8;
    private static final int NAV_CONTACT = 9;
    private static final int NAV_PROVIDERS = 10;
    private static final int NAV_EVVABEX = 11;
    private static final int NAV_RESOURCES = 12;
    private static final int NAV_DRUGS = 13;
    private static final int NAV_SETTINGS = 14;
    private static final int NAV_SECURITY = 17;
    private static final int NAV_FEEDBACK = 15;
    private static final int NAV_LOGOUT = 16;

    private DrawerNavBinding binding;
    private ActionListener presenter;
    /**
     * Handed to ActionAdapter by reference and only modified in place, so the adapter always draws
     * this list.
     */
    private final List<Action> actions = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private ActionAdapter actionAdapter;
    private NoticeAdapter noticeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        // When the check returns false, the rest of setup is skipped and presenter stays null;
        // onResume and onBackPressed test for that.
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }

        setSupportActionBar(binding.includedContent.toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.includedContent.toolbar, R.string.home_open_drawer, R.string.home_close_drawer);
        // The toggle only keeps the toolbar icon in step with the start drawer; the second
        // listener reacts to the end drawer.
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Only the end drawer triggers the notice handling; opening the navigation drawer
                // does nothing here.
                if (drawerView == binding.endNavView) {
                    onActionsDrawerOpened();
                }
            }
        });

        presenter = application.getMemberModule().getMainClaimPresenter();
        // Attached before setupActionsDrawer, which gives presenter to the adapters, and before
        // refreshBadges and refreshUi, which query it.
        presenter.setView(this);
        presenter.setListener(this);

        setupNavigation();
        setupActionsDrawer();
        binding.includedContent.firstButton.setText(R.string.home_nav_new_claim);
        binding.includedContent.firstButton.setOnClickListener(v -> presenter.startNewClaim(this));
        binding.includedContent.secondButton.setOnClickListener(
                v -> binding.drawerLayout.openDrawer(GravityCompat.END));
        // Badge and menu visibility are first drawn from whatever the presenter already holds; the
        // load's callbacks refresh them again.
        refreshBadges();
        refreshUi();

        // Progress is shown before loadAll, so a load that hides it synchronously is not
        // overridden afterwards.
        showLoading();
        presenter.setupNotifications();
        presenter.loadAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs again on every resume; when it returns false, nothing is refreshed.
        if (!((MyDrasalorApplication) getApplication()).redirectToLoginIfNeeded()) {
            return;
        }
        // Null only when onCreate returned early after the login check.
        if (presenter != null) {
            refreshBadges();
            refreshUi();
        }
    }

    /**
     * One item per screen; refreshUi hides the ones the member's data does not offer.
     */
    private void setupNavigation() {
        Menu menu = binding.navView.getMenu();
        menu.add(Menu.NONE, NAV_CLAIMS, NAV_CLAIMS, R.string.home_nav_claims);
        menu.add(Menu.NONE, NAV_ID_CARD, NAV_ID_CARD, R.string.home_nav_id_card);
        menu.add(Menu.NONE, NAV_BENEFITS, NAV_BENEFITS, R.string.home_nav_benefits);
        menu.add(Menu.NONE, NAV_USAGE, NAV_USAGE, R.string.home_nav_usage);
        menu.add(Menu.NONE, NAV_SPENDING, NAV_SPENDING, R.string.home_nav_spending);
        menu.add(Menu.NONE, NAV_FAMILY, NAV_FAMILY, R.string.home_nav_family);
        menu.add(Menu.NONE, NAV_PROFILE, NAV_PROFILE, R.string.home_nav_profile);
        menu.add(Menu.NONE, NAV_DOCUMENTS, NAV_DOCUMENTS, R.string.home_nav_documents);
        menu.add(Menu.NONE, NAV_CONTACT, NAV_CONTACT, R.string.home_nav_contact);
        menu.add(Menu.NONE, NAV_PROVIDERS, NAV_PROVIDERS, R.string.home_nav_providers);
        menu.add(Menu.NONE, NAV_EVVABEX, NAV_EVVABEX, R.string.home_nav_evvabex);
        menu.add(Menu.NONE, NAV_RESOURCES, NAV_RESOURCES, R.string.home_nav_resources);
        menu.add(Menu.NONE, NAV_DRUGS, NAV_DRUGS, R.string.home_nav_drugs);
        menu.add(Menu.NONE, NAV_SETTINGS, NAV_SETTINGS, R.string.settings_notifications_title);
        menu.add(Menu.NONE, NAV_SECURITY, NAV_SETTINGS, R.string.settings_security_title);
        menu.add(Menu.NONE, NAV_FEEDBACK, NAV_FEEDBACK, R.string.home_nav_feedback);
        menu.add(Menu.NONE, NAV_LOGOUT, NAV_LOGOUT, R.string.home_nav_logout);
        // Every selection goes through onNavigationItemSelected, which maps the item ids above to
        // screens.
        binding.navView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    private void setupActionsDrawer() {
        binding.navHeader.titleText.setText(R.string.home_actions);
        binding.navHeader.footerTitle.setText(R.string.home_notices);
        binding.navHeader.nameText.setVisibility(View.GONE);
        binding.navHeader.dateText.setVisibility(View.GONE);
        // Both adapters receive the presenter along with the shared lists.
        actionAdapter = new ActionAdapter(actions, presenter);
        binding.navHeader.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.navHeader.recyclerView.setAdapter(actionAdapter);
        noticeAdapter = new NoticeAdapter(notices, presenter);
        binding.navHeader.footerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.navHeader.footerRecycler.setAdapter(noticeAdapter);
    }

    /**
     * Opening the drawer counts as reading its notices; they are drawn as read from then on.
     */
    private void onActionsDrawerOpened() {
        // The count is taken and the read notices are saved before the presenter marks them read;
        // the adapter and badge are then redrawn from the changed state.
        presenter.logCount(presenter.getTotalItemCount());
        presenter.saveReadNotices();
        presenter.markNoticesRead();
        noticeAdapter.notifyDataSetChanged();
        refreshBadges();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // The start drawer closes for every item, even an unknown id that returns false.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case NAV_CLAIMS:
                showClaims();
                break;
            case NAV_ID_CARD:
                showFragment(new IdCardFragment());
                break;
            case NAV_BENEFITS:
                IntentNavigator.openBenefits(this);
                break;
            case NAV_USAGE:
                startActivity(new Intent(this, UsageActivity.class));
                break;
            case NAV_SPENDING:
                IntentNavigator.openDalteTro(this);
                break;
            case NAV_FAMILY:
                startActivity(new Intent(this, FamilyActivity.class));
                break;
            case NAV_PROFILE:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case NAV_DOCUMENTS:
                startActivity(new Intent(this, DocumentsActivity.class));
                break;
            case NAV_CONTACT:
                startActivity(new Intent(this, ContactActivity.class).putExtra("accessCachedVersion", false));
                break;
            case NAV_PROVIDERS:
                startActivity(new Intent(this, ProviderLookupActivity.class));
                break;
            case NAV_EVVABEX:
                startActivity(new Intent(this, EvvaBexActivity.class));
                break;
            case NAV_RESOURCES:
                startActivity(new Intent(this, ResourcesActivity.class));
                break;
            case NAV_DRUGS:
                // The drug screen's intent is built from the version the presenter reports.
                startActivity(IntentNavigator.torleLorIntent(this, presenter.getTorleLorVersion()));
                break;
            case NAV_SETTINGS:
                // Both settings items open SettingsActivity; only the page key differs.
                openSettings("Setting.Notification");
                break;
            case NAV_SECURITY:
                openSettings("Setting.Security");
                break;
            case NAV_FEEDBACK:
                startActivity(new Intent(this, SendFeedbackActivity.class));
                break;
            case NAV_LOGOUT:
                presenter.logout();
                break;
            default:
                // Returning false tells the navigation view the item was not handled, so it is not
                // shown as selected.
                return false;
        }
        return true;
    }

    /**
     * SettingsActivity shows one page, the one named by SETTING_TYPE_TO_LOAD.
     */
    private void openSettings(String type) {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("SETTING_TYPE_TO_LOAD", type);
        startActivity(intent);
    }

    /**
     * Shows the claim list on the tab last stored under "claimsTab" (the presenter stores it when
     * a notification routes to a tab).
     */
    private void showClaims() {
        PreferenceStore preferences = ((MyDrasalorApplication) getApplication()).getApplicationModule().getPreferenceHandler();
        // A missing or empty value falls back to the ALL tab, and a stored "2" gives TAB_TYPE 2. A
        // value that is not an integer makes parseInt throw NumberFormatException.
        String savedTab = preferences.getString("claimsTab");
        int tabIndex = Enums.ClaimTabType.ALL.getValue();
        if (savedTab != null && !savedTab.isEmpty()) {
            tabIndex = Integer.parseInt(savedTab);
        }
        Bundle arguments = new Bundle();
        arguments.putInt("TAB_TYPE", tabIndex);
        ClaimListFragment fragment = new ClaimListFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // popBackStack is asynchronous and removes only the top entry; the replace then swaps
        // whatever fragment is in the frame.
        getSupportFragmentManager().popBackStack();
        // commitAllowingStateLoss commits even after the state has been saved, where commit would
        // throw; such a change can be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commitAllowingStateLoss();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Back closes an open drawer first, then pages the ID card showed, then returns from the ID
     * card to the claims.
     */
    @Override
    public void onBackPressed() {
        // Example: with the ID card shown and an empty back stack, the first Back shows the claims
        // and the second reaches the default handling, which leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (presenter != null && getCurrentFragment() != null && !(getCurrentFragment() instanceof ClaimListFragment)) {
            showClaims();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the details of the claim with this reference id.
     */
    public void openClaimDetails(String referenceId) {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("referenceId", referenceId);
        startActivity(intent);
    }

    /**
     * Opens the transfer of the claim's unpaid remainder to the health spending account.
     */
    public void openTransferToHsa(ClaimSummary claim) {
        Intent intent = new Intent(this, TransferToHsaActivity.class);
        // The claim must carry adjudication information, or getRemainingAmount is called on null
        // and throws.
        intent.putExtra("claimRemainingAmount", claim.getAdjudicationInformation().getRemainingAmount());
        intent.putExtra("referenceId", claim.getReferenceId());
        startActivity(intent);
    }

    @Override
    public void setActionBarTitle(String title) {
        // The action bar is null when none was set, so the title is simply not shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showLoading() {
        // Showing sets both views visible, but hideLoading hides only the spinner and hideProgress
        // only the container, so the end of loading calls both.
        binding.includedContent.progressContainer.setVisibility(View.VISIBLE);
        binding.includedContent.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.includedContent.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.includedContent.progressContainer.setVisibility(View.GONE);
    }

    /**
     * The claim list asks for the loading state; it only shows while the home data is still on
     * its way.
     */
    @Override
    public void setLoading(boolean value) {
        // Example: value true while the home data is still loading shows the overlay; value true
        // once it is ready, or any false, hides spinner and container.
        if (value && !presenter.isDataReady()) {
            showLoading();
        } else {
            hideLoading();
            hideProgress();
        }
    }

    /**
     * Called once the claim tabs have loaded. With showScreen the claim list is (re)shown on the
     * stored tab.
     */
    @Override
    public void showNotifications(boolean showScreen) {
        if (showScreen) {
            showClaims();
        }
    }

    /**
     * The notice shows over the claim list, which shows on this path too.
     */
    @Override
    public void showCreditForfeitureNotice() {
        // The claim list is shown only when it is not already in the frame; the dialog is built
        // regardless and appears over it.
        if (!isClaimFragmentLoaded()) {
            showClaims();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.home_credit_forfeiture_title)
                .setMessage(R.string.home_credit_forfeiture_message)
                .setPositiveButton(R.string.home_nav_spending, (dialog, which) -> IntentNavigator.openDalteTro(this))
                .setNegativeButton(R.string.label_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The second button carries the number of actions and unread notices.
     */
    @Override
    public void refreshBadges() {
        // With nothing to count the button is hidden. Otherwise its label is the home_actions text
        // plus the total in brackets, so a total of 3 appends " (3)". The counts are logged on
        // every call.
        if (presenter.hasAnyItems()) {
            int total = presenter.getTotalItemCount();
            binding.includedContent.secondButton.setVisibility(View.VISIBLE);
            binding.includedContent.secondButton.setText(getString(R.string.home_actions) + " (" + total + ")");
            presenter.logCounts(total, presenter.getActionCount(), presenter.getUnreadNoticeCount());
        } else {
            binding.includedContent.secondButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the drawer items that depend on the member's data.
     */
    @Override
    public void refreshUi() {
        Menu menu = binding.navView.getMenu();
        // Claims, ID card, benefits and the other fixed items stay visible; only these five depend
        // on the presenter.
        menu.findItem(NAV_USAGE).setVisible(presenter.hasBenefitUtilization());
        menu.findItem(NAV_SPENDING).setVisible(presenter.hasAnyCoverage());
        menu.findItem(NAV_EVVABEX).setVisible(presenter.hasEvvaBex());
        menu.findItem(NAV_RESOURCES).setVisible(presenter.shouldShowResourcesPage());
        menu.findItem(NAV_DRUGS).setVisible(presenter.shouldShowTorleLor());
    }

    /**
     * After the claim tabs failed to load: the cached lists are dropped, the loading state ends
     * and the (empty) claim list is shown, where the member can retry.
     */
    @Override
    public void clearState() {
        hideProgress();
        // The lists are cleared before showClaims, so the new fragment finds no cached claims.
        presenter.clearClaimLists();
        showClaims();
    }

    @Override
    public Boolean isClaimFragmentLoaded() {
        // False also when the frame is empty, since instanceof on null is false.
        return getCurrentFragment() instanceof ClaimListFragment;
    }

    @Override
    public void onLogout() {
        // Only application state is cleared here; leaving for the login screen happens in
        // onLogoutComplete.
        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        application.clearUserData();
        application.clearMemberModule();
    }

    @Override
    public void onLogoutComplete() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task, so Back from login cannot return here; finish
        // ends this instance as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void openDestination(String url) {
        // The actions drawer is closed before the external URL opens, so it is shut when the
        // member returns.
        binding.drawerLayout.closeDrawer(GravityCompat.END);
        IntentNavigator.openExternalUrl(this, url);
    }

    @Override
    public void onActionsLoaded(List<Action> actions) {
        // Cleared and refilled in place because the adapter holds this same list; a null argument
        // leaves it empty.
        this.actions.clear();
        if (actions != null) {
            this.actions.addAll(actions);
        }
        // The actions title is hidden while the list is empty.
        binding.navHeader.titleText.setVisibility(this.actions.isEmpty() ? View.GONE : View.VISIBLE);
        actionAdapter.notifyDataSetChanged();
        refreshBadges();
    }

    @Override
    public void onNoticesLoaded(List<Notice> notices) {
        // Notices are marked read on every delivery, before the list is refilled and the adapter
        // redraws.
        presenter.markNoticesRead();
        this.notices.clear();
        if (notices != null) {
            this.notices.addAll(notices);
        }
        // As with actions, the notices title shows only when there is at least one notice.
        binding.navHeader.footerTitle.setVisibility(this.notices.isEmpty() ? View.GONE : View.VISIBLE);
        noticeAdapter.notifyDataSetChanged();
        refreshBadges();
    }

    @Override
    public void onMessage(String message) {
        // A plain dialog with the message and one OK button that dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.label_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
