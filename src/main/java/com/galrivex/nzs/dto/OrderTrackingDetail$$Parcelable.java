/*
 * Carries an OrderTrackingDetail across an Android Parcel by writing its two string fields in a
 * fixed order through Parceler's InjectionUtil reflection helpers. writeToParcel and the CREATOR
 * each start a new IdentityCollection and delegate to the static write and read. Each record
 * begins with an identity key. An instance written twice in one pass appears in full only once,
 * and read returns the same object for the repeated key.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderTrackingDetail$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.OrderTrackingDetail> {

    private com.galrivex.nzs.dto.OrderTrackingDetail orderTrackingDetail$$0;

    public OrderTrackingDetail$$Parcelable(com.galrivex.nzs.dto.OrderTrackingDetail orderTrackingDetail$$2) {
        orderTrackingDetail$$0 = orderTrackingDetail$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(orderTrackingDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.OrderTrackingDetail orderTrackingDetail$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A result of -1 means a first visit; any other key means the full record is already in
        // the parcel, so only the key is written.
        int identity$$0 = identityMap$$0.getKey(orderTrackingDetail$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // The key from put comes first, and the two strings follow in the order NumberOfBoxes,
        // then TrackingURL.
        parcel$$1.writeInt(identityMap$$0.put(orderTrackingDetail$$1));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderTrackingDetail.class, orderTrackingDetail$$1, "NumberOfBoxes"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderTrackingDetail.class, orderTrackingDetail$$1, "TrackingURL"));
    }

    @Override
    public com.galrivex.nzs.dto.OrderTrackingDetail getParcel() {
        return orderTrackingDetail$$0;
    }

    public static com.galrivex.nzs.dto.OrderTrackingDetail read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is still reserved belongs to an object not yet finished, so reaching it
            // again is a loop and read throws rather than return a half-built instance.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.OrderTrackingDetail) identityMap$$1.get(identity$$1);
        }
        // Reserving the slot and storing the bare instance before any field is read keeps the
        // reader's keys in step with the writer's.
        int key$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.OrderTrackingDetail orderTrackingDetail$$3 = new com.galrivex.nzs.dto.OrderTrackingDetail();
        identityMap$$1.put(key$$0, orderTrackingDetail$$3);
        // Must read NumberOfBoxes before TrackingURL, matching write; since both are strings,
        // swapping the two lines would silently exchange the values, not fail.
        InjectionUtil.setField(com.galrivex.nzs.dto.OrderTrackingDetail.class, orderTrackingDetail$$3, "NumberOfBoxes", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.OrderTrackingDetail.class, orderTrackingDetail$$3, "TrackingURL", parcel$$2.readString());
        // The instance is filed under the key read from the parcel, so later records that carry
        // only that key resolve to it.
        identityMap$$1.put(identity$$1, orderTrackingDetail$$3);
        return orderTrackingDetail$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh collection per createFromParcel call keeps keys from separate Parcels apart.
            return new com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.OrderTrackingDetail$$Parcelable[size];
        }
    };

}
