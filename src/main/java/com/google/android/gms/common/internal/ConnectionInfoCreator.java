/*
 * Reads a safe-parcel object holding a bundle, a Feature array, an int and a nested connection
 * telemetry configuration, then passes them to the zzk constructor. Unknown field ids are skipped,
 * and absent fields stay null or 0.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** @noinspection ALL*/
public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        Bundle bundle = null;
        Feature[] features = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 2:
                    // Each array element is rebuilt by Feature.CREATOR; the configuration in field
                    // 4 goes through its own creator and its own object header.
                    features = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    telemetryConfiguration = SafeParcelReader.createParcelable(parcel, readHeader, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading left the position anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        // Arguments are passed as bundle, features, the int from field 3, then the configuration,
        // whatever order the fields arrived in.
        return new zzk(bundle, features, i, telemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzk[i];
    }
}
