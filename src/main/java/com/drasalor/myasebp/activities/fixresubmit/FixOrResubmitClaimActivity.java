/*
 * Lets a member fix or resubmit an existing claim. It reads the reference id, EOB messages and fix
 * type from the intent, picks FIX or RESUBMIT mode for a NorveRoPresenter, and loads the claim's
 * working copy. The presenter updates the screen through the NorveRoView and ClaimCommunicator
 * methods here: claim details, receipt and EOB attachment lists, validation errors and the final
 * close. Two toggle buttons switch between fix controls, which require an EOB and show the EOB
 * section, and resubmit controls, which hide it. While the presenter reports it is submitting,
 * submitting, picking attachments and switching modes are refused with a wait toast.
 */
package com.drasalor.myasebp.activities.fixresubmit;

import app.ui.binding.ContentScreenBinding;

import app.adapters.ClaimAttachmentAdapter2;

import app.attachment.AttachmentActivity;

import app.norvero.NorveRoPresenter;
import app.norvero.NorveRoView;

import app.ids2.AppUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import pickers.AttachmentPickerListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.ClaimCommunicator;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmission;

import java.util.ArrayList;
import java.util.List;

public class FixOrResubmitClaimActivity extends AttachmentActivity
        implements NorveRoView, ClaimCommunicator {

    private NorveRoPresenter presenter;
    private ContentScreenBinding binding;
    private ConstraintLayout rootView;
    /**
     * Read from the intent extras. For the title, 6 means resubmit and 5 means fix; the mode
     * choice in onCreate tests only for 6.
     */
    private int fixType;

    /**
     * Start empty and are replaced by the lists the presenter supplies. A picker listener built
     * before that receives these empty lists.
     */
    private List<ClaimAttachmentModel> receiptAttachments = new ArrayList<>();
    private List<ClaimAttachmentModel> eobAttachments = new ArrayList<>();
    private ClaimAttachmentAdapter2 receiptAdapter;
    private ClaimAttachmentAdapter2 eobAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ContentScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.rootView = (ConstraintLayout) this.binding.getRoot();

        // The intent must carry extras. getInt returns 0 when fixType is absent, which gives FIX
        // mode and the default title.
        Bundle args = getIntent().getExtras();
        String claimNumber = args.getString("referenceId");
        ArrayList<String> eobMessages = args.getStringArrayList("eobMessages");
        // fixType must be set before setupToolbar, because getDefaultTitle reads it. Any value
        // other than 6, for example 5 or a missing 0, selects FIX mode.
        this.fixType = args.getInt("fixType");

        setupToolbar();

        // Setup Presenter
        Enums.NorveRoMode mode = this.fixType == 6 ? Enums.NorveRoMode.RESUBMIT : Enums.NorveRoMode.FIX;
        MyDrasalorApplication app = (MyDrasalorApplication) this.getApplication();
        this.presenter = app.getMemberModule()
                .getNorveRoPresenter(mode);
        // The view is attached before the working copy loads, so any callback the presenter makes
        // during loading has a view to reach.
        this.presenter.attachView(this);
        this.presenter.setReferenceId(claimNumber);
        this.presenter.setResubmitReasons(eobMessages);
        // Loading is the last presenter call, so the reference id and resubmit reasons are already
        // set when it starts.
        this.presenter.loadWorkingCopy();

        // Setup Buttons
        this.setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.presenter != null) {
            // Detaches only if onCreate got as far as creating the presenter.
            this.presenter.detachView();
        }
    }

    @Override
    public boolean shouldConfirmExit() {
        // Returns true only when a presenter exists and reports new attachments. Otherwise leaving
        // needs no confirmation.
        if (this.presenter != null) {
            return this.presenter.hasNewAttachments();
        }
        return false;
    }

    public void setupToolbar() {
        setSupportActionBar(this.binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);

            String title = getDefaultTitle();
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public String getDefaultTitle() {
        // Values 6 and 5 have their own titles; any other value falls back to AttachmentActivity's
        // default.
        if (this.fixType == 6) {
            return this.getString(R.string.resubmit_this_claim);
        } else if (this.fixType == 5) {
            return this.getString(R.string.fix_this_claim);
        }
        return super.getDefaultTitle();
    }

    private void scrollToBottom() {
        // smoothScrollBy takes a relative distance, so this scrolls down by the EOB empty view's
        // bottom offset within its parent, not to a fixed position.
        this.binding.scrollView.smoothScrollBy(0, this.binding.includedSection.emptyView.getBottom());
    }

    private void setClickListeners() {
        // The initial row's cancel and confirm buttons switch to fix and resubmit controls. Both
        // EOB section buttons open the EOB picker.
        this.binding.actionButton.setOnClickListener(this::openReceiptAttachments);
        this.binding.secondaryButton.setOnClickListener(this::onSubmitClaim);
        this.binding.includedSection.confirmButton.setOnClickListener(this::onEobAddClicked);
        this.binding.includedSection.cancelButton.setOnClickListener(this::onEobAddAlternateClicked);
        this.binding.includedRow.cancelButton.setOnClickListener(this::onFixOptionClicked);
        this.binding.includedRow.confirmButton.setOnClickListener(this::onResubmitOptionClicked);
    }

    //region Button Click Handlers

    /**
     *
     * Open the menu to allow upload of receipts.
     * @param v the default parameter returned by button clicks
     */
    private void openReceiptAttachments(View v) {
        // The inherited listener is replaced before each menu opens, so a picked file goes to the
        // receipt adapter and list, not the EOB ones. The adapter passed is whatever is current,
        // null before showReceiptAttachments has run.
        if (isLoadingWithToast()) {
            return;
        }

        listener = new AttachmentPickerListener(receiptAdapter, receiptAttachments);
        super.showAttachmentMenu();
    }

    /**
     * Submit the claim.
     * @param v the default parameter returned by button clicks
     */
    private void onSubmitClaim(View v) {
        // Refused during a submission, so a tap while one is running does not call submit again.
        if (isLoadingWithToast()) {
            return;
        }

        this.presenter.submit();
    }

    /**
     *
     * Open the menu to allow upload of eobs.
     * @param v the default parameter returned by button clicks
     */
    private void onEobAddClicked(View v) {
        updateEobAttachments();
    }

    private void onEobAddAlternateClicked(View v) {
        updateEobAttachments();
    }

    /**
     * Switch the view from Resubmit Mode to Fix Mode
     * by showing the EOB section and changing button text.
     * @param v the default parameter returned by button clicks
     */
    private void onFixClicked(View v) {
        // Fix and resubmit each have three entry points: the initial row button and the two
        // rebuilt toggle buttons. Every one only calls the matching show method.
        showFixControls();
    }

    private void onFixAlternateClicked(View v) {
        showFixControls();
    }

    private void onFixOptionClicked(View v) {
        showFixControls();
    }


    /**
     * Switch the view from Fix Mode to Resubmit Mode
     * by hiding certain elements and changing button text.
     * @param v the default parameter returned by button clicks
     */
    private void onResubmitClicked(View v) {
        showResubmitControls();
    }

    private void onResubmitAlternateClicked(View v) {
        showResubmitControls();
    }

    private void onResubmitOptionClicked(View v) {
        showResubmitControls();
    }

    //endregion

    //region view helpers

    private boolean isLoadingWithToast() {
        // Shared guard. While the presenter is submitting, it shows a long wait toast and returns
        // true so the caller stops.
        if (this.presenter.isSubmitting()) {
            Toast.makeText(this, R.string.please_wait, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void showResubmitControls() {
        if (this.isLoadingWithToast()) {
            return;
        }
        // Resubmit mode does not require an EOB. The guard above leaves both this flag and the row
        // unchanged during a submission.
        this.presenter.setEobRequired(false);

        // 1. Clear all buttons from the button row
        this.binding.includedRow.listLayout.removeAllViews();

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both buttons share these params with weight 1, so the row divides its space between
        // them.
        buttonParams.weight = 1;

        // 2. Style the button row
        // Resubmit Button
        Button resubmitButton= (Button) getLayoutInflater().inflate(R.layout.button_with_top_icon_selected, this.rootView, false);
        resubmitButton.setText(R.string.no);
        resubmitButton.setId(R.id.fix_or_resubmit_toggle);
        resubmitButton.setWidth(0);
        resubmitButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.resubmit_icon, 0, 0);
        resubmitButton.setLayoutParams(buttonParams);
        resubmitButton.setOnClickListener(this::onResubmitClicked);

        // Fix Alternate Button
        Button fixAlternateButton = (Button) getLayoutInflater().inflate(R.layout.button_with_top_icon, this.rootView, false);
        // In resubmit mode the no button uses the selected layout and the yes button the plain
        // one. Each id stays with the same label in both modes, so fix_or_resubmit_toggle is
        // always the no button.
        fixAlternateButton.setText(R.string.yes);
        fixAlternateButton.setId(R.id.fix_or_resubmit_alt_toggle);
        fixAlternateButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fix_icon, 0, 0);
        fixAlternateButton.setWidth(0);
        fixAlternateButton.setLayoutParams(buttonParams);
        fixAlternateButton.setOnClickListener(this::onFixAlternateClicked);

        // 3. Add the buttons to the button row
        this.binding.includedRow.listLayout.addView(fixAlternateButton);
        // The yes button is added first in both modes, so it always comes first in the row.
        this.binding.includedRow.listLayout.addView(resubmitButton);

        // 4. Hide EOB Section, remove eob error
        this.binding.includedSection.listContainer.setVisibility(View.GONE);
        // Only the EOB error is hidden; a receipt error already in hintText stays visible.
        this.hideEobError();
    }

    private void showFixControls() {
        if (this.isLoadingWithToast()) {
            return;
        }
        // Fix mode requires an EOB, and the presenter is told before the row is rebuilt.
        this.presenter.setEobRequired(true);

        // 1. Clear all buttons from the button row
        this.binding.includedRow.listLayout.removeAllViews();

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 1;

        // 2. Style the button row
        // Fix This Claim Button
        Button fixButton = (Button) getLayoutInflater().inflate(R.layout.button_with_top_icon_button, this.rootView, false);
        // Same layout as the resubmit row, but the yes button is highlighted and the no button is
        // faint.
        fixButton.setText(R.string.yes);
        fixButton.setId(R.id.fix_or_resubmit_alt_toggle);
        fixButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fix_icon_button, 0, 0);
        fixButton.setWidth(0);
        fixButton.setLayoutParams(buttonParams);
        fixButton.setOnClickListener(this::onFixClicked);

        // Resubmit Alternate Button
        Button resubmitAlternateButton = (Button) getLayoutInflater().inflate(R.layout.button_with_top_icon_faint, this.rootView, false);
        resubmitAlternateButton.setText(R.string.no);
        resubmitAlternateButton.setId(R.id.fix_or_resubmit_toggle);
        resubmitAlternateButton.setWidth(0);
        resubmitAlternateButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.resubmit_icon_faint, 0, 0);
        resubmitAlternateButton.setLayoutParams(buttonParams);
        resubmitAlternateButton.setOnClickListener(this::onResubmitAlternateClicked);

        // 3. Add the buttons to the button row
        this.binding.includedRow.listLayout.addView(fixButton);
        this.binding.includedRow.listLayout.addView(resubmitAlternateButton);

        // 4. Show EOB Section
        this.binding.includedSection.listContainer.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the newly visible section has been laid out, when
        // emptyView's bottom has its real value.
        this.binding.includedSection.listContainer.post(this::scrollToBottom);
    }

    //endregion

    //region receipt attachments
    @Override
    public void showReceiptAttachments(List<ClaimAttachmentModel> receiptAttachments) {
        this.receiptAdapter = new ClaimAttachmentAdapter2(
                this,
                R.layout.view_grid_item_claim_attachment,
                receiptAttachments,
                Enums.DocumentType.RECEIPT);
        // The field is replaced with the list given to the adapter, so later AttachmentPickerListener
        // instances receive that same list.
        this.receiptAttachments = receiptAttachments;
        this.binding.itemList.setAdapter(receiptAdapter);
        this.receiptAdapter.setListView(this.binding.itemList);
        this.receiptAdapter.setCommunicator(this);

        AppUtils.setListViewHeight(binding.itemList);
    }

    @Override
    public void refreshAttachments() {
        // Show the content and allow submitting once loaded
        this.binding.scrollView.setVisibility(View.VISIBLE);
        this.binding.secondaryButton.setEnabled(true);
        this.binding.secondaryButton.setVisibility(View.VISIBLE);
        this.binding.progressBar.setVisibility(View.GONE);
    }

    //endregion

    //region eob attachments
    @Override
    public void showLoadingAttachments() {
        // Tell the user that attachments are loading
        this.binding.captionText.setText(R.string.loading);
    }

    @Override
    public void showEobAttachments(List<ClaimAttachmentModel> eobAttachments) {
        this.eobAdapter = new ClaimAttachmentAdapter2(
                this,
                R.layout.view_grid_item_claim_attachment,
                eobAttachments,
                Enums.DocumentType.EOB
        );
        // The list is kept in the field for the same reason as the receipt list. The EOB
        // AttachmentPickerListener is built from it.
        this.eobAttachments = eobAttachments;
        this.binding.includedSection.listView.setAdapter(eobAdapter);
        this.eobAdapter.setListView(this.binding.includedSection.listView);
        this.eobAdapter.setCommunicator(this);
        AppUtils.setListViewHeight(binding.includedSection.listView);
    }

    @Override
    public void updateButtons(int fileCount, Enums.DocumentType type) {
    }

    private void updateEobAttachments() {
        if (this.isLoadingWithToast()) {
            return;
        }

        // Same as the receipt picker but aimed at the EOB adapter and list. Both EOB section
        // buttons lead here.
        listener = new AttachmentPickerListener(eobAdapter, eobAttachments);
        showAttachmentMenu();
    }

    @Override
    public void showDeleteConfirmDialog(String documentID, Enums.DocumentType type) {
        // Deletion reaches the presenter only through the positive button. The negative button has
        // no listener, so it just closes the dialog.
        AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(this);

        cancelDialogBuilder.setTitle(R.string.delete_attachment);
        cancelDialogBuilder.setMessage(R.string.delete_attachment_message);

        cancelDialogBuilder.setPositiveButton(R.string.yes,
                (dialog, which) -> confirmDelete(documentID, type, dialog, which));

        cancelDialogBuilder.setNegativeButton(R.string.no, null);
        cancelDialogBuilder.show();
    }

    private void confirmDelete(String documentID, Enums.DocumentType type, DialogInterface dialog, int which) {
        // dialog and which are unused. The alert closes on its own after a button click.
        this.presenter.deleteAttachment(documentID, type);
    }

    @Override
    public void removeAttachmentView(String documentID, Enums.DocumentType type) {
        // Types other than RECEIPT and EOB are ignored. The matching adapter must already exist,
        // created by the corresponding show attachments call.
        if (type == Enums.DocumentType.RECEIPT) {
            this.receiptAdapter.removeAttachment(documentID);
        } else if (type == Enums.DocumentType.EOB) {
            this.eobAdapter.removeAttachment(documentID);
        }

    }

    //endregion

    //region submission
    @Override
    public void showValidationErrors(List<Enums.NorveRoValidationError> errors) {
        // EMPTY_RECEIPT, BAD_RECEIPT and RESUBMIT_NEEDS_ATTACHMENT all write hintText, while the
        // EOB errors write titleText, so the last error of each group in the list wins. For
        // [EMPTY_RECEIPT, RESUBMIT_NEEDS_ATTACHMENT], only the resubmission message shows. Values
        // without a case are ignored.
        for (Enums.NorveRoValidationError error : errors) {
            switch (error) {
                case BAD_EOB:
                    this.showBadEobError();
                    break;
                case BAD_RECEIPT:
                    this.showBadReceiptError();
                    break;
                case EMPTY_EOB:
                    this.showEmptyEobError();
                    break;
                case EMPTY_RECEIPT:
                    this.showEmptyReceiptError();
                    break;
                case RESUBMIT_NEEDS_ATTACHMENT:
                    this.showResubmitAttachmentError();
                    break;
            }
        }
    }

    @Override
    public void validateClaim() {
        // Both error texts are cleared before validating, so messages from an earlier attempt do
        // not stay beside new ones.
        this.hideErrors();
        this.presenter.validate();
    }

    @Override
    public void showSubmitProgress() {
        this.binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        Toast.makeText(this, R.string.submitted_successfully, Toast.LENGTH_LONG).show();
        // RESULT_OK lets the starting activity tell a successful submission from a plain exit.
        setResult(Activity.RESULT_OK);
        finish();
    }
    //endregion

    //region bottom error view

    @Override
    public void showResubmitReasons(List<String> reasons) {
        StringBuilder msgBuilder = new StringBuilder();
        // Each reason is followed by a blank line, and trim removes the one at the end: ["A", "B"]
        // becomes A, a blank line, then B. The bottom panel is shown even for an empty list, with
        // empty text.
        for (String reason : reasons) {
            msgBuilder.append(reason);
            msgBuilder.append('\n');
            msgBuilder.append('\n');
        }

        String message = msgBuilder.toString().trim();
        this.binding.bottomLayout.setVisibility(View.VISIBLE);
        this.binding.errorText.setText(message);
        this.binding.badgeCountText.setText(R.string.resubmit_comments);
    }

    //endregion

    //region validation errors

    @Override
    public void showUploadProgress() {
        this.binding.bodyText.setText(R.string.submitting_your_claim);
    }

    private void showEmptyReceiptError() {
        AutoTransition transition = new AutoTransition();
        // beginDelayedTransition must come before the visibility and text changes so
        // AutoTransition animates them within contentContainer. The other error methods below
        // follow the same order.
        TransitionManager.beginDelayedTransition(this.binding.contentContainer, transition);

        this.binding.hintText.setVisibility(View.VISIBLE);
        this.binding.hintText.setText(R.string.must_upload_a_receipt);
    }

    private void showEmptyEobError() {
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(this.binding.contentContainer, transition);

        this.binding.titleText.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(R.string.must_upload_an_eob);
    }

    private void showBadReceiptError() {
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(this.binding.contentContainer, transition);

        this.binding.hintText.setVisibility(View.VISIBLE);
        this.binding.hintText.setText(R.string.need_more_detail_in_receipts);
    }

    private void showBadEobError() {
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(this.binding.contentContainer, transition);

        this.binding.titleText.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(R.string.need_more_detail_in_eobs);
    }

    private void showResubmitAttachmentError() {
        AutoTransition transition = new AutoTransition();
        TransitionManager.beginDelayedTransition(this.binding.contentContainer, transition);

        this.binding.hintText.setVisibility(View.VISIBLE);
        this.binding.hintText.setText(R.string.must_be_a_new_attachment_in_resubmissions);
    }

    private void hideErrors() {
        this.binding.hintText.setVisibility(View.GONE);
        this.binding.titleText.setVisibility(View.GONE);
    }

    private void hideEobError() {
        this.binding.titleText.setVisibility(View.GONE);
    }

    //endregion

    //region details view

    @Override
    public void showClaimDetails(ClaimSubmission submission, String referenceId) {
        this.binding.valueText.setText(referenceId);
        this.binding.footerText.setText(submission.getDescription());

        // Only the first benefit of the selection is shown.
        Enums.BenefitType benefit = submission.getBenefitSelection().getFirstBenefit();
        this.binding.subtitleText.setText(benefit.getName());

        // A claim already submitted to another provider opens in fix mode, with an EOB required.
        // Any other claim opens in resubmit mode.
        if(submission.isHasSubmittedToAnotherProvider()){
            this.showFixControls();
        }
        else {
            this.showResubmitControls();
        }
    }

    @Override
    public void hideProgress() {
        this.binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void disableSubmitButton() {
        // Only the body text changes; the submit button itself is left as it is.
        this.binding.bodyText.setText(R.string.cannot_reach_our_servers);
    }
    //endregion

    @Override
    public void setIsEdited(Boolean isEdited) {
    }
}
