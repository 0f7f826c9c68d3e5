/*
 * Lets a WhoPickUpInfor be written to and read from an Android Parcel as an identity key and then
 * six Strings. The platform enters through writeToParcel and CREATOR, and each starts its own
 * IdentityCollection before calling the static write or read. Within a pass the collection records
 * each object, so a repeat is written as its key and read back as the same object. Write and read
 * must list the fields in the same order.
 */
package com.galrivex.nzs.dto;

public class WhoPickUpInfor$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.WhoPickUpInfor> {

    private com.galrivex.nzs.dto.WhoPickUpInfor whoPickUpInfor$$0;

    public WhoPickUpInfor$$Parcelable(com.galrivex.nzs.dto.WhoPickUpInfor whoPickUpInfor$$2) {
        whoPickUpInfor$$0 = whoPickUpInfor$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable.write(whoPickUpInfor$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.WhoPickUpInfor whoPickUpInfor$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // getKey returns -1 only for an object not yet recorded in this collection. Any other
        // value is written alone in place of the fields.
        int key$$0 = identity$$0.getKey(whoPickUpInfor$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            // Worked example: a first write emits the key and then MoveQty, User, EventStartTime,
            // EventStartDate, SessionId and FromLoc, six strings. Null fields go out as null
            // strings and come back as null.
            android_os_Parcel$$1.writeInt(identity$$0.put(whoPickUpInfor$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "MoveQty"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "User"));
            // Time comes before date in the parcel, the reverse of the declaration. read relies on
            // this exact sequence.
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "EventStartTime"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "EventStartDate"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "SessionId"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$1, "FromLoc"));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.WhoPickUpInfor getParcel() {
        return whoPickUpInfor$$0;
    }

    public static com.galrivex.nzs.dto.WhoPickUpInfor read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // A key already present returns the earlier object. A reserved key is one whose object is
        // still being filled, and reaching it again raises an exception rather than returning a
        // half-built object.
        if (identity$$1.containsKey(key$$1)) {
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.WhoPickUpInfor) identity$$1.get(key$$1);
        }

        // The new object is reserved and registered before its fields are read, so references back
        // to it during the read can be resolved.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.WhoPickUpInfor whoPickUpInfor$$3 = new com.galrivex.nzs.dto.WhoPickUpInfor();
        identity$$1.put(realKey$$0, whoPickUpInfor$$3);
        // Each read uses the exact field name, so renaming a field in WhoPickUpInfor breaks this
        // line at run time.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "MoveQty", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "User", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "EventStartTime", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "EventStartDate", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "SessionId", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.WhoPickUpInfor.class, whoPickUpInfor$$3, "FromLoc", android_os_Parcel$$2.readString());
        // The key read from the parcel is tied to the finished object, so a later repeat of that
        // key returns it.
        identity$$1.put(key$$1, whoPickUpInfor$$3);
        return whoPickUpInfor$$3;
    }

    public static final android.os.Parcelable.Creator<WhoPickUpInfor$$Parcelable> CREATOR = new android.os.Parcelable.Creator<WhoPickUpInfor$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            // A fresh collection per parcel keeps keys from different parcels apart.
            return new com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable(com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable[] newArray(int size) {
            // The new array's elements are all null.
            return new com.galrivex.nzs.dto.WhoPickUpInfor$$Parcelable[size];
        }
    };
}
