/*
 * Lets an OrderConfirmationDetails cross an Android Parcel by writing an identity key and then its
 * six string fields, and rebuilding them in the same order. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read. An instance met twice in one
 * parcel is written once and read back as a single shared object. Fields are reached through
 * InjectionUtil by name strings, so they must match the field names in OrderConfirmationDetails
 * exactly.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderConfirmationDetails$$Parcelable implements Parcelable, ParcelWrapper<OrderConfirmationDetails> {

    /**
     * The wrapped details object, stored by the constructor and returned unchanged by getParcel.
     */
    private OrderConfirmationDetails orderConfirmationDetails$$0;

    public OrderConfirmationDetails$$Parcelable(OrderConfirmationDetails orderConfirmationDetails$$2) {
        orderConfirmationDetails$$0 = orderConfirmationDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys are only meaningful within
        // this parcel.
        write(orderConfirmationDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrderConfirmationDetails orderConfirmationDetails$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this instance has not been written yet in this parcel; any other value is its
        // earlier key and becomes the whole record.
        int identity$$0 = identityMap$$0.getKey(orderConfirmationDetails$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns and returns the key that read uses to register the rebuilt object.
            parcel$$1.writeInt(identityMap$$0.put(orderConfirmationDetails$$1));
            // These six strings form the contract with read: reordering them here without
            // reordering the setField calls there shifts every value into the wrong field.
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "pickingSlipNumber"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "immediateInvoice"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "customerOrderRef"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "orderWeight"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "customerName"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, OrderConfirmationDetails.class, orderConfirmationDetails$$1, "orderVolume"));
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public OrderConfirmationDetails getParcel() {
        return orderConfirmationDetails$$0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator<OrderConfirmationDetails$$Parcelable> CREATOR = new Creator<OrderConfirmationDetails$$Parcelable>() {
        @Override
        public OrderConfirmationDetails$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A new IdentityCollection per unparcel mirrors writeToParcel so keys from separate
            // parcels cannot collide.
            return new OrderConfirmationDetails$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public OrderConfirmationDetails$$Parcelable[] newArray(int size) {
            return new OrderConfirmationDetails$$Parcelable[size];
        }
    };

    /**
     * Reads the key first; a key already seen returns the existing object without consuming any
     * strings, matching how write skipped them.
     */
    public static OrderConfirmationDetails read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // Throws instead of returning when the key still refers to a reserved placeholder
            // rather than a finished object.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderConfirmationDetails) identityMap$$1.get(identity$$1);
        }
        // Reserving and filling the slot before reading fields keeps the new object findable while
        // it is being filled.
        int key = identityMap$$1.reserve();
        // Depends on OrderConfirmationDetails keeping a no-argument constructor.
        OrderConfirmationDetails orderConfirmationDetails$$3 = new OrderConfirmationDetails();
        identityMap$$1.put(key, orderConfirmationDetails$$3);
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "pickingSlipNumber", parcel$$2.readString());
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "immediateInvoice", parcel$$2.readString());
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "customerOrderRef", parcel$$2.readString());
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "orderWeight", parcel$$2.readString());
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "customerName", parcel$$2.readString());
        InjectionUtil.setField(OrderConfirmationDetails.class, orderConfirmationDetails$$3, "orderVolume", parcel$$2.readString());
        // Registers the finished object under the key read from the parcel so repeats of that key
        // resolve to it.
        identityMap$$1.put(identity$$1, orderConfirmationDetails$$3);
        return orderConfirmationDetails$$3;
    }
}
