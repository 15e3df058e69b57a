package app.api;

import com.drasalor.myasebp.model.Models.Bank;

import java.util.List;

import retrofit2.http.GET;

import x4.j_2;

/**
 * A single read-only call; the bank list takes no paging or query parameters.
 */
public interface BankApi {
    @GET("api/v7/banks")
    j_2<List<Bank>> getBanks();
}
