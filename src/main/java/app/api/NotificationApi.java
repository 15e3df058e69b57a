/*
 * Registers or updates a device with PUT and emits the server's DeviceRegistration. It unregisters
 * a device by DELETE, using the installation id placed in the path, which must not be null.
 */
package app.api;

import com.drasalor.myasebp.model.Models.DeviceRegistration;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Observable;

public interface NotificationApi {

    @DELETE("api/v7/notification/register/{id}")
    Observable<ResponseBody> unregisterDevice(@Path("id") String installationId);

    @PUT("api/v7/notification/registerorupdate")
    Observable<DeviceRegistration> registerOrUpdateDevice(@Body DeviceRegistration myDeviceRegistration);
}
