/*
 * Binder interface with two remote calls: one returns an object wrapper, the other an int version.
 */
package app.common.parcel;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertDataInterface extends IInterface {

    public abstract com.google.android.gms.dynamic.IObjectWrapper getObjectWrapper() throws RemoteException;

    public abstract int getVersion() throws RemoteException;
}
