/*
 * Round-trips an UpdateOrDeleteSTKR through an Android Parcel as an identity key followed by the
 * strings Status and StatusTxt. The static write and read work against an IdentityCollection:
 * write writes a repeated instance as its key alone, and read returns the instance already built
 * for a known key. writeToParcel and CREATOR.createFromParcel are the entry points, and each
 * supplies a new collection.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class UpdateOrDeleteSTKR$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.UpdateOrDeleteSTKR> {

    public static final UpdateOrDeleteSTKR$$Parcelable.Creator<UpdateOrDeleteSTKR$$Parcelable> CREATOR = new Creator<UpdateOrDeleteSTKR$$Parcelable>() {
        @Override
        public UpdateOrDeleteSTKR$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new UpdateOrDeleteSTKR$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public UpdateOrDeleteSTKR$$Parcelable[] newArray(int size) {
            return new UpdateOrDeleteSTKR$$Parcelable[size];
        }
    };

    /**
     * Holds the object given to the constructor; getParcel returns it and writeToParcel serializes
     * it.
     */
    private UpdateOrDeleteSTKR updateOrDeleteSTKR$$0;

    public UpdateOrDeleteSTKR$$Parcelable(UpdateOrDeleteSTKR updateOrDeleteSTKR$$2) {
        updateOrDeleteSTKR$$0 = updateOrDeleteSTKR$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(updateOrDeleteSTKR$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(UpdateOrDeleteSTKR updateOrDeleteSTKR$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(updateOrDeleteSTKR$$1);
        // Only the key is written for an instance this collection has seen, so the reader must
        // already hold it from earlier in the same parcel.
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(updateOrDeleteSTKR$$1));
            // Status and StatusTxt are pulled from private fields by name; null values are written
            // as null strings and come back as null.
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, UpdateOrDeleteSTKR.class, updateOrDeleteSTKR$$1, "Status"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, UpdateOrDeleteSTKR.class, updateOrDeleteSTKR$$1, "StatusTxt"));
        }
    }

    @Override
    public UpdateOrDeleteSTKR getParcel() {
        return updateOrDeleteSTKR$$0;
    }

    public static UpdateOrDeleteSTKR read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key means the instance is still being filled, so instead of handing out a
            // partial object an exception is thrown.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UpdateOrDeleteSTKR) identityCollection$$1.get(identity$$1);
        }
        // The sequence reserve, put, fill, put stores the object under the reserved key and then
        // under the parcel's key.
        int key$$0 = identityCollection$$1.reserve();
        UpdateOrDeleteSTKR updateOrDeleteSTKR$$3 = new UpdateOrDeleteSTKR();
        identityCollection$$1.put(key$$0, updateOrDeleteSTKR$$3);
        InjectionUtil.setField(UpdateOrDeleteSTKR.class, updateOrDeleteSTKR$$3, "Status", parcel$$5.readString());
        InjectionUtil.setField(UpdateOrDeleteSTKR.class, updateOrDeleteSTKR$$3, "StatusTxt", parcel$$5.readString());
        identityCollection$$1.put(identity$$1, updateOrDeleteSTKR$$3);
        return updateOrDeleteSTKR$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
