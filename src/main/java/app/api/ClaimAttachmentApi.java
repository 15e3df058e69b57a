/*
 * Uploads, reads and deletes claim attachments; every call emits the raw ResponseBody without
 * conversion, and the subscriber must close it.
 */
package app.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface ClaimAttachmentApi {

    /**
     * The Content-Type header sets the media type sent with attachmentBody; a null header or
     * attachmentCategoryId is left out, but a null claimId throws.
     */
    @POST("api/v7/claims/{claimId}/attachments")
    Observable<ResponseBody> uploadAttachment(@Header("Content-Type") String contentType, @Header("Content-Disposition") String contentDisposition, @Path("claimId") Integer claimId, @Query("attachmentCategoryId") Integer attachmentCategoryId, @Body RequestBody attachmentBody);

    @GET("api/v7/claims/attachments/{attachmentId}/content")
    Observable<ResponseBody> getAttachmentContent(
            @Path("attachmentId") String attachmentId);

    @DELETE("api/v7/claims/attachments/{attachmentId}")
    Observable<ResponseBody> deleteAttachment(
            @Path("attachmentId") String attachmentId);
}
