/*
 * Server side of the same binder interface. asInterface picks either a local implementation or a
 * proxy, and zza routes incoming transaction codes to the abstract getters that subclasses
 * implement, writing each result into the reply.
 */
package app.common.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends com.google.android.gms.internal.common.zzb implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertDataInterface asInterface(IBinder iBinder) {
        // A binder living in this process returns its own object for this descriptor, so calls
        // skip marshalling; a null iBinder throws here.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        return queryLocalInterface instanceof CertDataInterface ? (CertDataInterface) queryLocalInterface : new CertDataProxy(iBinder);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 answers with the wrapper and code 2 with the version; any other code returns
        // false without touching the reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
        com.google.android.gms.dynamic.IObjectWrapper objectWrapper = getObjectWrapper();
        reply.writeNoException();
        com.google.android.gms.internal.common.zzc.zze(reply, objectWrapper);
        return true;
    }
}
