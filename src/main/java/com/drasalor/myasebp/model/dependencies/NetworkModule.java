/*
 * Builds the HTTP stack behind every backend call: OkHttp clients with header-adding interceptors,
 * a Gson set up with the app's enum and date adapters, and Retrofit instances that join the two
 * through an RxJava 3 call adapter. The authenticated pair attaches Client-Info and a bearer token
 * read at request time, and asks the TokenExpiryHandler to force a new login on 401 or 503
 * replies. The unauthenticated pair sends only Accept and Client-Info. Every method builds new
 * objects on each call, and both Retrofit variants share the base URL, the Gson setup and the
 * 30-second timeouts.
 */
package com.drasalor.myasebp.model.dependencies;

import app.util.ColorPalette;

import com.drasalor.myasebp.application.MyDrasalorApplication;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.NetworkModels.BankAccountTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.BankAccountTypeSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.BenefitTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.BenefitTypeSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.ClaimSubmissionStatusDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.ClaimSubmissionStatusSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.DocumentTypeTypeAdapter;
import com.drasalor.myasebp.model.Models.NetworkModels.DownloadableDocumentTypeTypeAdapter;
import com.drasalor.myasebp.model.Models.NetworkModels.GsonDateDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.PaymentStatusOutcomeTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.PlanTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.ServiceTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.ServiceTypeSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.FendaTecPaymentStatusDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.FendaTecPaymentStatusSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.FendaTecTransactionTypeDeserialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.FendaTecTransactionTypeSerialiser;
import com.drasalor.myasebp.model.Models.NetworkModels.TokenExpiryHandler;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class NetworkModule {

    /**
     * Measured in seconds and applied to both the connect and read timeouts of both clients. The
     * write timeout keeps OkHttp's default.
     */
    private final Integer CONNECTION_TIMEOUT = 30;

    /**
     * Used only by the response interceptor of the authenticated client.
     */
    private final TokenExpiryHandler expiryHandler;

    public NetworkModule(TokenExpiryHandler expiryHandler) {
        this.expiryHandler = expiryHandler;
    }

    /**
     * Interceptors run in the order they are added. The first rewrites the request and the second
     * sends it and inspects the reply, so the status check sees the response to a request that
     * already carries the token.
     */
    OkHttpClient getAuthenticatedOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.addInterceptor(chain -> {
                    final Request original = chain.request();

                    // The token is read on each request, so a token refreshed in
                    // MyDrasalorApplication applies to the next call without rebuilding the client. A
                    // null token formats as "Bearer null".
                    final String accessToken = String.format(Locale.CANADA, "Bearer %s", MyDrasalorApplication.currentAccessToken());
                    // With the constant 2993, this formats as
                    // platform=android;buildnumber=(2993);appname=myasebp.
                    final String clientInfo = String.format(Locale.CANADA, "platform=android;buildnumber=(%d);appname=myasebp", 2993);

                    // header replaces any Client-Info already on the request, whereas addHeader
                    // adds Authorization alongside any value already present.
                    final Request request = original.newBuilder()
                            .header("Client-Info", clientInfo)
                            .addHeader("Authorization", accessToken)
                            .build();
                    return chain.proceed(request);
                }
        ).addInterceptor(chain -> {
            // Sends the request already rewritten by the first interceptor, then inspects the
            // reply before returning it.
            final Response response = chain.proceed(chain.request());

            // The session is no longer accepted, so the user has to log in again
            if (response.code() == 401 || response.code() == 503)
                expiryHandler.makeUserLogInAgain();

            // The response is still returned after the re-login call, so the caller also receives
            // the 401 or 503.
            return response;
        });

        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS).readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Builds a new Retrofit on each call, and through getAuthenticatedOkHttpClient and getGson a
     * new client and Gson as well. MemberModule calls it once for every service interface it
     * creates.
     */
    Retrofit getAuthenticatedRetrofit() {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ColorPalette.apiBaseUrl)
                .client(getAuthenticatedOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
    }

    /**
     * Where a type has both a serialiser and a deserialiser registered, the serialiser writes and
     * the deserialiser reads. PaymentStatusOutcome and PlanType have only deserialisers, so
     * writing them uses Gson's default enum handling. Date values are read through
     * GsonDateDeserialiser and written with the pattern set here. setLenient lets parsing accept
     * JSON that strict mode rejects, such as unquoted names.
     */
    Gson getGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(Date.class, new GsonDateDeserialiser())
                .registerTypeAdapter(Enums.BankAccountType.class, new BankAccountTypeSerialiser())
                .registerTypeAdapter(Enums.BankAccountType.class, new BankAccountTypeDeserialiser())
                .registerTypeAdapter(Enums.BenefitType.class, new BenefitTypeSerialiser())
                .registerTypeAdapter(Enums.BenefitType.class, new BenefitTypeDeserialiser())
                .registerTypeAdapter(Enums.ClaimSubmissionStatus.class, new ClaimSubmissionStatusSerialiser())
                .registerTypeAdapter(Enums.ClaimSubmissionStatus.class, new ClaimSubmissionStatusDeserialiser())
                .registerTypeAdapter(Enums.DocumentType.class, DocumentTypeTypeAdapter.getInstance())
                .registerTypeAdapter(Enums.DownloadableDocumentType.class, DownloadableDocumentTypeTypeAdapter.getInstance())
                .registerTypeAdapter(Enums.PaymentStatusOutcome.class, new PaymentStatusOutcomeTypeDeserialiser())
                .registerTypeAdapter(Enums.PlanType.class, new PlanTypeDeserialiser())
                .registerTypeAdapter(Enums.ServiceType.class, new ServiceTypeSerialiser())
                .registerTypeAdapter(Enums.ServiceType.class, new ServiceTypeDeserialiser())
                .registerTypeAdapter(Enums.FendaTecPaymentStatus.class, new FendaTecPaymentStatusSerialiser())
                .registerTypeAdapter(Enums.FendaTecPaymentStatus.class, new FendaTecPaymentStatusDeserialiser())
                .registerTypeAdapter(Enums.FendaTecTransactionType.class, new FendaTecTransactionTypeSerialiser())
                .registerTypeAdapter(Enums.FendaTecTransactionType.class, new FendaTecTransactionTypeDeserialiser())
                .setLenient()
                .create();
    }

    /**
     * Same shape as the authenticated client, but with no Authorization header and no 401/503
     * check. It adds Accept: application/json, which the authenticated client does not send.
     */
    OkHttpClient getUnauthenticatedOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.addInterceptor(chain -> {
                    final Request original = chain.request();

                    // addHeader appends, so any Accept or Client-Info already on the request is
                    // kept alongside these values.
                    final Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Client-Info", String.format(Locale.CANADA, "platform=android;buildnumber=(%d);appname=myasebp", 2993));

                    final Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
        );

        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS).readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    Retrofit getUnauthenticatedRetrofit() {
        // Differs from getAuthenticatedRetrofit only in the client it installs. The base URL, call
        // adapter and Gson converter are the same.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ColorPalette.apiBaseUrl)
                .client(getUnauthenticatedOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
    }

}
