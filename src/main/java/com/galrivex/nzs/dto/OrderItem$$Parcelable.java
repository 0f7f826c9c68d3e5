/*
 * Flattens an OrderItem into an Android Parcel as an identity key followed by style, qty, color
 * and size, and read rebuilds it from the same sequence. All four are private fields, read and set
 * through InjectionUtil by name. writeToParcel and the CREATOR each start a new IdentityCollection
 * and call the static write and read, which also accept a shared collection from callers.
 */
package com.galrivex.nzs.dto;

/**
 * Wraps one OrderItem so it can travel in an Android Parcel; getParcel returns the
 * wrapped instance unchanged.
 */
public class OrderItem$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.OrderItem> {

    private com.galrivex.nzs.dto.OrderItem orderItem$$0;

    public OrderItem$$Parcelable(com.galrivex.nzs.dto.OrderItem orderItem$$2) {
        orderItem$$0 = orderItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        com.galrivex.nzs.dto.OrderItem$$Parcelable.write(orderItem$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.OrderItem orderItem$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // getKey gives -1 for an instance not yet in the collection; any other value means only
        // that key is written.
        int key$$0 = identity$$0.getKey(orderItem$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            android_os_Parcel$$1.writeInt(identity$$0.put(orderItem$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderItem.class, orderItem$$1, "style"));
            // qty travels as a string like the other three fields, so no number conversion happens
            // in the parcel.
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderItem.class, orderItem$$1, "qty"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderItem.class, orderItem$$1, "color"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.OrderItem.class, orderItem$$1, "size"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.OrderItem getParcel() {
        return orderItem$$0;
    }

    public static com.galrivex.nzs.dto.OrderItem read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // A known key returns the stored instance; a key still reserved with no object throws,
        // because there is nothing to return.
        if (identity$$1.containsKey(key$$1)) {
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.OrderItem) identity$$1.get(key$$1);
        }
        // The new instance fills its reserved key before the four strings are read in write order.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.OrderItem orderItem$$3 = new com.galrivex.nzs.dto.OrderItem();
        identity$$1.put(realKey$$0, orderItem$$3);
        // The read order must stay style, qty, color, size; since all four are strings, a mismatch
        // would still compile and would mix up the values.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderItem.class, orderItem$$3, "style", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderItem.class, orderItem$$3, "qty", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderItem.class, orderItem$$3, "color", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.OrderItem.class, orderItem$$3, "size", android_os_Parcel$$2.readString());
        // Maps the key read from the stream so a later key-only entry for this item resolves to
        // this object.
        identity$$1.put(key$$1, orderItem$$3);
        return orderItem$$3;
    }

    public static final android.os.Parcelable.Creator<OrderItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<OrderItem$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.OrderItem$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            // Each incoming parcel gets a fresh collection, so keys are resolved only within that
            // parcel.
            return new com.galrivex.nzs.dto.OrderItem$$Parcelable(com.galrivex.nzs.dto.OrderItem$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.OrderItem$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.OrderItem$$Parcelable[size];
        }
    };
}
