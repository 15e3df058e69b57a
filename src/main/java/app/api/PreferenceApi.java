package app.api;

import com.drasalor.myasebp.model.Models.MemberPreferenceModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import x4.g_2;
import x4.j_2;

public interface PreferenceApi {

    @GET("api/v7/preference/")
    g_2<List<MemberPreferenceModel>> getPreferences();

    @GET("api/v7/preference/validatetaxdate")
    g_2<Boolean> validateTaxDate();

    /**
     * The preference is chosen by name, and its flag is sent as the query text true or false;
     * there is no body.
     */
    @POST("api/v7/preference")
    j_2<MemberPreferenceModel> updatePreference(@Query("preferenceName") String preferenceName, @Query("isEnabled") boolean isEnabled);
}
