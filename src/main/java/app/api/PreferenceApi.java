/*
 * Lists preferences, checks a tax date flag and updates one preference.
 */
package app.api;

import com.drasalor.myasebp.model.Models.MemberPreferenceModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface PreferenceApi {

    @GET("api/v7/preference/")
    Maybe<List<MemberPreferenceModel>> getPreferences();

    @GET("api/v7/preference/validatetaxdate")
    Maybe<Boolean> validateTaxDate();

    /**
     * Name and flag travel as query parameters with no body; a null preferenceName is omitted,
     * while isEnabled is always sent as true or false.
     */
    @POST("api/v7/preference")
    Observable<MemberPreferenceModel> updatePreference(@Query("preferenceName") String preferenceName, @Query("isEnabled") boolean isEnabled);
}
