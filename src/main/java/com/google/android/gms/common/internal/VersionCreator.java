/*
 * Reads a safe-parcel object whose only known field, id 1, is an int, and wraps it in a zzak;
 * every other id is skipped.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;


import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** @noinspection ALL*/
public final class VersionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 1 is absent the version stays 0, and if it appears twice the last value is
        // used.
        int version = 0;
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the position does not land exactly on the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        return new zzak(version);
    }


    @Override
    public final Object[] newArray(int i) {
        return new zzak[i];
    }

}
