/*
 * Lets a LockUnlockItem travel inside a Parcel by writing its three private string fields, Status,
 * StatusText and OrderNo, and reading them back in that order. writeToParcel and CREATOR each
 * start a fresh IdentityCollection. Within one pass, an instance met again is written as its
 * number only and restored as the same object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Proxy class used to serialize and deserialize instances of LockUnlockItem
public class LockUnlockItem$$Parcelable implements Parcelable, ParcelWrapper<LockUnlockItem> {

    private LockUnlockItem lockUnlockItem;

    public LockUnlockItem$$Parcelable(LockUnlockItem lockUnlockItem) {
        this.lockUnlockItem = lockUnlockItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LockUnlockItem$$Parcelable.write(lockUnlockItem, parcel, flags, new IdentityCollection());
    }

    public static void write(LockUnlockItem lockUnlockItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written yet; any other value is its
        // earlier number, and only that number is sent.
        int identity = identityCollection.getKey(lockUnlockItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number precedes the fields so read can register the instance. Each getField
            // finds the private field by its name string, so a rename in LockUnlockItem that is
            // not copied here fails at run time.
            parcel.writeInt(identityCollection.put(lockUnlockItem));
            parcel.writeString((String) InjectionUtil.getField(String.class, LockUnlockItem.class, lockUnlockItem, "Status"));
            parcel.writeString((String) InjectionUtil.getField(String.class, LockUnlockItem.class, lockUnlockItem, "StatusText"));
            parcel.writeString((String) InjectionUtil.getField(String.class, LockUnlockItem.class, lockUnlockItem, "OrderNo"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LockUnlockItem getParcel() {
        return lockUnlockItem;
    }

    public static final Parcelable.Creator<LockUnlockItem$$Parcelable> CREATOR = new Parcelable.Creator<LockUnlockItem$$Parcelable>() {

        @Override
        public LockUnlockItem$$Parcelable createFromParcel(Parcel parcel) {
            return new LockUnlockItem$$Parcelable(LockUnlockItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LockUnlockItem$$Parcelable[] newArray(int size) {
            return new LockUnlockItem$$Parcelable[size];
        }

    };

    public static LockUnlockItem read(Parcel parcel, IdentityCollection identityCollection) {
        // Read the number that write emitted, either a new instance's number or a back-reference.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved number marks an object still being filled, so a reference back to it
                // cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LockUnlockItem) identityCollection.get(identity);
        } else {
            // The empty object is registered before its fields are read, then stored under the
            // parcel's number so later back-references return it.
            int key = identityCollection.reserve();
            LockUnlockItem lockUnlockItem = new LockUnlockItem();
            identityCollection.put(key, lockUnlockItem);
            // Status, then StatusText, then OrderNo, the same order as write; swapping any two
            // puts each value in the other's field.
            InjectionUtil.setField(LockUnlockItem.class, lockUnlockItem, "Status", parcel.readString());
            InjectionUtil.setField(LockUnlockItem.class, lockUnlockItem, "StatusText", parcel.readString());
            InjectionUtil.setField(LockUnlockItem.class, lockUnlockItem, "OrderNo", parcel.readString());
            identityCollection.put(identity, lockUnlockItem);
            return lockUnlockItem;
        }
    }

}
