package app.api;

import com.drasalor.myasebp.model.Models.DeviceRegistration;

import l5.G_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import x4.j_2;

public interface NotificationApi {

    /**
     * Removal is keyed on the installation id in the path, not on a registration body.
     */
    @DELETE("api/v7/notification/register/{id}")
    j_2<G_2> unregisterDevice(@Path("id") String installationId);

    @PUT("api/v7/notification/registerorupdate")
    j_2<DeviceRegistration> registerOrUpdateDevice(@Body DeviceRegistration myDeviceRegistration);
}
