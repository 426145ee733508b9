package app.common.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** @noinspection ALL*/
public final class CertDataProxy extends com.google.android.gms.internal.common.zza implements CertDataInterface {
    /**
     * The descriptor must match the one CertDataStub checks, or calls are rejected.
     */
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper getObjectWrapper() throws RemoteException {
        // Transaction code 1 returns the wrapper; code 2 returns the version; the stub uses the
        // same numbers.
        Parcel obtainParcel = zza();
        Parcel transact = zzB(1, obtainParcel);
        com.google.android.gms.dynamic.IObjectWrapper asInterface = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // Recycled only on success; an exception from transact skips this.
        transact.recycle();
        return asInterface;
    }


    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtainParcel = zza();
        Parcel transact = zzB(2, obtainParcel);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

}
