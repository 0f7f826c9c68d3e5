/*
 * Carries an OrderReferance across an Android Parcel by reading and writing its one string field
 * through Parceler's InjectionUtil reflection helpers. writeToParcel and the CREATOR each open a
 * fresh IdentityCollection and hand off to the static write and read, which other wrappers can
 * also call with a shared collection. Each record starts with an identity key. A repeat of an
 * instance already written emits only that key, and read maps it back to the object it already
 * built.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderReferance$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.OrderReferance> {

    private com.galrivex.nzs.dto.OrderReferance orderReferance$$0;

    public OrderReferance$$Parcelable(com.galrivex.nzs.dto.OrderReferance orderReferance$$2) {
        orderReferance$$0 = orderReferance$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(orderReferance$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.OrderReferance orderReferance$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 when this collection has not seen the instance yet; any other value
        // means its record is already in the parcel, so only the key is written and the field is
        // skipped.
        int identity$$0 = identityMap$$0.getKey(orderReferance$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // put registers the instance and returns its new key; writing that key ahead of the field
        // lets read tie later back-references to the same object.
        parcel$$1.writeInt(identityMap$$0.put(orderReferance$$1));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderReferance.class, orderReferance$$1, "CustomerOrderRef"));
    }

    @Override
    public com.galrivex.nzs.dto.OrderReferance getParcel() {
        return orderReferance$$0;
    }

    public static com.galrivex.nzs.dto.OrderReferance read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry is one whose object is still being read, so meeting its key again
            // means a loop that this reader cannot close, and it stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.OrderReferance) identityMap$$1.get(identity$$1);
        }
        // The empty instance is reserved and stored before its field is read, so keys are taken in
        // the same order the writer handed them out.
        int key$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.OrderReferance orderReferance$$3 = new com.galrivex.nzs.dto.OrderReferance();
        identityMap$$1.put(key$$0, orderReferance$$3);
        // Reads must follow write's order exactly; here there is only CustomerOrderRef.
        InjectionUtil.setField(com.galrivex.nzs.dto.OrderReferance.class, orderReferance$$3, "CustomerOrderRef", parcel$$2.readString());
        identityMap$$1.put(identity$$1, orderReferance$$3);
        return orderReferance$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.OrderReferance$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.OrderReferance$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.OrderReferance$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level unparcel gets its own collection, so keys from one Parcel never
            // resolve against objects from another.
            return new com.galrivex.nzs.dto.OrderReferance$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.OrderReferance$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.OrderReferance$$Parcelable[size];
        }
    };

}
