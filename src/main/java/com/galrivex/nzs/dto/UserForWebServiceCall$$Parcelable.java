/*
 * Carries a UserForWebServiceCall through an Android Parcel as an int identity key followed by
 * eleven Strings. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to
 * the static write and read. Those two can also be called with a collection shared across a larger
 * pass, so an instance seen earlier is sent as its key alone. The string order inside write is the
 * parcel layout; read must mirror it exactly, and neither follows the field declaration order in
 * UserForWebServiceCall.
 */
package com.galrivex.nzs.dto;

public class UserForWebServiceCall$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.UserForWebServiceCall> {

    private com.galrivex.nzs.dto.UserForWebServiceCall userForWebServiceCall$$0;

    /**
     * Keeps the given reference as is; getParcel returns this same object, not a rebuilt one.
     */
    public UserForWebServiceCall$$Parcelable(com.galrivex.nzs.dto.UserForWebServiceCall userForWebServiceCall$$2) {
        userForWebServiceCall$$0 = userForWebServiceCall$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        // A new collection here means repeats are only detected within this single call.
        com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable.write(userForWebServiceCall$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.UserForWebServiceCall userForWebServiceCall$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // -1 marks an instance not yet written in this collection. Any other key is written alone,
        // so each instance's fields appear once per pass.
        int key$$0 = identity$$0.getKey(userForWebServiceCall$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            // Worked example: a first write of a user emits one int and then eleven strings, in
            // the order Street2, Email, Street1, Suburb, CustomerNumber, city, DeliverySequence,
            // InternalFlag, CustomerName, PostCode, StockRoomCode. A second write of the same
            // instance in that pass emits only the int. A null field is written as a null string,
            // and readString returns it as null.
            android_os_Parcel$$1.writeInt(identity$$0.put(userForWebServiceCall$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "Street2"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "Email"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "Street1"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "Suburb"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "CustomerNumber"));
            // The field is named city in lower case, unlike its neighbours. The lookup is by exact
            // name, so that spelling must match the field in UserForWebServiceCall.
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "city"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "DeliverySequence"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "InternalFlag"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "CustomerName"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "PostCode"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$1, "StockRoomCode"));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the flattened content.
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.UserForWebServiceCall getParcel() {
        return userForWebServiceCall$$0;
    }

    public static com.galrivex.nzs.dto.UserForWebServiceCall read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // A key seen before returns the earlier object, keeping shared references shared. A key
        // that is merely reserved belongs to an object still being built, so reading stops with an
        // exception.
        if (identity$$1.containsKey(key$$1)) {
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.UserForWebServiceCall) identity$$1.get(key$$1);
        }

        // The object is reserved, created through its no-argument constructor and registered
        // before its fields are read, so back-references met while filling it can resolve.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.UserForWebServiceCall userForWebServiceCall$$3 = new com.galrivex.nzs.dto.UserForWebServiceCall();
        identity$$1.put(realKey$$0, userForWebServiceCall$$3);
        // These eleven reads must stay in step with the writes above. Swapping any two would put,
        // for example, Email's value into Street2.
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "Street2", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "Email", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "Street1", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "Suburb", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "CustomerNumber", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "city", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "DeliverySequence", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "InternalFlag", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "CustomerName", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "PostCode", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.UserForWebServiceCall.class, userForWebServiceCall$$3, "StockRoomCode", android_os_Parcel$$2.readString());
        // Binds the key that came from the parcel to the finished object, alongside the reserved
        // key used while it was being built.
        identity$$1.put(key$$1, userForWebServiceCall$$3);
        return userForWebServiceCall$$3;
    }

    public static final android.os.Parcelable.Creator<UserForWebServiceCall$$Parcelable> CREATOR = new android.os.Parcelable.Creator<UserForWebServiceCall$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            // Each parcel read gets its own collection, so keys from one parcel never resolve
            // against another.
            return new com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable(com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable[] newArray(int size) {
            // The returned array holds only nulls; filling it is up to the caller.
            return new com.galrivex.nzs.dto.UserForWebServiceCall$$Parcelable[size];
        }
    };
}
