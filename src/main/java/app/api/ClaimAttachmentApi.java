package app.api;

import l5.E_2;
import l5.G_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import x4.j_2;

public interface ClaimAttachmentApi {

    /**
     * Content type and disposition are supplied per call as headers. A null header value is left
     * out, but a null claimId makes Retrofit throw.
     */
    @POST("api/v7/claims/{claimId}/attachments")
    j_2<G_2> uploadAttachment(@Header("Content-Type") String contentType, @Header("Content-Disposition") String contentDisposition, @Path("claimId") Integer claimId, @Query("attachmentCategoryId") Integer attachmentCategoryId, @Body E_2 attachmentBody);

    @GET("api/v7/claims/attachments/{attachmentId}/content")
    j_2<G_2> getAttachmentContent(
            @Path("attachmentId") String attachmentId);

    @DELETE("api/v7/claims/attachments/{attachmentId}")
    j_2<G_2> deleteAttachment(
            @Path("attachmentId") String attachmentId);
}
