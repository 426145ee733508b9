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
        // Defaults used when a field id is missing: null arrays and configuration, zero, false.
        int i = 0;
        int[] iArray = null;
        RootTelemetryConfiguration rootField = null;
        int[] iArray2 = null;
        boolean z = false;
        boolean z2 = false;
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    // Field 1 is a nested object read through its own creator and may be null if
                    // absent.
                    rootField = SafeParcelReader.createParcelable(parcel, readHeader, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    iArray = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 5:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    iArray2 = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the declared end.
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        // Arguments follow id order except the arrays and the int, which are passed as ids 4, 5,
        // 6.
        return new ConnectionTelemetryConfiguration(rootField, z, z2, iArray, i, iArray2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
