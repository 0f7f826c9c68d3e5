/*
 * Copies a Signatures object into an Android Parcel and back. Each record holds an identity int
 * and then three strings. A repeat of an object already written in the same pass is only its id.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read. Those two must list the strings in the same order, because the parcel records no
 * field names.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Signatures$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.Signatures>
{

    private com.galrivex.nzs.dto.Signatures signatures$$0;
    public final static Parcelable.Creator<Signatures$$Parcelable> CREATOR = new Creator<Signatures$$Parcelable>() {


        public Signatures$$Parcelable createFromParcel(Parcel parcel$$24) {
            // A new identity map per unparcel keeps ids scoped to this record.
            return new Signatures$$Parcelable(read(parcel$$24, new IdentityCollection()));
        }

        public Signatures$$Parcelable[] newArray(int size) {
            return new Signatures$$Parcelable[size] ;
        }

    }
    ;

    public Signatures$$Parcelable(com.galrivex.nzs.dto.Signatures signatures$$2) {
        signatures$$0 = signatures$$2;
    }

    public void writeToParcel(Parcel parcel$$25, int flags) {
        write(signatures$$0, parcel$$25, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.Signatures signatures$$3, Parcel parcel$$26, int flags$$0, IdentityCollection identityCollection$$1) {
        // -1 means this object has not been written in the current pass; a known object is written
        // as its id, so read hands back the shared instance.
        int identity$$0 = identityCollection$$1 .getKey(signatures$$3);
        if (identity$$0 != (-1)) {
            parcel$$26 .writeInt(identity$$0);
        }
         else {
            identity$$0 = identityCollection$$1 .put(signatures$$3);
            parcel$$26 .writeInt(identity$$0);
            // The order here is Signature, SignType, Name, not the declaration order in
            // Signatures; read follows this same order.
            parcel$$26 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Signatures.class, signatures$$3, "Signature"));
            parcel$$26 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Signatures.class, signatures$$3, "SignType"));
            parcel$$26 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.Signatures.class, signatures$$3, "Name"));
        }
    }

    public com.galrivex.nzs.dto.Signatures getParcel() {
        return signatures$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the id and, for a new id, the three strings in the order write used.
     */
    public static com.galrivex.nzs.dto.Signatures read(Parcel parcel$$28, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$28 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.Signatures) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The instance is stored under a reservation before its fields are filled, and meeting
            // that reserved id again in the same read throws.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.Signatures signatures$$4 = new com.galrivex.nzs.dto.Signatures();
            identityCollection$$3 .put(reservation$$0, signatures$$4);
            InjectionUtil.setField(com.galrivex.nzs.dto.Signatures.class, signatures$$4, "Signature", parcel$$28 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.Signatures.class, signatures$$4, "SignType", parcel$$28 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.Signatures.class, signatures$$4, "Name", parcel$$28 .readString());
            // Storing under the parcel id lets later references to that id return this object.
            identityCollection$$3 .put(identity$$1, signatures$$4);
            return signatures$$4;
        }
    }

}
