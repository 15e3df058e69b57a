/*
 * Hosts two lists on one screen: a summary of document cards in listPrimary and, after a card is
 * picked, the documents of that type in listSecondary with paging. The presenter from the
 * application's member module is attached in onCreate and detached in onDestroy. It drives the
 * screen through the DocumentsView callbacks, several of which open other screens or dialogs.
 * Storage permission is checked on every resume to set the presenter's selection mode, and a
 * download-complete receiver is registered only between onResume and onPause.
 */
package com.drasalor.myasebp.activities.documents;

import app.ui.binding.ToolbarListBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsEvent;
import analytics.EventCategory;

import app.adapters.PagingScrollListener;
import app.documents.DocumentCardList;
import app.documents.DocumentRecord;
import app.documents.DocumentsPresenter;
import app.documents.DocumentsView;
import app.util.IntentNavigator;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;
import java.util.List;

public class DocumentsActivity extends androidx.appcompat.app.AppCompatActivity implements DocumentsView {
    private DocumentsPresenter presenter;
    private DocumentsAdapter adapter;
    private ToolbarListBinding binding;
    /**
     * Non-null only while registered: it is set in onResume, then unregistered and cleared in
     * onPause or onDestroy.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * The paging listener on listSecondary for the type currently shown, replaced by each
     * showDocuments.
     */
    private PagingScrollListener scrollListener;

    /**
     * Returns true when nothing is missing; otherwise it may prompt and returns false. From API 33
     * on, no permission is checked, so the list stays empty and the result is always true.
     */
    private boolean requestStoragePermission(boolean requestPermissionIfDenied) {
        List<String> permissionList = new ArrayList<>();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int permission = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (permissionList.size() == 0) {
            return true;
        }

        if (requestPermissionIfDenied) {
            // Only the first missing permission is requested, which matches
            // onRequestPermissionsResult reading only grantResults[0]. The request code is not
            // checked on the way back.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permissionList.get(0)}, 1);
        }

        return false;
    }

    private void onDocumentsDialogConfirmed(DialogInterface dialog, int which) {
        presenter.showLoading();
    }

    /**
     * AlertDialog dismisses itself on either button, so nothing more is needed here.
     */
    private static void onDocumentsDialogCancelled(DialogInterface dialog, int which) {
    }

    private void onPermissionDialogConfirmed(DialogInterface dialog, int which) {
        requestStoragePermission(true);
    }

    private static void onPermissionDialogCancelled(DialogInterface dialog, int which) {
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131951935));
        }
    }

    @Override
    public void appendDocuments(List<DocumentRecord> newDocuments, Enums.DownloadableDocumentType documentType) {
        // Adds to the adapter built by the latest showDocuments. documentType is not used here.
        adapter.addDocuments(newDocuments);
    }

    @Override
    public void clearCards() {
        binding.listPrimary.setVisibility(View.GONE);
    }

    @Override
    public void clearDocuments() {
        // Shows a dialog whose positive button requests storage permission again with a prompt.
        // The negative button only closes it.
        new AlertDialog.Builder(this).setTitle(2131951943).setMessage(2131951940)
                .setPositiveButton(2131951942, (dialog, which) -> onPermissionDialogConfirmed(dialog, which))
                .setNegativeButton(2131951941, (dialog, which) -> onPermissionDialogCancelled(dialog, which))
                .show();
    }

    @Override
    public void hideLoading() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void showCardList(DocumentCardList documentCardList) {
        // Switching back to the card list hides the document list and hands the paging listener
        // from showDocuments to removeOnScrollListener. scrollListener is still null if showDocuments never ran.
        binding.listSecondary.setVisibility(View.GONE);
        binding.listSecondary.removeOnScrollListener(scrollListener);
        binding.listPrimary.setVisibility(View.VISIBLE);
        DocumentEntryAdapter entryAdapter = new DocumentEntryAdapter(documentCardList.getCards(), presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listPrimary.setLayoutManager(layoutManager);
        binding.listPrimary.setAdapter(entryAdapter);
    }

    @Override
    public void showDocumentSelected() {
        Toast.makeText(this, 2131951925, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDocuments(List<DocumentRecord> documents, Enums.DownloadableDocumentType documentType) {
        binding.listSecondary.setVisibility(View.VISIBLE);
        // The header row of this list is the summary card the presenter finds for this type.
        adapter = new DocumentsAdapter(documents, presenter, presenter.findCard(documentType), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listSecondary.setLayoutManager(layoutManager);
        binding.listSecondary.setAdapter(adapter);
        // The listener from an earlier showDocuments is dropped before a new one is attached, so
        // only the list now shown triggers paging.
        binding.listSecondary.removeOnScrollListener(scrollListener);
        scrollListener = new PagingScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Each page request carries the type captured when this list was built.
                presenter.loadMoreDocuments(documentType, this);
            }
        };
        binding.listSecondary.addOnScrollListener(scrollListener);
    }

    @Override
    public void showLoading() {
        // Opens the app's page in the system settings.
        IntentNavigator.openAppSettings(this);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hidePaperT4AOption() {
        IntentNavigator.openReceivingDocuments(this);
    }

    @Override
    public void showPaperT4AOption() {
        IntentNavigator.openPaperT4a(this);
    }

    @Override
    public void showRefreshing() {
        // showRefreshing and hideLoading both drive container.
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchQuery(String url) {
        IntentNavigator.openExternalUrl(this, url);
    }

    @Override
    public void showSelectDocumentsPrompt() {
        requestStoragePermission(true);
    }

    @Override
    public void showEmptyState() {
        new AlertDialog.Builder(this).setTitle(2131951939).setMessage(getString(2131951936))
                .setPositiveButton(2131951938, (dialog, which) -> onDocumentsDialogConfirmed(dialog, which))
                .setNegativeButton(2131951937, (dialog, which) -> onDocumentsDialogCancelled(dialog, which)).show();
    }

    @Override
    public void onBackPressed() {
        // While the presenter reports loading, back resets its view instead of leaving the screen.
        if (presenter != null && presenter.isLoading()) {
            presenter.resetView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        // On false, setup stops and presenter stays null, hence the null checks in later
        // callbacks.
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }

        presenter = application.getMemberModule().getDocumentsPresenter();
        // The view is attached before loadCardSummary so the presenter can deliver the cards to
        // it.
        presenter.attachView(this);
        presenter.loadCardSummary();
        setupToolbar();
        presenter.logEvent(EventCategory.UserAction, AnalyticsEvent.ViewDocuments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // onPause normally clears this first. The check avoids a second unregisterReceiver, which
        // throws IllegalArgumentException.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }

        if (presenter != null) {
            // Clears the view reference given to the presenter in onCreate.
            presenter.attachView(null);
        }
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
    protected void onPause() {
        super.onPause();

        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted permission request delivers no results
        if (grantResults.length == 0) {
            return;
        }

        // shouldShowRequestPermissionRationale returns false after a permanent denial, so that
        // case calls showEmptyState rather than refreshDocuments.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.setSelectionMode(true);
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                presenter.refreshDocuments();
            } else {
                presenter.showEmptyState();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (presenter != null) {
            // Runs when the activity comes back from being stopped, for example after the settings
            // screen opened by showLoading.
            presenter.reloadTaxSlips();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is made on each resume. onPause releases it, so two are never registered
        // at once.
        downloadReceiver = new DownloadCompleteReceiver();
        // The check runs without prompting, and its result becomes the presenter's selection mode.
        boolean selectionMode = requestStoragePermission(false);
        if (presenter != null) presenter.setSelectionMode(selectionMode);

        int version = android.os.Build.VERSION.SDK_INT;
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the overload
        // without flags.
        if (version >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_NOT_EXPORTED);

        } else {
            registerReceiver(downloadReceiver, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }
}
