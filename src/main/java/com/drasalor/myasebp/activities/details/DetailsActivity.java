/*
 * Shows one claim as the view of a ClaimDetailsPresenter. onCreate attaches the activity and gives
 * the presenter the reference id for both loading and deleting. It then starts the presenter's
 * timer and asks for the details while the progress bar hides the content. The presenter answers
 * through the ClaimDetailsView callbacks, and showClaimDetails fills the header, both expandable
 * sections, the amounts text and the attachment list. Button taps go back to the presenter, which
 * calls showFixDialog, showResubmitDialog, showCobAmounts or showAttachment in turn.
 * pendingFileType is the only state carried from an attachment request to its answer.
 */
package com.drasalor.myasebp.activities.details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.adapters.ClaimAttachmentAdapter;
import app.benefits.ClaimExpandableSection;
import app.benefits.ClaimPlayer;
import app.benefits.ClaimSectionsViewHolder;
import app.claims.details.ClaimDetailsPresenter;
import app.claims.details.ClaimDetailsView;
import app.providerlookup.ProviderDetailsController;
import app.ui.binding.ListFormBinding;
import app.util.DateFormats;
import app.util.IntentNavigator;

import base.BaseActivity;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.claims.AdjudicationResult;
import com.drasalor.myasebp.model.Models.claims.ClaimDetailsViewModel;
import com.drasalor.myasebp.model.Models.claims.ClaimSubmissionViewModel;
import com.drasalor.myasebp.model.Models.claims.PaymentInfoModel;
import com.drasalor.myasebp.model.Models.claims.PaymentLine;
import com.drasalor.myasebp.model.Models.claims.SubmissionLine;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Details of one claim, opened with its reference id in the extra "referenceId". The first
 * section holds the submission (EOB download, fix or resubmit, delete), the second the result
 * (other coverage, dismiss) with the provider rating; the attachments are listed below the status,
 * and each submission's amounts and payment at the end.
 */
public class DetailsActivity extends BaseActivity implements ClaimDetailsView {
    /**
     * In this layout, progressBarPassword is the loading indicator and updating is the attachment
     * indicator. currentPassword holds the status text, and newPassLayout holds the header and
     * both sections.
     */
    private ListFormBinding binding;
    /**
     * Stays null when onCreate returns early at the login check, which is why onActivityResult and
     * onDestroy test it before use.
     */
    private ClaimDetailsPresenter presenter;
    /**
     * Built once in onCreate. firstSection shows the submission and secondSection the adjudication
     * result.
     */
    private ClaimSectionsViewHolder sections;
    /**
     * A new adapter is made on every showClaimDetails, so a reload always lists the fresh
     * attachments.
     */
    private ClaimAttachmentAdapter attachmentAdapter;
    /**
     * File type of the attachment last asked for; showAttachment reads it when the content
     * arrives.
     */
    private String pendingFileType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListFormBinding.inflate(getLayoutInflater());
        // The layout is set before the login check, so the screen has content even when onCreate
        // stops there.
        setContentView(binding.getRoot());

        MyDrasalorApplication application = (MyDrasalorApplication) getApplication();
        // When redirectToLoginIfNeeded returns false, onCreate ends here with no presenter
        // attached and nothing loaded.
        if (!application.redirectToLoginIfNeeded()) {
            return;
        }

        setSupportActionBar(binding.toolbarAccount);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.details_title);
        }

        presenter = application.getMemberModule().getDetailsPresenter();
        presenter.attachView(this);
        String referenceId = getIntent().getStringExtra("referenceId");
        // The same reference id is used for loading and for deleting.
        presenter.setClaimId(referenceId);
        presenter.setDeleteClaimId(referenceId);
        // The timer starts before the first load. onDestroy calls trackLoadTime only when a
        // details model exists.
        presenter.startTimer();

        // Click listeners are set once here. bindSubmission and bindResult later change only texts
        // and visibility, so a reload never adds a second listener.
        sections = new ClaimSectionsViewHolder(binding.newPassLayout, true);
        sections.firstSection.getBinding().primaryButton.setText(R.string.details_download_eob);
        sections.firstSection.getBinding().primaryButton.setOnClickListener(v -> presenter.downloadEob());
        // The button text, fix or resubmit, is set per submission in bindSubmission. The presenter
        // decides which dialog follows.
        sections.firstSection.getBinding().secondaryButton.setOnClickListener(v -> presenter.fixOrResubmit());
        sections.firstSection.getBinding().cancelButton.setText(R.string.label_delete);
        // Delete always goes through a confirmation dialog first.
        sections.firstSection.getBinding().cancelButton.setOnClickListener(v -> confirmDelete());
        sections.secondSection.getBinding().primaryButton.setText(R.string.details_cob_button);
        sections.secondSection.getBinding().primaryButton.setOnClickListener(v -> presenter.showCob());
        sections.secondSection.getBinding().secondaryButton.setText(R.string.dismiss);
        // onDismissClicked closes the screen right after asking the presenter to dismiss, without
        // waiting for an answer.
        sections.secondSection.getBinding().secondaryButton.setOnClickListener(v -> onDismissClicked());

        loadDetails();
    }

    /**
     * Used for the first load and again after a matching activity result. Content stays hidden
     * until showClaimDetails runs; showError hides the progress bar but leaves the content hidden.
     */
    private void loadDetails() {
        binding.progressBarPassword.setVisibility(View.VISIBLE);
        binding.newPassLayout.getRoot().setVisibility(View.GONE);
        presenter.loadClaimDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A fixed or resubmitted claim comes back with RESULT_OK and is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 5 and 6 reload. The presenter check skips the reload when onCreate
        // stopped before attaching one.
        if ((requestCode == 5 || requestCode == 6) && resultCode == RESULT_OK && presenter != null) {
            loadDetails();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Load time is reported only when details arrived. Attachment bitmaps are cleared
            // whether or not they did.
            if (presenter.getClaimDetailsModel() != null) {
                presenter.trackLoadTime();
            }
            presenter.clearAttachmentBitmaps();
        }
        super.onDestroy();
    }

    /**
     * Called by the attachment list for a row that is not purged.
     */
    public void loadAttachment(String attachmentId, String fileType, String category) {
        // Only the latest request's file type is kept; showAttachment uses it to choose between
        // PDF and image.
        pendingFileType = fileType;
        // Stays visible until showAttachment or showError hides it.
        binding.updating.setVisibility(View.VISIBLE);
        presenter.downloadAttachment(attachmentId);
    }

    private void onDismissClicked() {
        presenter.dismissClaim();
        finish();
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.details_delete_title)
                .setMessage(R.string.details_delete_message)
                .setPositiveButton(R.string.label_delete, (dialog, which) -> presenter.deleteClaim())
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showError(String message) {
        binding.progressBarPassword.setVisibility(View.GONE);
        binding.updating.setVisibility(View.GONE);
        // A null or empty message falls back to the generic details_error text.
        String text = TextUtils.isEmpty(message) ? getString(R.string.details_error) : message;
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Images open in a dialog; any other file is written to the downloads folder and handed to a
     * viewer.
     */
    @Override
    public void showAttachment(ResponseBody fileResponse, String attachmentId) {
        // Hidden first, so every exit below, including an early return or an exception, leaves it
        // hidden.
        binding.updating.setVisibility(View.GONE);
        try {
            // Reads the whole body into memory; any failure here or below ends in the catch.
            byte[] content = fileResponse.bytes();
            // Lowercasing makes the check case-blind: "Application/PDF" becomes "application/pdf",
            // contains "pdf" and takes the PDF branch. A null type becomes "" and goes the image
            // way.
            String fileType = pendingFileType == null ? "" : pendingFileType.toLowerCase();
            if (fileType.contains("pdf")) {
                // The temp name is "attachment", random digits and ".pdf", in the app's external
                // downloads folder. deleteOnExit removes it only when the process ends normally.
                File file = File.createTempFile("attachment", ".pdf", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                file.deleteOnExit();
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(content);
                outputStream.close();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority string must match the FileProvider declared for the app. The
                // read-permission flag lets the chosen viewer open the content URI.
                intent.setDataAndType(FileProvider.getUriForFile(this, "ca.ab.DRASALOR.MyDRASALOR.provider", file), "application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.details_title)));
            } else {
                // decodeByteArray returns null for bytes it cannot decode, which shows the
                // attachment error instead of an empty dialog.
                Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
                if (bitmap == null) {
                    showError(getString(R.string.details_attachment_error));
                    return;
                }
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_view_image);
                ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageBitmap(bitmap);
                // A tap on the image closes the dialog.
                imageView.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        } catch (Throwable throwable) {
            // Catching Throwable covers I/O errors as well as runtime ones such as a failed
            // provider URI or no viewer. The presenter sees the error before the toast is shown.
            presenter.handleError(throwable);
            showError(getString(R.string.details_attachment_error));
        }
    }

    @Override
    public void showClaimDetails(ClaimDetailsViewModel claimDetails) {
        // Only the first submission drives the header, both sections and the attachments, while
        // amountsText walks all submissions.
        binding.progressBarPassword.setVisibility(View.GONE);
        binding.newPassLayout.getRoot().setVisibility(View.VISIBLE);

        ClaimSubmissionViewModel submission = claimDetails.firstSubmission();
        // The benefit type is set before getBenefitTypeName is read for the toolbar title.
        presenter.setBenefitType(submission.getBenefitTypeModel().getBenefitType());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(presenter.getBenefitTypeName());
        }

        binding.currentPassword.setText(presenter.getStatusText());
        binding.newPassLayout.labelText.setText(submission.getBenefitName());
        binding.newPassLayout.valueText.setText(getString(R.string.details_reference, submission.getReferenceId()));
        // An empty message sets the footer to GONE, so a reload clears a message shown before.
        if (!TextUtils.isEmpty(submission.getHsaTransferRestrictionMessage())) {
            binding.newPassLayout.footerText.setVisibility(View.VISIBLE);
            binding.newPassLayout.footerText.setText(submission.getHsaTransferRestrictionMessage());
        } else {
            binding.newPassLayout.footerText.setVisibility(View.GONE);
        }

        bindSubmission(claimDetails, submission);
        bindResult(submission);
        ((TextView) findViewById(R.id.amounts_text)).setText(amountsText(claimDetails));

        // A null list becomes an empty one, so the adapter always gets a list.
        List<ClaimAttachmentModel> attachments = submission.getAttachments() != null
                ? submission.getAttachments() : new ArrayList<>();
        attachmentAdapter = new ClaimAttachmentAdapter(this, attachments);
        binding.listView.setAdapter(attachmentAdapter);
    }

    /**
     * Each submission's amounts lines (sign, text, amount) and its payment, one a line.
     */
    private String amountsText(ClaimDetailsViewModel claimDetails) {
        // For each submission it adds the title line, then one line per submission line, then the
        // payment lines when a payment exists. Example: one submission with two lines and a
        // payment having a method, no sub-text and one paid line gives 1+2+1+1 = 5 lines.
        List<String> lines = new ArrayList<>();
        for (ClaimSubmissionViewModel submission : claimDetails.getClaimSubmissions()) {
            lines.add(getString(R.string.details_amounts_title, submission.getReferenceId()));
            if (submission.getSubmissionLines() != null) {
                for (SubmissionLine line : submission.getSubmissionLines()) {
                    lines.add(getString(R.string.details_amount_line, line.text, line.sign, line.amount));
                }
            }
            PaymentInfoModel payment = submission.getPaymentInfo();
            if (payment == null) {
                // Skips only the payment part; the title and amount lines of this submission are
                // already added.
                continue;
            }
            if (!TextUtils.isEmpty(payment.getPaymentMethod())) {
                lines.add(getString(R.string.details_payment_method, payment.getPaymentMethod()));
            }
            if (!TextUtils.isEmpty(payment.getPaymentMethodSubText())) {
                lines.add(payment.getPaymentMethodSubText());
            }
            if (payment.getPaymentLines() != null) {
                for (PaymentLine paid : payment.getPaymentLines()) {
                    // A failure date selects the failed-payment text, which takes that date as a
                    // fourth argument.
                    lines.add(paid.getFailureDate() == null
                            ? getString(R.string.details_payment_line, paid.getPaymentNumber(), paid.getAmount(), paid.getDate())
                            : getString(R.string.details_payment_failed, paid.getPaymentNumber(), paid.getAmount(), paid.getDate(), paid.getFailureDate()));
                }
            }
        }
        // With no submissions the result is an empty string.
        return TextUtils.join("\n", lines);
    }

    /**
     * Resets the section to collapsed with the secondary and cancel buttons hidden, then turns on
     * only what the submission allows. The reset keeps a reload from showing stale buttons.
     */
    private void bindSubmission(ClaimDetailsViewModel claimDetails, ClaimSubmissionViewModel submission) {
        ClaimExpandableSection section = sections.firstSection;
        section.getBinding().title.setText(claimDetails.getSubmissionTitle());
        // The benefit icon goes on the left; 0 for the other sides means no drawable.
        section.getBinding().title.setCompoundDrawablesWithIntrinsicBounds(presenter.getBenefitIconRes(submission), 0, 0, 0);
        section.getBinding().subtitle.setText(claimDetails.getPatientName());
        section.getBinding().statusText.setText(submission.getStatus());
        section.getBinding().countText.setText(presenter.getSubmittedDateText(submission));
        section.getBinding().hintText.setText(presenter.getServiceDateText(claimDetails));
        section.getBinding().messageText.setText(submission.getSubmittedDescription());

        section.hideDetails();
        section.getBinding().secondaryButton.setVisibility(View.GONE);
        section.getBinding().cancelButton.setVisibility(View.GONE);

        AdjudicationResult result = submission.getAdjudicationResult();
        // The details part, which holds the EOB download, opens only when the result has an EOB
        // document URL.
        if (result != null && result.getEobDocumentUrl() != null) {
            section.showDetails();
        }
        // Fixable wins over resubmittable. Boolean.TRUE.equals counts a null resubmittable flag as
        // false.
        if (submission.isFixable()) {
            section.getBinding().secondaryButton.setText(R.string.fix);
            section.showActions();
        } else if (Boolean.TRUE.equals(submission.isResubmittable())) {
            section.getBinding().secondaryButton.setText(R.string.resubmit);
            section.showActions();
        }
        boolean deletable = Boolean.TRUE.equals(submission.isDeletable());
        // Example: a warning model with deletable false binds the warning but keeps delete hidden.
        // Deletable alone shows the delete button and binds whatever warning model there is.
        if (deletable || submission.getNorveRoWarningModel() != null) {
            section.bindWarning(submission.getNorveRoWarningModel());
            section.getBinding().cancelButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
        }
    }

    private void bindResult(ClaimSubmissionViewModel submission) {
        ClaimExpandableSection section = sections.secondSection;
        AdjudicationResult result = submission.getAdjudicationResult();
        // With no adjudication result the whole result section is hidden and nothing else is
        // bound.
        if (result == null) {
            section.getRoot().setVisibility(View.GONE);
            return;
        }
        section.getRoot().setVisibility(View.VISIBLE);
        // The paid amount, formatted by DateFormats.formatCurrency, is the section title.
        section.getBinding().title.setText(DateFormats.formatCurrency(result.getPaidAmount()));
        section.getBinding().statusText.setText(submission.getStatus());
        section.getBinding().hintText.setText(result.getProductDescription());
        if (submission.getAdjudicationInformation() != null) {
            section.getBinding().subtitle.setText(submission.getAdjudicationInformation().getProvider());
        }

        section.hideDetails();
        section.getBinding().secondaryButton.setVisibility(View.GONE);
        // Details open for any non-zero COB amount, negative included. Example: 0.00 gives signum
        // 0 and keeps them closed, 12.50 opens them.
        if (result.getCobAmount().signum() != 0) {
            section.showDetails();
        }
        // Actions show only when actionable is TRUE and dismissed is not TRUE; a null dismissed
        // flag therefore still allows actions.
        if (Boolean.TRUE.equals(submission.isActionable()) && !Boolean.TRUE.equals(submission.isDismissed())) {
            section.showActions();
        }
    }

    @Override
    public void showCobAmounts(BigDecimal claimCobAmount, BigDecimal memberProvidedCobAmount, BigDecimal adjCobAmount) {
        // The three amounts fill details_cob_message in the order claim, member-provided,
        // adjudicated.
        new AlertDialog.Builder(this)
                .setTitle(R.string.details_cob_title)
                .setMessage(getString(R.string.details_cob_message,
                        DateFormats.formatCurrency(claimCobAmount),
                        DateFormats.formatCurrency(memberProvidedCobAmount),
                        DateFormats.formatCurrency(adjCobAmount)))
                .setPositiveButton(R.string.label_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showFixDialog(String id) {
        // Only the positive button navigates, passing the claim id to the fix flow.
        new AlertDialog.Builder(this)
                .setTitle(R.string.fix_this_claim)
                .setMessage(R.string.details_fix_message)
                .setPositiveButton(R.string.fix, (dialog, which) -> IntentNavigator.openFixOrResubmitClaim(this, id))
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The adjudication messages, one a line, say what the resubmission needs.
     */
    @Override
    public void showResubmitDialog(String id, List<String> messages) {
        // An empty list falls back to the generic resubmit text. The same messages also go to the
        // resubmit screen.
        String message = messages.isEmpty()
                ? getString(R.string.details_resubmit_message)
                : TextUtils.join("\n", messages);
        new AlertDialog.Builder(this)
                .setTitle(R.string.resubmit_this_claim)
                .setMessage(message)
                .setPositiveButton(R.string.resubmit, (dialog, which) -> IntentNavigator.openFixOrResubmitWithEobs(this, id, messages))
                .setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The provider rating sits in the result section.
     */
    @Override
    public ClaimPlayer createRatingViewModel(ProviderDetailsController ratingProcessor) {
        // Attaches the rating player to the result section's playerSection and returns it to the
        // presenter.
        return sections.secondSection.playerSection.attachPlayer(this, ratingProcessor);
    }
}
