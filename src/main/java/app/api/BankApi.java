/*
 * Fetches the bank list with one parameterless GET, and each subscription sends a new request.
 */
package app.api;

import com.drasalor.myasebp.model.Models.Bank;

import java.util.List;

import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

public interface BankApi {
    @GET("api/v7/banks")
    Observable<List<Bank>> getBanks();
}
