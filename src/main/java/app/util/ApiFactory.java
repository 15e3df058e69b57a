/*
 * Turns the error body of a Retrofit response into an AuthToken. It builds a Retrofit instance on
 * ColorPalette.apiBaseUrl with a Gson converter and takes its AuthToken body converter.
 */
package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;

import app.api.AuthToken;
import okhttp3.ResponseBody;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiFactory {
    public static AuthToken createService(Response<?> call) {
        Converter<ResponseBody, ?> converter = new Retrofit.Builder()
              .baseUrl(ColorPalette.apiBaseUrl)
              .addConverterFactory(GsonConverterFactory.create())
              .build()
              .responseBodyConverter(AuthToken.class, new Annotation[0]);

        try {
            ResponseBody body = call.errorBody();
            // A missing error body throws NullPointerException, which the IOException handler does
            // not catch; a read or parse failure instead yields an empty AuthToken.
            Objects.requireNonNull(body);
            return (AuthToken) converter.convert(body);
        } catch (IOException ex) {
            return new AuthToken();
        }
    }
}
