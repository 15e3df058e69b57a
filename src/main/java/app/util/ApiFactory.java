package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;

import app.api.AuthToken;
import httpcore.EmptyResponse;
import jsonconverter.JsonConverterFactory;
import restclient.BodyConverter;
import restclient.HttpResponse;
import restclient.RestClient;

public class ApiFactory {
    /**
     * Builds a new client on each call, using ColorPalette.apiBaseUrl as it reads at that moment.
     */
    public static AuthToken createService(HttpResponse<?> call) {
        BodyConverter converter = new RestClient.Builder()
              .baseUrl(ColorPalette.apiBaseUrl)
              .addConverterFactory(JsonConverterFactory.create())
              .build()
              .responseBodyConverter(AuthToken.class, new Annotation[0]);

        try {
            EmptyResponse body = call.responseBody();
            // A null body throws NullPointerException out of the method; only IOException yields
            // an empty AuthToken.
            Objects.requireNonNull(body);
            return (AuthToken) converter.convert(body);
        } catch (IOException ex) {
            return new AuthToken();
        }
    }
}
