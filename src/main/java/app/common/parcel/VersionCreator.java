package app.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzaj;

import safeparcel.ParcelReader;

/** @noinspection ALL*/
public final class VersionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults to zero when id 1 is absent.
        int version = 0;
        int readEndPosition = ParcelReader.readEndPosition(parcel);
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, readEndPosition);
        return new zzaj(version);
    }


    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }

}
