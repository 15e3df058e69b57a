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

import x4.g_2;
import x4.j_2;

public interface PersonApi {

    @GET("api/v7/profile")
    j_2<ProfileModel> getProfile();

    /**
     * The leading slash resolves these two paths from the host root and drops any path in the base
     * URL, unlike the other calls.
     */
    @GET("/api/v7/notices")
    g_2<List<Notice>> getNotices();

    @GET("/api/v7/actions")
    g_2<List<Action>> getActions();

    @POST("api/v7/person/over-age-dependant-declarations")
    j_2<OverageDependantDeclarationSubmissionResponse> submitOverageDeclaration(@Body OverageDependantDeclarationSubmission submission);

    @GET("api/v7/person/family")
    g_2<Family> getFamily();

    /**
     * The trailing slash is part of the requested path.
     */
    @GET("api/v7/person/")
    j_2<PersonModel> getPerson();
}
