package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies.
 */
public class RemoteProxy implements IInterface {

    /**
     * Must equal the descriptor the stub was built with, or its enforceInterface check fails.
     */
    private final IBinder binder;
    private final String descriptor;

    /**
     * Constructor for subclasses.
     *
     * @param binder     The binder.
     * @param descriptor The interface descriptor.
     */
    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Create a request Parcel.
     *
     * @return Returns a new request parcel with the interface token.
     */
    protected final Parcel createRequestParcel() {
        final Parcel data = Parcel.obtain();

        // The token goes first, before any arguments, because the stub checks it before reading
        // them.
        data.writeInterfaceToken(descriptor);

        return data;
    }

    /**
     * A 2-way interface call.
     * The request parcel must be created by {@link RemoteProxy#createRequestParcel}. This request parcel
     * and the reply parcels will be recycled.
     * Any exceptions thrown by the server are automatically rethrown.
     *
     * @param transactId Transaction Id.
     * @param requestData  Request data.
     * @throws RemoteException if there was an error while communicating to the RemoteStub
     */
    protected final void transactAndRead(int transactId, final Parcel requestData) throws RemoteException {
        final Parcel replyData = Parcel.obtain();

        try {
            binder.transact(transactId, requestData, replyData, 0);
            // Rethrows an exception the stub wrote into the reply; the reply is then recycled, so
            // callers get no return data.
            replyData.readException();
        } finally {
            // Both parcels are recycled even on failure; callers must not touch requestData after
            // this call.
            requestData.recycle();
            replyData.recycle();
        }
    }

    /**
     * A 1-way interface call.
     * The request parcel must be created by {@link RemoteProxy#createRequestParcel}. This request parcel
     * will be recycled.
     *
     * @param transactId Transaction Id.
     * @param requestData  Request data.
     * @throws RemoteException if there was an error while communicating to the RemoteStub
     */
    protected final void transactOneway(int transactId, final Parcel requestData) throws RemoteException {
        try {
            // With FLAG_ONEWAY the call returns without waiting and there is no reply, so server
            // exceptions never reach the caller.
            binder.transact(transactId, requestData, null, IBinder.FLAG_ONEWAY);
        } finally {
            requestData.recycle();
        }
    }
}
