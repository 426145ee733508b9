/*
 * Checks the Play services parcel creators against the library's own serialization. Each test
 * writes a SafeParcel by hand with SafeParcelWriter: an object header, then fields keyed by id,
 * then the header finished with the length. The creator reads the parcel back, and the bytes its
 * object writes are compared byte for byte with what the library writes.
 */
package com.garderia.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ConnectionInfoCreator;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.GetServiceRequestCreator;
import com.google.android.gms.common.internal.VersionCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;

/** The Play services creators read and write the fields as the library itself does. */
public class ParcelTest extends AppTest {
    static Bundle extras() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        return b;
    }

    @Test
    public void getServiceRequestSkipsUnknownIdsAndWritesAsTheLibrary() {
        Parcel in = Parcel.obtain();
        // beginObjectHeader returns the header's position, which finishObjectHeader needs in order
        // to fill in the object's length.
        int h = SafeParcelWriter.beginObjectHeader(in);
        SafeParcelWriter.writeInt(in, 1, 6);
        SafeParcelWriter.writeString(in, 4, "caller", false);
        SafeParcelWriter.writeBundle(in, 7, extras(), false);
        SafeParcelWriter.writeInt(in, 9, 42);
        SafeParcelWriter.writeString(in, 15, "tag", false);
        SafeParcelWriter.finishObjectHeader(in, h);
        // Rewinds so the creator reads from the start of the header.
        in.setDataPosition(0);
        GetServiceRequest request = (GetServiceRequest) new GetServiceRequestCreator().createFromParcel(in);
        // The bundle written under id 7 comes back as the request's extra arguments.
        assertEquals("v", request.getExtraArgs().getString("k"));

        Parcel ours = Parcel.obtain(), theirs = Parcel.obtain();
        GetServiceRequestCreator.writeToParcel(request, ours, 0);
        request.writeToParcel(theirs, 0);
        // The creator's static writer must produce the same bytes as the library's writeToParcel
        // for the same request.
        assertArrayEquals(theirs.marshall(), ours.marshall());
    }

    /** Reads `in` with the creator and has the library write the object back: the same bytes. */
    static void assertRoundTrip(Parcelable.Creator<?> creator, Parcel in) {
        // Rewinds before reading; marshall below still returns the whole parcel whatever its
        // position.
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        ((Parcelable) creator.createFromParcel(in)).writeToParcel(out, 0);
        // Equal bytes mean every field was read and written back in the same place, with nothing
        // added or lost.
        assertArrayEquals(in.marshall(), out.marshall());
    }

    @Test
    public void connectionInfoAndVersionCreatorsBuildTheLibrarysTypes() {
        Parcel info = Parcel.obtain();
        int h = SafeParcelWriter.beginObjectHeader(info);
        // A bundle under id 1 and an int under id 3 make up the connection info.
        SafeParcelWriter.writeBundle(info, 1, extras(), false);
        SafeParcelWriter.writeInt(info, 3, 5);
        SafeParcelWriter.finishObjectHeader(info, h);
        assertRoundTrip(new ConnectionInfoCreator(), info);

        Parcel version = Parcel.obtain();
        h = SafeParcelWriter.beginObjectHeader(version);
        SafeParcelWriter.writeInt(version, 1, 7);
        SafeParcelWriter.finishObjectHeader(version, h);
        assertRoundTrip(new VersionCreator(), version);
    }
}
