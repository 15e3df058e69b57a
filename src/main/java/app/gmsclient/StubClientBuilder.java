/*
 * Play services client builder whose buildClient casts the options it is given to StubOptions and
 * reads the client mode constant from AuthClient.
 */
package app.gmsclient;

import android.content.Context;
import android.os.Looper;

import authclient.AuthClient;
import com.google.android.gms.common.internal.ClientSettings;

final class StubClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any type other than StubOptions fail this cast with ClassCastException.
        StubOptions signInOptions = (StubOptions) options;
        int mode = AuthClient.CLIENT_MODE;
        throw null;
    }
}
