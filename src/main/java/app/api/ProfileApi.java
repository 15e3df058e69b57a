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

import l5.G_2;

import myprofile.view.PasswordConfirmation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import x4.j_2;

public interface ProfileApi {

    @POST("api/v7/profile/address")
    j_2<AddressWithAllowedFlag> updateAddress(@Body Address address);

    @POST("api/v7/profile/email/update")
    j_2<EmailConfirmationDetails> updateEmail(@Body EmailUpdateRequest newEmail);

    @POST("api/v7/profile/password/update")
    j_2<PasswordUpdateResponse> updatePassword(@Body PasswordUpdateRequest passwordUpdateModel);

    /**
     * The address travels in the query string, so it is URL-encoded rather than placed in a body.
     */
    @GET("api/v7/profile/email/isEmployerEmailAddress")
    j_2<Boolean> isEmployerEmailAddress(@Query("emailAddress") String emailAddress);

    @POST("api/v7/profile/phoneNumbers")
    j_2<PhoneNumberViewModel> updatePhoneNumbers(@Body PersonPhoneNumbers phoneNumbers);

    /**
     * The trailing slash stays in the request path.
     */
    @POST("api/v7/profile/bankAccounts/")
    j_2<G_2> addBankAccount(@Body BankAccountWithPassword bankAccount);

    @HTTP(method = "DELETE", path = "api/v7/profile/bankAccounts/{bankAccountType}", hasBody = true)
    j_2<G_2> deleteBankAccount(@Path("bankAccountType") Integer bankAccountType, @Body PasswordConfirmation model);
}
