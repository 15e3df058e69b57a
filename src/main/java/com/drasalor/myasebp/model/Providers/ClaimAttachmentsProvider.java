/*
 * Wraps the claim attachment API to delete, download and upload attachments. Each call runs its
 * request on a new thread and delivers on the Android main thread. getAttachmentWithId pairs the
 * downloaded body with its id, and uploads are sent in chunks, each call carrying the chunk's
 * index and the total chunk count.
 */
package com.drasalor.myasebp.model.Providers;

import app.api.ClaimAttachmentApi;

import downloads.DownloadedAttachment;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class ClaimAttachmentsProvider {

    private final ClaimAttachmentApi claimAttachmentsApi;

    public ClaimAttachmentsProvider(ClaimAttachmentApi claimAttachmentsApi) {
        this.claimAttachmentsApi = claimAttachmentsApi;
    }

    public Observable<ResponseBody> deleteAttachment(String attachmentId) {
        return claimAttachmentsApi.deleteAttachment(attachmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the raw body with no id attached; use getAttachmentWithId when the result must be
     * matched back to its request.
     */
    public Observable<ResponseBody> getAttachment(String attachmentId) {
        return claimAttachmentsApi.getAttachmentContent(attachmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DownloadedAttachment> getAttachmentWithId(String attachmentId) {
        // Each response becomes one DownloadedAttachment holding the requested id and the body.
        return claimAttachmentsApi.getAttachmentContent(attachmentId)
                .flatMap(response -> Observable.just(new DownloadedAttachment(attachmentId, response)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> postAttachment(Integer chunkIndex, Integer chunkCount, String fileName, String claimId, RequestBody attachmentBody) {
        // Example: a fileName of scan.pdf gives the header value form-data; filename="scan.pdf".
        String contentDisposition = String.format("form-data; filename=\"%s\"", fileName);
        // chunkIndex and chunkCount are passed through unchanged, so the caller decides how the
        // file is split and sends the chunks in order.
        return claimAttachmentsApi.uploadAttachment(claimId, contentDisposition, chunkIndex, chunkCount, attachmentBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
