package app.api;

import com.drasalor.myasebp.model.Models.MyBenefitsViewModel;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel;
import com.drasalor.myasebp.model.Models.UsageSummaryViewModel;

import java.util.List;

import retrofit2.http.GET;

import x4.g_2;
import x4.j_2;

public interface BenefitsApi {

    @GET("api/v7/person/benefits")
    j_2<MyBenefitsViewModel> getBenefits();

    @GET("api/v7/person/benefits/utilization")
    j_2<List<UsageSummaryViewModel>> getUtilization();

    /**
     * Returns g_2 rather than j_2 like its two siblings; changing this type changes every caller.
     */
    @GET("api/v7/person/benefits/family")
    g_2<List<PersonBenefitStatusesModel>> getFamilyBenefits();

}
