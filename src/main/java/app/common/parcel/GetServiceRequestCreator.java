package app.common.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {

    /**
     * Field ids must match the case labels in createFromParcel; id 9 is never written or read, so
     * reusing it needs both sides changed.
     */
    public static void writeToParcel (GetServiceRequest request, Parcel parcel, int flags) {
        // Reserves a length slot that finishObjectHeader later fills, letting readers skip the
        // whole object.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, request.assert__3);
        ParcelWriter.writeInt(parcel, 2, request.volatile__3);
        ParcelWriter.writeInt(parcel, 3, request.native__3);
        ParcelWriter.writeString(parcel, 4, request.import__2, false);
        ParcelWriter.writeIBinder(parcel, 5, request.final__2, false);
        // The flags are passed through so nested parcelables honour the caller's write flags.
        ParcelWriter.writeTypedArray(parcel, 6, request.synchronized__3, flags, false);
        ParcelWriter.writeBundle(parcel, 7, request.else__2, false);
        ParcelWriter.writeTypedObject(parcel, 8, request.if__3, flags, false);
        ParcelWriter.writeTypedArray(parcel, 10, request.super__2, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, request.interface__2, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, request.implements__2);
        ParcelWriter.writeInt(parcel, 13, request.class__2);
        ParcelWriter.writeBoolean(parcel, 14, request.const__2);
        // Written through a method rather than a field, so the value may be computed at write
        // time.
        ParcelWriter.writeString(parcel, 15, request.for__2(), false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the length written by beginObjectHeader; the loop stops at that position.
        int readEndPosition = ParcelReader.readEndPosition(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        String str = null;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle field = null;
        // Stays null when id 8 is absent, which is a normal case for requests without an account.
        Account account = null;
        Feature[] feaArray = null;
        Feature[] feaField = null;
        String sField = null;
        int i4 = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    iBinder = ParcelReader.readStrongBinder(parcel, readHeader);
                    break;
                case 6:
                    scopeArr = ParcelReader.readTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    field = ParcelReader.readBundle(parcel, readHeader);
                    break;
                case 8:
                    account = ParcelReader.readTypedObject(parcel, readHeader, Account.CREATOR);
                    break;
                case 10:
                    feaArray = ParcelReader.readTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    feaField = ParcelReader.readTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 13:
                    i4 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 14:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    sField = ParcelReader.readString(parcel, readHeader);
                    break;
                // Also covers id 9 and any id added by a newer writer.
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if the fields consumed more or fewer bytes than the header declared.
        ParcelReader.finishObjectHeader(parcel, readEndPosition);
        return new GetServiceRequest(i, i2, i3, str, iBinder, scopeArr, field, account, feaArray, feaField, z, i4, z2, sField);
    }


    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

}
