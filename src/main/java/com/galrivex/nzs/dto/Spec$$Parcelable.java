/*
 * Copies a Spec's two strings into an Android Parcel and back, after a leading identity int.
 * Because Spec's fields are public, write and read assign them directly instead of going through
 * reflection. The static write and read can share an IdentityCollection with other wrappers.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Spec$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.Spec>
{

    private com.galrivex.nzs.dto.Spec spec$$0;
    public final static Parcelable.Creator<Spec$$Parcelable> CREATOR = new Creator<Spec$$Parcelable>() {


        public Spec$$Parcelable createFromParcel(Parcel parcel$$32) {
            // A fresh identity map per unparcel keeps ids local to one record.
            return new Spec$$Parcelable(read(parcel$$32, new IdentityCollection()));
        }

        public Spec$$Parcelable[] newArray(int size) {
            return new Spec$$Parcelable[size] ;
        }

    }
    ;

    public Spec$$Parcelable(com.galrivex.nzs.dto.Spec spec$$2) {
        spec$$0 = spec$$2;
    }

    public void writeToParcel(Parcel parcel$$33, int flags) {
        write(spec$$0, parcel$$33, flags, new IdentityCollection());
    }

    /**
     * An object already written in this pass goes out as its id only, so read restores the shared
     * instance.
     */
    public static void write(com.galrivex.nzs.dto.Spec spec$$3, Parcel parcel$$34, int flags$$0, IdentityCollection identityCollection$$1) {
        int identity$$0 = identityCollection$$1 .getKey(spec$$3);
        if (identity$$0 != (-1)) {
            parcel$$34 .writeInt(identity$$0);
        }
         else {
            identity$$0 = identityCollection$$1 .put(spec$$3);
            parcel$$34 .writeInt(identity$$0);
            // SpecDesc is written before SpecTerm, and read must take them in that order.
            parcel$$34 .writeString(spec$$3.SpecDesc);
            parcel$$34 .writeString(spec$$3.SpecTerm);
        }
    }

    public com.galrivex.nzs.dto.Spec getParcel() {
        return spec$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the id and, for a new id, the two strings.
     */
    public static com.galrivex.nzs.dto.Spec read(Parcel parcel$$36, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$36 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.Spec) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The spec is stored under a reservation before its fields are set, so meeting that
            // reserved id again during this read throws.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.Spec spec$$4 = new com.galrivex.nzs.dto.Spec();
            identityCollection$$3 .put(reservation$$0, spec$$4);
            spec$$4.SpecDesc = parcel$$36 .readString();
            spec$$4.SpecTerm = parcel$$36 .readString();
            identityCollection$$3 .put(identity$$1, spec$$4);
            return spec$$4;
        }
    }

}
