/*
 * Lets a LotItem travel inside a Parcel by writing its three private string fields in the order
 * lotQty, expireDate, lotNumber, and reading them back in that order. Instance numbering through a
 * fresh IdentityCollection per top-level call means an instance appearing twice is sent once and
 * restored as one shared object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Proxy class used to serialize and deserialize instances of LotItem
public class LotItem$$Parcelable implements Parcelable, ParcelWrapper<LotItem> {

    private LotItem lotItem;

    public LotItem$$Parcelable(LotItem lotItem) {
        this.lotItem = lotItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LotItem$$Parcelable.write(lotItem, parcel, flags, new IdentityCollection());
    }

    public static void write(LotItem lotItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Any value other than -1 is the number this instance received earlier, and only that
        // number is written.
        int identity = identityCollection.getKey(lotItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Fields are fetched by their name strings, so a rename in LotItem must be copied into
            // these strings and into read.
            parcel.writeInt(identityCollection.put(lotItem));
            parcel.writeString((String) InjectionUtil.getField(String.class, LotItem.class, lotItem, "lotQty"));
            parcel.writeString((String) InjectionUtil.getField(String.class, LotItem.class, lotItem, "expireDate"));
            parcel.writeString((String) InjectionUtil.getField(String.class, LotItem.class, lotItem, "lotNumber"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LotItem getParcel() {
        return lotItem;
    }

    public static final Parcelable.Creator<LotItem$$Parcelable> CREATOR = new Parcelable.Creator<LotItem$$Parcelable>() {

        @Override
        public LotItem$$Parcelable createFromParcel(Parcel parcel) {
            return new LotItem$$Parcelable(LotItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LotItem$$Parcelable[] newArray(int size) {
            return new LotItem$$Parcelable[size];
        }

    };

    public static LotItem read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is the instance number from write.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved number belongs to an object still being built, so a reference back to
                // it cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LotItem) identityCollection.get(identity);
        } else {
            // The new object is registered under a reserved key before its fields are read, then
            // under the parcel's number for later back-references.
            int key = identityCollection.reserve();
            LotItem lotItem = new LotItem();
            identityCollection.put(key, lotItem);
            // The same order as write, lotQty first; a mismatch shifts each value into the wrong
            // field.
            InjectionUtil.setField(LotItem.class, lotItem, "lotQty", parcel.readString());
            InjectionUtil.setField(LotItem.class, lotItem, "expireDate", parcel.readString());
            InjectionUtil.setField(LotItem.class, lotItem, "lotNumber", parcel.readString());
            identityCollection.put(identity, lotItem);
            return lotItem;
        }
    }

}
