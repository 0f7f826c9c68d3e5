/*
 * Wraps a PoReceiveItem so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read. Other code can also call write and read directly with a shared collection when
 * this item sits inside a larger object. Each record is an int identity token, followed by the
 * three string fields only the first time an instance is seen. read must consume those fields in
 * exactly the order write emits them.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoReceiveItem$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoReceiveItem> {

    /**
     * The wrapped instance: writeToParcel serialises it and getParcel returns it unchanged.
     */
    private com.galrivex.nzs.dto.PoReceiveItem poReceiveItem;

    public PoReceiveItem$$Parcelable(com.galrivex.nzs.dto.PoReceiveItem poReceiveItem) {
        this.poReceiveItem = poReceiveItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poReceiveItem, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 when identityMap has not seen this exact instance. In that case put
     * assigns a new token and the fields follow. A second reference to the same object in one pass
     * writes only its earlier token, so shared references stay shared and a cycle cannot recurse
     * forever.
     */
    public static void write(com.galrivex.nzs.dto.PoReceiveItem poReceiveItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapValue = identityMap.getKey(poReceiveItem);
        if (mapValue != -1) {
            parcel.writeInt(mapValue);
        } else {
            parcel.writeInt(identityMap.put(poReceiveItem));
            // Fields are read by their declared names through reflection. Renaming a field in
            // PoReceiveItem therefore means changing this string and the matching one in read. A
            // null String is written as null and comes back as null.
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "Status"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "StatusText"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "poNumber"));
        }
    }

    @Override
    public com.galrivex.nzs.dto.PoReceiveItem getParcel() {
        return poReceiveItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Turns a token into an instance. A token already in identityMap returns the object built for
     * it. Any other token builds a new object and reads its three strings in write's order.
     */
    public static com.galrivex.nzs.dto.PoReceiveItem read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            // A token that is still only reserved belongs to an object whose construction has not
            // finished, so it cannot be handed out and reading stops.
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.PoReceiveItem)identityMap.get(mapToken);
        } else {
            int reservedToken = identityMap.reserve();
            com.galrivex.nzs.dto.PoReceiveItem poReceiveItem = new com.galrivex.nzs.dto.PoReceiveItem();
            // The empty object is registered under the reserved token before its fields are read,
            // so a nested reference met during those reads resolves to this object.
            identityMap.put(reservedToken, poReceiveItem);
            InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "Status", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "StatusText", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoReceiveItem.class, poReceiveItem, "poNumber", parcel.readString());
            // Stores the object under the token read from the parcel too, so later records
            // carrying that token return it.
            identityMap.put(mapToken, poReceiveItem);
            return poReceiveItem;
        }
    }

    /**
     * Each top-level createFromParcel uses a new IdentityCollection, so tokens only resolve
     * against records in the same parcel read.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.dto.PoReceiveItem$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.PoReceiveItem$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.PoReceiveItem$$Parcelable createFromParcel(Parcel parcel) {
            return new com.galrivex.nzs.dto.PoReceiveItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.PoReceiveItem$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.PoReceiveItem$$Parcelable[size];
        }
    };
}
