/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel. The object header gives the end
 * of the object, each field header inside it is dispatched by id to a local, and the locals go to
 * the constructor once that end is reached. Fields missing from the parcel keep their defaults of
 * 0, false or null. Unknown ids are skipped, so fields may arrive in any order and extra fields do
 * no harm.
 */
package app.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/** @noinspection ALL*/
public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int maxMethodInvocationsLogged = 0;
        int[] methodInvocationMethodKeyAllowlist = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] methodInvocationMethodKeyDisallowlist = null;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        // Fields are read until the position reaches the end taken from the object header; if the
        // same id appears twice, the later value wins.
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    // The nested root configuration is read through its own creator, which reads
                    // its own object header inside this field.
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, readHeader, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    methodInvocationMethodKeyAllowlist = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 5:
                    maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    methodInvocationMethodKeyDisallowlist = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end, so a corrupt field length
        // fails here rather than producing a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        // Constructor arguments follow field ids 1 to 6 in order, so a parcel holding only field 5
        // set to 10 gives a null root, both flags false, null lists and a maximum of 10.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled,
                methodTimingTelemetryEnabled, methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged,
                methodInvocationMethodKeyDisallowlist);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates an array of length i filled with nulls.
        return new ConnectionTelemetryConfiguration[i];
    }
}
