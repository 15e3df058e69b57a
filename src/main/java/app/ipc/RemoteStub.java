package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder stubs.
 */
public class RemoteStub extends Binder implements IInterface {

    /**
     * Constructor for subclass use.
     *
     * @param descr The interface descriptor.
     */
    protected RemoteStub(String descr) {
        // Registers this object so queryLocalInterface returns it directly to callers in the same
        // process.
        attachInterface(this, descr);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int transactId, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // If the transactId code is above this range, it's almost certainly one of the builtin
        // system calls (dumpsys, etc)
        if (transactId > 0x00FFFFFF) {
            // Note that this may fall through to dispatchTransaction below in some cases!
            if (super.onTransact(transactId, data, reply, flags)) {
                return true;
            }
        } else {
            // Validate that our descriptor matches
            data.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransaction(transactId, data, reply, flags);
    }

    /**
     * Interface for subclasses.
     *
     * @param transactId The method identifier.
     * @param data The request data.
     * @param reply The reply data.
     * @param flags The flags.
     * @return Whether the transaction was handled.
     */
    protected boolean dispatchTransaction(final int transactId, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        // throw null raises NullPointerException, so every subclass that receives calls has to
        // override this.
        throw null;
    }
}
