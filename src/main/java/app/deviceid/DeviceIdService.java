/*
 * Declares a binder interface that fetches a device id string from a service. Stub.asInterface
 * returns the local implementation when the binder's object lives in this process and otherwise
 * wraps the binder in Proxy. Proxy.getDeviceId writes the interface token, sends transaction 1,
 * rethrows any remote exception and reads the reply string.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
  public abstract String getDeviceId() throws RemoteException ;

  static abstract class Stub extends Binder implements DeviceIdService {
    public static DeviceIdService asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // A null result means the service object is not in this process, so its calls must go
      // through Proxy.
      android.os.IInterface iInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
      if (iInterface == null) {
        return new DeviceIdService.Stub.Proxy(iBinder);
      }
      if (iInterface instanceof DeviceIdService) {
        return (DeviceIdService)iInterface;
      }
      return new DeviceIdService.Stub.Proxy(iBinder);
    }

    public static class Proxy implements DeviceIdService {
      public IBinder remote;

      public Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          remote.transact(1, data, reply, 0);
          // Must come before readString; the finally block recycles both parcels even when this
          // throws.
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
