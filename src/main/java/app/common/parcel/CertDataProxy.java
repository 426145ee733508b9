package app.common.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** @noinspection ALL*/
public final class CertDataProxy extends ipc.RemoteProxy implements CertDataInterface {
    /**
     * The descriptor must match the one CertDataStub checks, or calls are rejected.
     */
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final wrapper.ObjectWrapper getObjectWrapper() throws RemoteException {
        // Transaction code 1 returns the wrapper; code 2 returns the version; the stub uses the
        // same numbers.
        Parcel obtainParcel = obtainParcel();
        Parcel transact = transact(1, obtainParcel);
        wrapper.ObjectWrapper asInterface = wrapper.ObjectWrapper.ObjectWrapperCaster.asInterface(transact.readStrongBinder());
        // Recycled only on success; an exception from transact skips this.
        transact.recycle();
        return asInterface;
    }


    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel transact = transact(2, obtainParcel);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

}
