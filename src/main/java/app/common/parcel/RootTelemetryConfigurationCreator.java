/*
 * Rebuilds a RootTelemetryConfiguration from a safe-parcel with five fields: an int version, two
 * booleans and two ints. Each field header is dispatched by id until the end recorded in the
 * object header. Ids other than 1 to 5 are skipped, and any field never seen keeps 0 or false.
 */
package app.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/** @noinspection ALL*/
public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int batchPeriodMillis = 0;
        int maxMethodInvocationsInBatch = 0;
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        // Because the loop is bounded by this object's own end, any data after the object in the
        // parcel is left for the caller.
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    batchPeriodMillis = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    maxMethodInvocationsInBatch = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the position does not land exactly on the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        // Arguments follow field ids 1 to 5 in order, so a parcel with only field 4 set to 500
        // yields version 0, both flags false, a batch period of 500 and a maximum of 0.
        return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled,
                batchPeriodMillis, maxMethodInvocationsInBatch);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
