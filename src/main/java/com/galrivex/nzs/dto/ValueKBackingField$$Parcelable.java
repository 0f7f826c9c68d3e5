/*
 * Moves a ValueKBackingField through an Android Parcel as an identity key followed by three
 * Strings. writeToParcel and CREATOR begin a pass with a new IdentityCollection, and the static
 * write and read share it through that pass. An object already handled is sent again only as its
 * key. Because fields are reached by name, the strings here must match the declared field names
 * exactly.
 */
package com.galrivex.nzs.dto;

public class ValueKBackingField$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.ValueKBackingField> {

    private com.galrivex.nzs.dto.ValueKBackingField valueKBackingField$$0;

    public ValueKBackingField$$Parcelable(com.galrivex.nzs.dto.ValueKBackingField valueKBackingField$$2) {
        valueKBackingField$$0 = valueKBackingField$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel android_os_Parcel$$0, int flags) {
        com.galrivex.nzs.dto.ValueKBackingField$$Parcelable.write(valueKBackingField$$0, android_os_Parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.ValueKBackingField valueKBackingField$$1, android.os.Parcel android_os_Parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
        // A result other than -1 means this object was already written in the current pass, so the
        // key alone stands in for it.
        int key$$0 = identity$$0.getKey(valueKBackingField$$1);
        if (key$$0 != -1) {
            android_os_Parcel$$1.writeInt(key$$0);
        } else {
            // Worked example: a first write emits the new key and then three strings:
            // AttemptedValue_k__BackingField, _instanceCulture, RawValue_k__BackingField. The
            // lookup uses the Java field names, not the names given in the serialization
            // annotations.
            android_os_Parcel$$1.writeInt(identity$$0.put(valueKBackingField$$1));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$1, "AttemptedValue_k__BackingField"));
            // In the parcel _instanceCulture sits between the two backing-field values, unlike in
            // the declaration. read below follows this parcel order.
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$1, "_instanceCulture"));
            android_os_Parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$1, "RawValue_k__BackingField"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.galrivex.nzs.dto.ValueKBackingField getParcel() {
        return valueKBackingField$$0;
    }

    public static com.galrivex.nzs.dto.ValueKBackingField read(android.os.Parcel android_os_Parcel$$2, org.parceler.IdentityCollection identity$$1) {
        int key$$1 = android_os_Parcel$$2.readInt();
        // Returns the object built earlier in this pass for a known key. It throws if that key is
        // still only reserved, since the object would be incomplete.
        if (identity$$1.containsKey(key$$1)) {
            if (identity$$1.isReserved(key$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.galrivex.nzs.dto.ValueKBackingField) identity$$1.get(key$$1);
        }

        // Reserving and registering the new object before reading its fields lets a nested read
        // that refers back to it find it instead of recursing.
        int realKey$$0 = identity$$1.reserve();
        com.galrivex.nzs.dto.ValueKBackingField valueKBackingField$$3 = new com.galrivex.nzs.dto.ValueKBackingField();
        identity$$1.put(realKey$$0, valueKBackingField$$3);
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$3, "AttemptedValue_k__BackingField", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$3, "_instanceCulture", android_os_Parcel$$2.readString());
        org.parceler.InjectionUtil.setField(com.galrivex.nzs.dto.ValueKBackingField.class, valueKBackingField$$3, "RawValue_k__BackingField", android_os_Parcel$$2.readString());
        // The parcel's key now maps to the completed object, so later occurrences of that key in
        // the same pass return it.
        identity$$1.put(key$$1, valueKBackingField$$3);
        return valueKBackingField$$3;
    }

    public static final android.os.Parcelable.Creator<ValueKBackingField$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ValueKBackingField$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.ValueKBackingField$$Parcelable createFromParcel(android.os.Parcel android_os_Parcel$$4) {
            // Each createFromParcel builds its object graph with a fresh collection.
            return new com.galrivex.nzs.dto.ValueKBackingField$$Parcelable(com.galrivex.nzs.dto.ValueKBackingField$$Parcelable.read(android_os_Parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.ValueKBackingField$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.ValueKBackingField$$Parcelable[size];
        }
    };
}
