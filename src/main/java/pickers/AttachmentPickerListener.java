/*
 * Each callback grows the shared list by one and tells the adapter to redraw everything.
 */
package pickers;

import android.graphics.Bitmap;

import app.adapters.ClaimAttachmentAdapter2;
import callback.BitmapCallback;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;

import java.util.List;

/**
 * Adds each delivered bitmap to the end of the list as a new JPEG attachment of the adapter's
 * document type. The list must be the one the adapter shows.
 */
public class AttachmentPickerListener implements BitmapCallback {

    private final ClaimAttachmentAdapter2 adapter;
    private final List<ClaimAttachmentModel> attachments;

    public AttachmentPickerListener(ClaimAttachmentAdapter2 adapter, List<ClaimAttachmentModel> attachments) {
        this.adapter = adapter;
        this.attachments = attachments;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Every bitmap is labelled "image/jpeg" whatever its source, and takes the adapter's
        // document type at the moment it arrives.
        attachments.add(new ClaimAttachmentModel(bitmap, adapter.getDocumentType(), "image/jpeg"));
        // A full refresh is needed because the list was changed outside the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ClaimAttachmentAdapter2 getAdapter() {
        return adapter;
    }
}
