/*
 * Updates the address, email, password, phone numbers and bank accounts, and checks whether an
 * email belongs to an employer. Each update posts its model as the body, and the bank account
 * calls emit a raw ResponseBody that the subscriber must close.
 */
package app.api;

import com.drasalor.myasebp.model.BankAccountWithPassword;
import com.drasalor.myasebp.model.EmailUpdateRequest;
import com.drasalor.myasebp.model.Models.Address;
import com.drasalor.myasebp.model.Models.AddressWithAllowedFlag;
import com.drasalor.myasebp.model.Models.EmailConfirmationDetails;
import com.drasalor.myasebp.model.Models.PersonPhoneNumbers;
import com.drasalor.myasebp.model.Models.PhoneNumberViewModel;
import com.drasalor.myasebp.model.PasswordUpdateRequest;
import com.drasalor.myasebp.model.PasswordUpdateResponse;

import okhttp3.ResponseBody;

import myprofile.view.PasswordConfirmation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public interface ProfileApi {

    @POST("api/v7/profile/address")
    Observable<AddressWithAllowedFlag> updateAddress(@Body Address address);

    @POST("api/v7/profile/email/update")
    Observable<EmailConfirmationDetails> updateEmail(@Body EmailUpdateRequest newEmail);

    @POST("api/v7/profile/password/update")
    Observable<PasswordUpdateResponse> updatePassword(@Body PasswordUpdateRequest passwordUpdateModel);

    /**
     * The address goes URL-encoded in the query string, and a null value is omitted rather than
     * rejected.
     */
    @GET("api/v7/profile/email/isEmployerEmailAddress")
    Observable<Boolean> isEmployerEmailAddress(@Query("emailAddress") String emailAddress);

    @POST("api/v7/profile/phoneNumbers")
    Observable<PhoneNumberViewModel> updatePhoneNumbers(@Body PersonPhoneNumbers phoneNumbers);

    @POST("api/v7/profile/bankAccounts/")
    Observable<ResponseBody> addBankAccount(@Body BankAccountWithPassword bankAccount);

    @HTTP(method = "DELETE", path = "api/v7/profile/bankAccounts/{bankAccountType}", hasBody = true)
    Observable<ResponseBody> deleteBankAccount(@Path("bankAccountType") Integer bankAccountType, @Body PasswordConfirmation model);
}
