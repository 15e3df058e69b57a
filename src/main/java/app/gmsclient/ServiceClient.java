/*
 * Play services client that accepts auth callbacks and can connect.
 */
package app.gmsclient;

import authclient.AuthCallbacks;

public interface ServiceClient extends com.google.android.gms.common.api.Api.Client {
    void registerListener(AuthCallbacks listener);
    public void connect();
}
