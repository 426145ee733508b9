/*
 * Client side of the binder interface: each getter sends a transaction code through zzB, the same
 * codes the stub dispatches on, and reads back one reply value.
 */
package app.common.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** @noinspection ALL*/
public final class CertDataProxy extends com.google.android.gms.internal.common.zza implements CertDataInterface {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper getObjectWrapper() throws RemoteException {
        Parcel data = zza();
        Parcel reply = zzB(1, data);
        // The reply carries a strong binder, which asInterface turns back into an object wrapper.
        com.google.android.gms.dynamic.IObjectWrapper asInterface = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its value has been copied into a local, because a
        // recycled parcel must not be read again.
        reply.recycle();
        return asInterface;
    }


    @Override
    public final int getVersion() throws RemoteException {
        Parcel data = zza();
        Parcel reply = zzB(2, data);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

}
