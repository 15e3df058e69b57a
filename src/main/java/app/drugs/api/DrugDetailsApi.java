/*
 * Retrofit interface returning RxJava Observables: a text search sent as searchQuery, and details
 * for one identification number placed in the URL path.
 */
package app.drugs.api;

import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugDetailsViewModel;
import com.drasalor.myasebp.model.Models.TorleLor.V2.DrugNameGroup;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface DrugDetailsApi {

    @GET("api/v7/drugs")
    Observable<List<DrugNameGroup>> searchDrugs(@Query("searchQuery") String searchQuery);

    @GET("api/v7/drugs/{drugIdentificationNumber}")
    Observable<DrugDetailsViewModel> getDrugDetails(@Path("drugIdentificationNumber") String din);
}
