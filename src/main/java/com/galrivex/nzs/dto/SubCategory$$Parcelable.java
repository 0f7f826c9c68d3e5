/*
 * Serializes a SubCategory into an Android Parcel as an identity key plus the strings GroupID and
 * Name, and rebuilds it in the same order. The static write and read hold the logic and take an
 * IdentityCollection, so a repeated instance is written as its key and restored as one object.
 * writeToParcel and CREATOR start each top-level call with an empty collection.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class SubCategory$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.SubCategory> {

    public static final SubCategory$$Parcelable.Creator<SubCategory$$Parcelable> CREATOR = new Creator<SubCategory$$Parcelable>() {
        @Override
        public SubCategory$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new SubCategory$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public SubCategory$$Parcelable[] newArray(int size) {
            return new SubCategory$$Parcelable[size];
        }
    };

    private SubCategory subCategory$$0;

    public SubCategory$$Parcelable(SubCategory subCategory$$2) {
        subCategory$$0 = subCategory$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(subCategory$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(SubCategory subCategory$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey answers -1 for an instance not yet written with this collection.
        int identity$$0 = identityCollection$$0.getKey(subCategory$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(subCategory$$1));
            // GroupID is written before Name, and read assigns them in that same order; swapping
            // one side would put each value in the other field.
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, SubCategory.class, subCategory$$1, "GroupID"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, SubCategory.class, subCategory$$1, "Name"));
        }
    }

    @Override
    public SubCategory getParcel() {
        return subCategory$$0;
    }

    public static SubCategory read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // Seeing a reserved key again means the object is still mid-read, so reading stops
            // with ParcelerRuntimeException.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubCategory) identityCollection$$1.get(identity$$1);
        }
        int key$$0 = identityCollection$$1.reserve();
        SubCategory subCategory$$3 = new SubCategory();
        identityCollection$$1.put(key$$0, subCategory$$3);
        // Both strings are set through InjectionUtil by field name, so the names must match the
        // private fields in SubCategory.
        InjectionUtil.setField(SubCategory.class, subCategory$$3, "GroupID", parcel$$5.readString());
        InjectionUtil.setField(SubCategory.class, subCategory$$3, "Name", parcel$$5.readString());
        // The finished instance is filed under the parcel's key, so later occurrences of that key
        // in this read return it.
        identityCollection$$1.put(identity$$1, subCategory$$3);
        return subCategory$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
