package app.common.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends com.google.android.gms.internal.common.zzb implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * A binder in the same process gives back the local object directly; otherwise calls go
     * through a proxy.
     */
    public static CertDataInterface asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        return queryLocalInterface instanceof CertDataInterface ? (CertDataInterface) queryLocalInterface : new CertDataProxy(iBinder);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Unknown codes return false so the base class can handle them.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            int version = getVersion();
            // The exception header must be written before the result, since the proxy reads it
            // first.
            parcel2.writeNoException();
            parcel2.writeInt(version);
            return true;
        }
        com.google.android.gms.dynamic.IObjectWrapper objectWrapper = getObjectWrapper();
        parcel2.writeNoException();
        com.google.android.gms.internal.common.zzc.zze(parcel2, objectWrapper);
        return true;
    }
}
