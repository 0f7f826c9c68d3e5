/*
 * Carries a POItemVarient across an Android Parcel by writing its seven string fields in a fixed
 * order through InjectionUtil reflection. The order is Bin2, CodeOvr, Bin1, Price, Size,
 * ColourHexValue, then Colour, which differs from the order the fields are declared in. read must
 * follow the order of write. writeToParcel and the CREATOR each start a new IdentityCollection, so
 * repeats of the same instance within one pass are written as a key only.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POItemVarient$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.POItemVarient> {

    private com.galrivex.nzs.dto.POItemVarient pOItemVarient$$0;

    public POItemVarient$$Parcelable(com.galrivex.nzs.dto.POItemVarient pOItemVarient$$2) {
        pOItemVarient$$0 = pOItemVarient$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(pOItemVarient$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.POItemVarient pOItemVarient$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means a first visit; otherwise only the existing key is written and the seven strings
        // are skipped.
        int identity$$0 = identityMap$$0.getKey(pOItemVarient$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // The new key from put comes first, so read can register the object under it before
        // reading the strings.
        parcel$$1.writeInt(identityMap$$0.put(pOItemVarient$$1));
        // Bin2 is written before Bin1. Since every field is a string, any change to this order
        // must be mirrored in read, or the values will shift between fields with no error.
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "Bin2"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "CodeOvr"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "Bin1"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "Price"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "Size"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "ColourHexValue"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$1, "Colour"));
    }

    @Override
    public com.galrivex.nzs.dto.POItemVarient getParcel() {
        return pOItemVarient$$0;
    }

    public static com.galrivex.nzs.dto.POItemVarient read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key means the object is still being read; reaching it again is a loop,
            // and read throws.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.POItemVarient) identityMap$$1.get(identity$$1);
        }
        // Reserving and storing the bare instance first keeps the reader's key numbering in step
        // with the writer's.
        int key$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.POItemVarient pOItemVarient$$3 = new com.galrivex.nzs.dto.POItemVarient();
        identityMap$$1.put(key$$0, pOItemVarient$$3);
        // These seven reads mirror write line for line. If Bin1 were read before Bin2, for
        // example, the two values would simply trade places.
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "Bin2", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "CodeOvr", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "Bin1", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "Price", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "Size", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "ColourHexValue", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemVarient.class, pOItemVarient$$3, "Colour", parcel$$2.readString());
        // Filed under the key from the parcel so later key-only references return this same
        // instance.
        identityMap$$1.put(identity$$1, pOItemVarient$$3);
        return pOItemVarient$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.POItemVarient$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.POItemVarient$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.POItemVarient$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each createFromParcel call starts its own collection, so keys never carry over
            // between Parcels.
            return new com.galrivex.nzs.dto.POItemVarient$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.POItemVarient$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.POItemVarient$$Parcelable[size];
        }
    };

}
