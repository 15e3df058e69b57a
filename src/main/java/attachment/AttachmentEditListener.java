/*
 * Replaces one entry of a claim's attachment list with a new JPEG attachment once a bitmap is
 * delivered, then has the adapter redraw the whole list.
 */
package attachment;

import android.graphics.Bitmap;

import app.adapters.ClaimAttachmentAdapter2;
import callback.BitmapCallback;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;

import java.util.List;

/**
 * Replaces the attachment at position with a new JPEG attachment built from the delivered bitmap.
 */
public class AttachmentEditListener implements BitmapCallback {

    private final ClaimAttachmentAdapter2 adapter;
    private final List<ClaimAttachmentModel> attachments;
    private final int position;

    public AttachmentEditListener(ClaimAttachmentAdapter2 adapter, List<ClaimAttachmentModel> attachments, int position) {
        this.adapter = adapter;
        this.attachments = attachments;
        this.position = position;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The position must still be a valid index, since set throws otherwise; the document type
        // is read from the adapter when the bitmap arrives, not when this listener was built.
        attachments.set(position, new ClaimAttachmentModel(bitmap, adapter.getDocumentType(), "image/jpeg"));
        adapter.notifyDataSetChanged();
    }

    @Override
    public ClaimAttachmentAdapter2 getAdapter() {
        return adapter;
    }
}
