package com.drasalor.myasebp.model.Providers;

import app.api.ClaimAttachmentApi;

import attachments.AttachmentPublisher;

import l5.E_2;
import l5.G_2;

import M4.a_2;

import w4.b_2;

import x4.j_2;

/**
 * Pass-through to the claim attachment endpoints.
 */
public class ClaimAttachmentsProvider {

    private final ClaimAttachmentApi claimAttachmentsApi;

    public ClaimAttachmentsProvider(ClaimAttachmentApi claimAttachmentsApi) {
        this.claimAttachmentsApi = claimAttachmentsApi;
    }

    public j_2<G_2> deleteAttachment(String attachmentId) {
        return claimAttachmentsApi.deleteAttachment(attachmentId)
                .z(a_2.c())
                .q(b_2.c());
    }

    public j_2<G_2> getAttachment(String attachmentId) {
        return claimAttachmentsApi.getAttachmentContent(attachmentId)
                .z(a_2.c())
                .q(b_2.c());
    }

    /**
     * Same request as getAttachment, but the body is paired with its id so later steps know which
     * attachment it was.
     */
    public j_2<AttachmentPublisher> getAttachmentWithId(String attachmentId) {
        return claimAttachmentsApi.getAttachmentContent(attachmentId)
                .h(response -> j_2.o(new AttachmentPublisher(attachmentId, response)))
                .z(a_2.c())
                .q(b_2.c());
    }

    /**
     * Sends one chunk per call. chunkIndex and chunkCount are passed unchanged, so the caller must
     * keep them consistent across the chunks of a file.
     */
    public j_2<G_2> postAttachment(Integer chunkIndex, Integer chunkCount, String fileName, String claimId, E_2 attachmentBody) {
        // For example, "scan.pdf" becomes form-data; filename="scan.pdf".
        String contentDisposition = String.format("form-data; filename=\"%s\"", fileName);
        return claimAttachmentsApi.uploadAttachment(claimId, contentDisposition, chunkIndex, chunkCount, attachmentBody)
                .z(a_2.c())
                .q(b_2.c());
    }
}
