/*
 * Fetches ContactInformation with one parameterless GET, sent when the Observable is subscribed.
 */
package app.api;

import com.drasalor.myasebp.model.Models.ContactInformation;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

public interface ContactInfoApi {

    @GET("api/v7/contactInfo")
    Observable<ContactInformation> getContactInfo();

}
