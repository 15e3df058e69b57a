package app.api;

import com.drasalor.myasebp.model.Models.MyBenefitsViewModel;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel;
import com.drasalor.myasebp.model.Models.UsageSummaryViewModel;

import java.util.List;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface BenefitsApi {

    @GET("api/v7/person/benefits")
    Observable<MyBenefitsViewModel> getBenefits();

    @GET("api/v7/person/benefits/utilization")
    Observable<List<UsageSummaryViewModel>> getUtilization();

    /**
     * Returns Maybe rather than Observable like its two siblings; changing this type changes every caller.
     */
    @GET("api/v7/person/benefits/family")
    Maybe<List<PersonBenefitStatusesModel>> getFamilyBenefits();

}
