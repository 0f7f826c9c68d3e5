/*
 * Wraps an UpdateReceiptProducts so it can travel in an Android Parcel, copying its two String
 * fields, Status then StatusTxt. writeToParcel and CREATOR are the platform entry points. Each
 * starts a fresh IdentityCollection and hands it to the static write or read, so shared-instance
 * tracking lasts for one pass only. read must consume values in exactly the order write produced
 * them.
 */
package com.galrivex.nzs.dto;

public class UpdateReceiptProducts$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.UpdateReceiptProducts> {

    private com.galrivex.nzs.dto.UpdateReceiptProducts updateReceiptProducts$$0;

    public UpdateReceiptProducts$$Parcelable(com.galrivex.nzs.dto.UpdateReceiptProducts updateReceiptProducts$$2) {
        updateReceiptProducts$$0 = updateReceiptProducts$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable.write(updateReceiptProducts$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.UpdateReceiptProducts updateReceiptProducts$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // getKey gives -1 for an instance not yet recorded in this collection. Any other value
        // means the instance was already written in this pass, so only its key is emitted.
        int key$$0 = identity$$0.getKey(updateReceiptProducts$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            // put records the instance and returns its new key. The key goes out ahead of the
            // fields so read can register the object under it. Fields are fetched by their exact
            // names, so renaming Status or StatusTxt in UpdateReceiptProducts breaks this lookup
            // at run time.
            android_os_Parcel$$1.writeInt(identity$$0.put(updateReceiptProducts$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UpdateReceiptProducts.class, updateReceiptProducts$$1, "Status"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UpdateReceiptProducts.class, updateReceiptProducts$$1, "StatusTxt"));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.UpdateReceiptProducts getParcel() {
        return updateReceiptProducts$$0;
    }

    public static com.galrivex.nzs.dto.UpdateReceiptProducts read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // A known key returns the object already built in this pass. A key that is only reserved
        // means that object is still being filled in, which is treated as a loop.
        if (identity$$1.containsKey(key$$1)) {
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.UpdateReceiptProducts) identity$$1.get(key$$1);
        }

        // The key is reserved and the empty object registered before any field is read, so a
        // nested reference back to it can be resolved. Once the fields are set, the key taken from
        // the parcel is bound to the same object.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.UpdateReceiptProducts updateReceiptProducts$$3 = new com.galrivex.nzs.dto.UpdateReceiptProducts();
        identity$$1.put(realKey$$0, updateReceiptProducts$$3);
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UpdateReceiptProducts.class, updateReceiptProducts$$3, "Status", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UpdateReceiptProducts.class, updateReceiptProducts$$3, "StatusTxt", android_os_Parcel$$2.readString());
        identity$$1.put(key$$1, updateReceiptProducts$$3);
        return updateReceiptProducts$$3;
    }

    public static final android.os.Parcelable.Creator<UpdateReceiptProducts$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UpdateReceiptProducts$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            return new com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable(com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.UpdateReceiptProducts$$Parcelable[size];
        }
    };
}
