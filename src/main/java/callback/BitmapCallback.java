/*
 * Contract pairing the delivery of a bitmap with the attachment adapter that receives it.
 */
package callback;

import android.graphics.Bitmap;

import app.adapters.ClaimAttachmentAdapter2;

/**
 * Receives the bitmap that AttachmentActivity took or picked. getAdapter names the attachment list
 * the bitmap goes to.
 */
public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);

    ClaimAttachmentAdapter2 getAdapter();
}
