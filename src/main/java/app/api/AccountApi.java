/*
 * Declares the login and token-refresh calls; both POST a model body and emit a User, so a refresh
 * hands back the same shape as a login.
 */
package app.api;

import com.drasalor.myasebp.model.Models.UpdateRefreshTokenModel;
import com.drasalor.myasebp.model.Models.User;
import com.drasalor.myasebp.model.Models.UserLoginModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface AccountApi {
    @POST("api/v7/account/login")
    Observable<User> login(@Body UserLoginModel userLoginModel);

    @POST("api/v7/account/updateTokens")
    Observable<User> updateTokens(@Body UpdateRefreshTokenModel updateRefreshTokenModel);
}
