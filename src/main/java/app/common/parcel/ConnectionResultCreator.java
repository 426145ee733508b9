package app.common.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

/** @noinspection ALL*/
public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields stay null or zero, so the built object must accept null arrays and
        // configuration.
        int i = 0;
        Bundle bField = null;
        Feature[] fArray = null;
        ConnectionTelemetryConfiguration cField = null;
        int readEndPosition = safeparcel.ParcelReader.readEndPosition(parcel);
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = safeparcel.ParcelReader.readHeader(parcel);
            switch (safeparcel.ParcelReader.getFieldId(readHeader)) {
                case 1:
                    bField = safeparcel.ParcelReader.readBundle(parcel, readHeader);
                    break;
                case 2:
                    fArray = safeparcel.ParcelReader.readTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 3:
                    i = safeparcel.ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    // A nested object written with its own header; its creator consumes exactly
                    // its bytes.
                    cField = safeparcel.ParcelReader.readTypedObject(parcel, readHeader, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    safeparcel.ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        safeparcel.ParcelReader.finishObjectHeader(parcel, readEndPosition);
        // Argument order is bundle, features, int, configuration, which differs from field ids 1,
        // 2, 3, 4 only for the int's position.
        return new zzj(bField, fArray, i, cField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
