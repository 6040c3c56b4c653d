/*
 * Sends one-way transactions to a remote binder and keeps a descriptor with it.
 */
package client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy {
    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /** Sends the parcel one-way, so no reply is read, and recycles it. */
    public void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling sits in finally so it happens even when transact throws. The caller must
            // not use the parcel after this call.
            data.recycle();
        }
    }
}
