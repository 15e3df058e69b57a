/*
 * Posts a ContactUsModel as an inquiry; the reply is an unconverted ResponseBody that the
 * subscriber must close.
 */
package app.api;

import com.drasalor.myasebp.model.Models.ContactUsModel;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface InquiryApi {

    @POST("api/v7/inquiries")
    Observable<ResponseBody> submitInquiry(@Body ContactUsModel inquiry);
}
