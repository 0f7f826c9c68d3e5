/*
 * Moves a StockRooms through an Android Parcel. write puts an identity key and then the Code and
 * Description strings, and read takes them back in that same order. An IdentityCollection built
 * for each top-level write or read maps every instance to a key, so an instance met again within
 * one pass is written as its key alone and read back as the same object. The constructor and
 * CREATOR wrap the instance so Android can carry it.
 */
package com.galrivex.nzs.dto;

/**
 * Wraps one StockRooms so it can travel in an Android Parcel; getParcel returns the
 * wrapped instance unchanged.
 */
public class StockRooms$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.StockRooms> {

    private com.galrivex.nzs.dto.StockRooms stockRooms$$0;

    public StockRooms$$Parcelable(com.galrivex.nzs.dto.StockRooms stockRooms$$2) {
        stockRooms$$0 = stockRooms$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        // Each top-level write starts a new identity collection, so keys are shared only within
        // this one parcel operation.
        com.galrivex.nzs.dto.StockRooms$$Parcelable.write(stockRooms$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.StockRooms stockRooms$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // getKey gives -1 for an instance not yet written; a known instance is written as its key
        // alone, with no fields after it.
        int key$$0 = identity$$0.getKey(stockRooms$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            // put assigns the new key, which goes out before the fields so read can register the
            // object under it.
            android_os_Parcel$$1.writeInt(identity$$0.put(stockRooms$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StockRooms.class, stockRooms$$1, "Code"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.StockRooms.class, stockRooms$$1, "Description"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.StockRooms getParcel() {
        return stockRooms$$0;
    }

    public static com.galrivex.nzs.dto.StockRooms read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // A key already in the collection means this instance was read earlier in the same pass,
        // so the stored object is returned and shared.
        if (identity$$1.containsKey(key$$1)) {
            // A reserved key belongs to an object still being built, so meeting it again means a
            // cycle that cannot be resolved.
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.StockRooms) identity$$1.get(key$$1);
        }
        // Reserving the key and storing the new object before its fields are read lets nested
        // reads find it.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.StockRooms stockRooms$$3 = new com.galrivex.nzs.dto.StockRooms();
        identity$$1.put(realKey$$0, stockRooms$$3);
        // Fields are read in the order write wrote them: Code first, then Description.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.StockRooms.class, stockRooms$$3, "Code", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.StockRooms.class, stockRooms$$3, "Description", android_os_Parcel$$2.readString());
        // Also mapped under the key read from the parcel, so later references carrying that key
        // resolve to this object.
        identity$$1.put(key$$1, stockRooms$$3);
        return stockRooms$$3;
    }

    public static final android.os.Parcelable.Creator<StockRooms$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StockRooms$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.StockRooms$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            return new com.galrivex.nzs.dto.StockRooms$$Parcelable(com.galrivex.nzs.dto.StockRooms$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.StockRooms$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.StockRooms$$Parcelable[size];
        }
    };
}
