/*
 * An immutable pair of a requested attachment id and the OkHttp body that came back for it, so the
 * body can be matched to its request.
 */
package downloads;

import okhttp3.ResponseBody;

/**
 * The content of one claim attachment together with the id it was requested by.
 */
public class DownloadedAttachment {

    private final String attachmentId;
    /**
     * An OkHttp ResponseBody can be read only once and must be closed after use.
     */
    private final ResponseBody response;

    public DownloadedAttachment(String attachmentId, ResponseBody response) {
        this.attachmentId = attachmentId;
        this.response = response;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public ResponseBody getResponse() {
        return response;
    }
}
