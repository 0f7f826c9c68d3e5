/*
 * Converts a PoRecieptedResponse to and from an Android Parcel for the Parceler library, reading
 * and writing its seven private String fields by reflection through InjectionUtil. write emits a
 * reference key, then itemName, quantity, itemCode, imageUrl, description, orderedQty and
 * receiptedQty; read must consume them in that same order. An IdentityCollection maps instances to
 * integer keys so a repeated instance is written once and read back as the same object.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoRecieptedResponse$$Parcelable implements Parcelable, ParcelWrapper<PoRecieptedResponse> {

    /**
     * Each rebuild starts its own IdentityCollection, so instance sharing is kept only within one
     * parcel.
     */
    public static final Creator<PoRecieptedResponse$$Parcelable> CREATOR = new Creator<PoRecieptedResponse$$Parcelable>() {
        @Override
        public PoRecieptedResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new PoRecieptedResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PoRecieptedResponse$$Parcelable[] newArray(int i) {
            return new PoRecieptedResponse$$Parcelable[i];
        }
    };
    private PoRecieptedResponse poRecieptedResponse$$0;

    public PoRecieptedResponse$$Parcelable(PoRecieptedResponse response) {
        poRecieptedResponse$$0 = response;
    }

    /**
     * A response already in identityCollection is written as its key alone; a new one gets a key
     * from put, written ahead of its fields.
     */
    public static void write(PoRecieptedResponse response, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(response);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(response));
        // The write order here differs from the field declaration order, and read depends on this
        // order, not on the declarations.
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "itemName"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "quantity"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "itemCode"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "imageUrl"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "description"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "orderedQty"));
        parcel.writeString(InjectionUtil.getField(String.class, PoRecieptedResponse.class, response, "receiptedQty"));
    }

    /**
     * Mirrors write: reads the key, returns a known instance, or builds a new one from seven
     * strings in write's order.
     */
    public static PoRecieptedResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A reserved but unfilled key means the object is still being built, so
            // deserialization cannot continue.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PoRecieptedResponse) identityCollection.get(readInt);
        }
        int reserve = identityCollection.reserve();
        // Relies on the public no-argument constructor; the fields are then set by reflection.
        PoRecieptedResponse response = new PoRecieptedResponse();
        identityCollection.put(reserve, response);
        InjectionUtil.setField(PoRecieptedResponse.class, response, "itemName", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "quantity", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "itemCode", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "imageUrl", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "description", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "orderedQty", parcel.readString());
        InjectionUtil.setField(PoRecieptedResponse.class, response, "receiptedQty", parcel.readString());
        // Registers the finished instance under the parcel's key so later references return this
        // object.
        identityCollection.put(readInt, response);
        return response;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Uses a fresh IdentityCollection for each top-level write.
        write(this.poRecieptedResponse$$0, parcel, i, new IdentityCollection());
    }

    public PoRecieptedResponse getParcel() {
        return this.poRecieptedResponse$$0;
    }
}
