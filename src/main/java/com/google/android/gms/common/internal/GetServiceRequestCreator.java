/*
 * Writes and reads a GetServiceRequest in safe-parcel form. writeToParcel puts each request value
 * under a fixed id between a begun and a finished object header, and createFromParcel walks the
 * same ids back into locals before calling the constructor. The two methods must agree: if an id
 * is written for one value and read into another, or its type changes, the result is a wrong
 * request rather than an error. Id 9 is neither written nor read.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {

    public static void writeToParcel (GetServiceRequest request, Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the length, and finishObjectHeader fills it in once
        // all fields are written; validateObjectHeader later reads that length to find the end.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.zzc);
        SafeParcelWriter.writeInt(parcel, 2, request.zzd);
        SafeParcelWriter.writeInt(parcel, 3, request.zze);
        // The final false means a null string is left out of the parcel entirely, so the reader
        // never sees field 4 and its local stays null.
        SafeParcelWriter.writeString(parcel, 4, request.zzf, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.zzg, false);
        // flags are passed down so nested parcelables are written with the caller's flags.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.zzh, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.zzi, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.zzj, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.zzk, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.zzl, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.zzm);
        SafeParcelWriter.writeInt(parcel, 13, request.zzn);
        SafeParcelWriter.writeBoolean(parcel, 14, request.zzo);
        // Field 15 takes its value from request.zza(), not from a field.
        SafeParcelWriter.writeString(parcel, 15, request.zza(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header is checked before any field is read, so a parcel that does not start with a
        // valid object header fails at once.
        int readEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts at 0, false or null, and the request gets that value for any id the
        // writer left out, such as a null string, binder, array or bundle.
        int i = 0;
        int serviceId = 0;
        int playServicesVersion = 0;
        String packageName = null;
        IBinder accountAccessor = null;
        Scope[] scopes = null;
        Bundle extraArgs = null;
        Account account = null;
        Feature[] feaArray = null;
        Feature[] apiFeatures = null;
        String attributionTag = null;
        int i4 = 0;
        boolean z = false;
        boolean usesClientTelemetry = false;
        while (parcel.dataPosition() < readEndPosition) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    playServicesVersion = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    accountAccessor = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    extraArgs = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 10:
                    feaArray = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 13:
                    i4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 14:
                    usesClientTelemetry = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readEndPosition);
        // Arguments run in id order, 1 to 8 and then 10 to 15; for example, field 13 read into i4
        // becomes the twelfth argument, right after field 12's z.
        return new GetServiceRequest(i, serviceId, playServicesVersion, packageName, accountAccessor, scopes,
                extraArgs, account, feaArray, apiFeatures, z, i4, usesClientTelemetry, attributionTag);
    }


    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

}
