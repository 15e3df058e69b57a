/*
 * Play services calls buildClient when an API using this builder connects; the client it returns
 * is bound to the given looper and reports through the two listeners.
 */
package app.gmsclient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds a SignInClientImpl from the connection's settings and listeners.
 */
final class ApiClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // options must be AuthOptions or null; any other type fails here with ClassCastException.
        AuthOptions authOptions = (AuthOptions) options;
        // The extra bundle is derived from clientSettings alone.
        return new SignInClientImpl(
                context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectedListener, connectionFailedListener);
    }

}
