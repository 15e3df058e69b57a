/*
 * Lists claim attachments in a ListView, one word_item row each, and lets the user preview, edit
 * or delete them. getView binds a status banner for rejected attachments, then one of two
 * previews: an image thumbnail that opens a full-screen zoom dialog, or a PDF link that writes the
 * bytes to a temp file and hands it to a viewer app. Unless setReadOnly was called, it also binds
 * delete and edit buttons. Deletes and edits report through the ClaimCommunicator, which must be
 * set before the data changes because notifyDataSetChanged calls validateClaim on it. The same
 * list is passed to the base ArrayAdapter, so removing from it here changes getCount.
 */
package app.adapters;

import app.attachment.AttachmentActivity;
import attachment.AttachmentEditListener;
import app.ids2.AppUtils;
import app.ids2.ListUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Interfaces.ClaimCommunicator;
import com.otaliastudios.zoom.ZoomImageView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ClaimAttachmentAdapter2 extends ArrayAdapter<ClaimAttachmentModel> {

    private final Activity activity;
    private final List<ClaimAttachmentModel> attachments;
    private final Enums.DocumentType documentType;
    private final boolean enabled = true;

    /**
     * Once setReadOnly sets this it stays true. getView then hides the button bar and shows the
     * attachment category instead.
     */
    private boolean readOnly = false;

    /**
     * If set, this view gets focus back after every data change.
     */
    private TextView focusView;
    private ClaimCommunicator communicator;
    /**
     * When true, the next data change skips validateClaim. Only removeAttachment(int) sets it back
     * to false, so a removal is validated.
     */
    private Boolean suppressValidation = false;
    /**
     * Host list whose height is recomputed after each data change.
     */
    private ListView listView;

    public ClaimAttachmentAdapter2(Activity context, int resource, List<ClaimAttachmentModel> attachments, Enums.DocumentType documentType) {
        super(context, resource, attachments);
        this.activity = context;
        this.attachments = attachments;
        this.documentType = documentType;
    }

    /**
     * Builds a full-screen dialog holding a ZoomImageView with the attachment's bitmap. It is
     * built when the row is bound and shown only on tap, and it stays blank when the model has no
     * image.
     */
    private Dialog createImageDialog(ClaimAttachmentModel attachment) {
        Dialog builder = new Dialog(this.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setContentView(R.layout.send_image);
        ZoomImageView imageView = builder.findViewById(R.id.img);
        Bitmap image = attachment.getImage();
        if (image != null) {
            imageView.setImageBitmap(image);
        }
        return builder;
    }

    /**
     * Drops the item from the shared list and marks the claim as edited. It then refreshes;
     * because suppressValidation is cleared first, that refresh runs validateClaim.
     */
    private void removeAttachment(int position) {
        this.attachments.remove(position);
        this.suppressValidation = false;
        communicator.setIsEdited(true);
        notifyDataSetChanged();
    }

    /**
     * Expands or collapses the status reason while animating the whole list. When it expands, the
     * reason box is as tall as the icon frame minus the status text: for example, a 200 px frame
     * with a 60 px status line gives a 140 px box.
     */
    static private void toggleDetails(TextView reasonView, ViewGroup viewGroup, ImageButton imageButton, FrameLayout iconLayout, TextView statusText, View view) {
        if (reasonView.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(viewGroup );
            imageButton.setImageResource(R.drawable.ic_expand_less);
            imageButton.setColorFilter(R.color.white);
            reasonView.setVisibility(View.GONE);
        }
        else {
            TransitionManager.beginDelayedTransition(viewGroup);
            imageButton.setImageResource(R.drawable.ic_expand_more);
            int height = iconLayout.getHeight() - statusText.getHeight();
            reasonView.setHeight(height);
            reasonView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An attachment that is not new goes to the communicator's confirm dialog with its id and
     * document type. A new one is removed from the list at once.
     */
    private void onDeleteClicked(ClaimAttachmentModel attachment, int position, View view) {
        if (!attachment.isNew()) {
            this.communicator.showDeleteConfirmDialog(attachment.getId(), this.documentType);
        }
        else {
            this.removeAttachment(position);
        }
    }

    /**
     * Only new attachments can be edited. getView also hides the edit button for the others.
     */
    private void onEditClicked(ClaimAttachmentModel attachment, int position, View view) {
        if (attachment.isNew()) {
            this.showEditDialog(position);
        }
    }

    /**
     * Matches ids ignoring case; removeAttachment(String) uses it as the findOnly predicate. A
     * null model id throws there, and that caller catches it.
     */
    private static Boolean matchesId(String attachmentId, ClaimAttachmentModel closureViewModel) throws Throwable {
        return closureViewModel.getId().equalsIgnoreCase(attachmentId);
    }

    private void onPdfClicked(ClaimAttachmentModel attachment, View view) {
        this.openPdf(attachment);
    }

    private void showImageDialog(Dialog builder, View view) {
        builder.show();
    }

    /**
     * Shows the open-PDF text in place of the thumbnail. With no bytes the listener is cleared, so
     * a reused row cannot open another attachment's file.
     */
    private void bindPdfPreview(View view, ClaimAttachmentModel attachment){
        ImageView imageView = view.findViewById(R.id.preview);
        TextView textView = view.findViewById(R.id.openPdf);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        if (attachment.getByteArray() != null) {
            textView.setOnClickListener(v -> this.onPdfClicked(attachment, v));
        }
        else {
            textView.setOnClickListener(null);
        }
    }

    /**
     * Registers an AttachmentEditListener for this position with the host activity, then builds
     * and shows its attachment dialog. The activity given to the constructor must be an
     * AttachmentActivity, or the cast throws ClassCastException.
     */
    private void showEditDialog(int position) {
        AttachmentEditListener listener = new AttachmentEditListener(this, this.attachments, position);
        ((AttachmentActivity) this.activity).setListener(listener);
        ((AttachmentActivity) this.activity).buildAttachmentDialog().show();
    }

    /**
     * Shows the thumbnail and hides the PDF text. It then builds the zoom dialog ahead of time and
     * opens it when the thumbnail is tapped.
     */
    private void bindImagePreview(View view, ClaimAttachmentModel attachment){
        final ImageView imageView = view.findViewById(R.id.preview);
        imageView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.openPdf).setVisibility(View.GONE);
        Bitmap image = attachment.getImage();
        if (image != null) {
            imageView.setImageBitmap(image);
        }
        final Dialog dialog = this.createImageDialog(attachment);
        imageView.setOnClickListener(v -> this.showImageDialog(dialog, v));
    }

    /**
     * Writes the PDF bytes to a temp file in the app's external Downloads folder and exposes it
     * through a FileProvider content URI with read permission granted. It then opens a chooser for
     * any PDF viewer. Create or write failures are only logged, and no viewer is launched.
     */
    private void openPdf(ClaimAttachmentModel attachment) {
        final byte[] decodedPdf = attachment.getByteArray();
        try {
            final File file = File.createTempFile("temp", ".pdf", this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            file.deleteOnExit();
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(decodedPdf);
            fileOutputStream.close();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this.activity, "ca.ab.DRASALOR.MyDRASALOR.provider", file), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(Intent.createChooser(intent, "View Pdf"));
        }
        catch (IOException e) {
            Log.e("PdfException", e.toString());
        }
    }

    @NotNull
    @SuppressLint({"SetTextI18n"})
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        // A new word_item row is inflated only when no view is given to reuse.
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.word_item, parent, false);
        }
        ClaimAttachmentModel attachment = this.attachments.get(position);

        final TextView statusView = convertView.findViewById(R.id.status);
        statusView.setVisibility(View.VISIBLE);
        if (attachment.getStatus() == null) {
            statusView.setVisibility(View.GONE);
        }
        else if (attachment.isRejected()) {
            statusView.setText(" Fix Attachment(s)");
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_white_24dp, 0, 0, 0);
            statusView.setBackgroundColor(this.activity.getResources().getColor(R.color.attachment_status_red_background));

            TextView statusReasonView = convertView.findViewById(R.id.description);
            statusReasonView.setText(attachment.getStatus());

            final TextView statusReasonTextView = convertView.findViewById(R.id.statusReason);
            statusReasonTextView.setText(attachment.getStatusReason());
            // The reason starts collapsed on each bind; toggleDetails opens it.
            statusReasonTextView.setVisibility(View.GONE);

            final FrameLayout iconView = convertView.findViewById(R.id.icon_layout);
            final RelativeLayout headerText = convertView.findViewById(R.id.rel2);
            headerText.setVisibility(View.VISIBLE);

            final ImageButton expand = convertView.findViewById(R.id.expand);
            // One listener serves both the description and the expand button. parent is the
            // transition root, so the whole list animates.
            final View.OnClickListener listener = v -> toggleDetails(statusReasonTextView, parent, expand, iconView, statusReasonView, v);

            statusReasonView.setOnClickListener(listener);
            expand.setOnClickListener(listener);
        }

        // The status container depends only on isRejected, not on whether a status is present.
        if (!attachment.isRejected()) {
            convertView.findViewById(R.id.statusContainer).setVisibility(View.GONE);
        }
        else {
            convertView.findViewById(R.id.statusContainer).setVisibility(View.VISIBLE);
        }

        // The image check comes first, so an attachment flagged as both is shown as an image.
        if (attachment.isImage()) {
            this.bindImagePreview(convertView, attachment);
        }
        else if (attachment.isPdf()) {
            this.bindPdfPreview(convertView, attachment);
        }

        if (this.readOnly) {
            convertView.findViewById(R.id.buttonsLayout).setVisibility(View.GONE);
            TextView category = convertView.findViewById(R.id.category);
            category.setText(attachment.getNiceAttachmentCategory());
            convertView.findViewById(R.id.category).setVisibility(View.VISIBLE);
        }
        else {
            Button deleteButton = convertView.findViewById(R.id.cross);
            // The lambdas capture this position and model. Binding the row again replaces them, so
            // they follow the current item.
            deleteButton.setOnClickListener(v -> this.onDeleteClicked(attachment, position, v));

            Button editButton = convertView.findViewById(R.id.editButton);
            if (!attachment.isNew()) {
                editButton.setVisibility(View.GONE);
            }
            else {
                editButton.setVisibility(View.VISIBLE);
                editButton.setOnClickListener(v -> this.onEditClicked(attachment, position, v));
            }
        }

        return convertView;
    }

    public Enums.DocumentType getDocumentType() {
        return this.documentType;
    }

    /**
     * Runs the base refresh first so getCount is current. It then resizes the list to fit every
     * row, restores focus, validates unless suppressed, and passes the new count and document type
     * to updateButtons.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

        // Update the Main List view size
        AppUtils.setListViewHeight(this.listView);

        if (this.focusView != null) {
            this.focusView.requestFocus();
        }

        if (!this.suppressValidation) {
            this.communicator.validateClaim();
            this.suppressValidation = false;
        }

        if (this.communicator != null) {
            this.communicator.updateButtons(this.getCount(), this.documentType);
        }
    }

    /**
     * Finds the one attachment with this id, ignoring case, and removes it by its index. Any
     * failure during the lookup is printed, and the list is left as it was.
     */
    public void removeAttachment(String attachmentId) {
        Integer key = null;
        try {
            ClaimAttachmentModel closure = ListUtils.findOnly(this.attachments, closureViewModel -> matchesId(attachmentId, closureViewModel));
            key = this.attachments.indexOf(closure);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (key != null) {
            this.removeAttachment(key);
        }
    }


    // Setters

    public void setReadOnly() {
        this.readOnly = true;
    }

    public void setCommunicator(ClaimCommunicator communicator) {
        this.communicator = communicator;
    }

    public void setFocusView(TextView focusView) {
        this.focusView = focusView;
    }

    public void setListView(ListView filesListView) {
        this.listView = filesListView;
    }

    /**
     * Stays in effect across data changes until removeAttachment(int) clears it.
     */
    public void suppressValidation() {
        this.suppressValidation = true;
    }
}
