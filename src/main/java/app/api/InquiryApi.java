package app.api;

import com.drasalor.myasebp.model.Models.ContactUsModel;

import l5.G_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import x4.j_2;

public interface InquiryApi {

    /**
     * The ContactUsModel travels as the request body; there are no path or query values.
     */
    @POST("api/v7/inquiries")
    j_2<G_2> submitInquiry(@Body ContactUsModel inquiry);
}
