package app.api;

import com.drasalor.myasebp.model.Models.ContactInformation;

import retrofit2.http.GET;

import x4.j_2;

public interface ContactInfoApi {

    /**
     * No parameters, so the response cannot be narrowed from this side.
     */
    @GET("api/v7/contactInfo")
    j_2<ContactInformation> getContactInfo();

}
