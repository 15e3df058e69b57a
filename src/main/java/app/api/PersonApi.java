/*
 * Reads the profile, person, family, notices and actions, and posts an over-age dependant
 * declaration. Collections and family come back as Maybe, and single records as Observable.
 */
package app.api;

import com.drasalor.myasebp.model.Models.Action;
import com.drasalor.myasebp.model.Models.Family;
import com.drasalor.myasebp.model.Models.Notice;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmission;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmissionResponse;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.ProfileModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface PersonApi {

    @GET("api/v7/profile")
    Observable<ProfileModel> getProfile();

    /**
     * The leading slash makes Retrofit resolve this, and getActions below, against the host root,
     * which drops any path in the base URL that the relative paths here keep.
     */
    @GET("/api/v7/notices")
    Maybe<List<Notice>> getNotices();

    @GET("/api/v7/actions")
    Maybe<List<Action>> getActions();

    @POST("api/v7/person/over-age-dependant-declarations")
    Observable<OverageDependantDeclarationSubmissionResponse> submitOverageDeclaration(@Body OverageDependantDeclarationSubmission submission);

    @GET("api/v7/person/family")
    Maybe<Family> getFamily();

    @GET("api/v7/person/")
    Observable<PersonModel> getPerson();
}
