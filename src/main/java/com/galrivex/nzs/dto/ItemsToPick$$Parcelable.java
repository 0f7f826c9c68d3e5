/*
 * Lets an ItemsToPick travel inside an Android Parcel by writing its nine private string fields in
 * a fixed order and reading them back in that same order. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read methods. That collection gives
 * each instance a number the first time it is seen. A later occurrence of the same instance is
 * written as that number alone and read back as the same object, so shared references stay shared.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Proxy class used to serialize and deserialize instances of ItemsToPick
public class ItemsToPick$$Parcelable implements Parcelable, ParcelWrapper<ItemsToPick> {

    /**
     * On the sending side this is the caller's object; on the receiving side it is the new
     * instance built by read, so getParcel returns a copy there.
     */
    private ItemsToPick itemsToPick;

    public ItemsToPick$$Parcelable(ItemsToPick itemsToPick) {
        this.itemsToPick = itemsToPick;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ItemsToPick$$Parcelable.write(itemsToPick, parcel, flags, new IdentityCollection());
    }

    public static void write(ItemsToPick itemsToPick, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this collection has not seen the instance yet. Any other value is
        // the number it got earlier, and only that number is written.
        int identity = identityCollection.getKey(itemsToPick);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new number goes out before the fields so read can register the instance under
            // it. Each getField looks the private field up by its name string, so renaming a field
            // in ItemsToPick without changing these strings fails at run time. The order must
            // match read field for field.
            parcel.writeInt(identityCollection.put(itemsToPick));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "Bin2Count"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "ItemCode"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "orderNo"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "Bin2"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "Bin1"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "WebID"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "qty"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "ItmImageSmall"));
            parcel.writeString((String) InjectionUtil.getField(String.class, ItemsToPick.class, itemsToPick, "Name"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemsToPick getParcel() {
        return itemsToPick;
    }

    public static final Parcelable.Creator<ItemsToPick$$Parcelable> CREATOR = new Parcelable.Creator<ItemsToPick$$Parcelable>() {

        @Override
        public ItemsToPick$$Parcelable createFromParcel(Parcel parcel) {
            return new ItemsToPick$$Parcelable(ItemsToPick$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ItemsToPick$$Parcelable[] newArray(int size) {
            return new ItemsToPick$$Parcelable[size];
        }

    };

    public static ItemsToPick read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is the instance number that write emitted, either for a new instance or as
        // a back-reference.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved number belongs to an object whose fields are still being read, so meeting
            // it here means the stream points back into an unfinished instance.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ItemsToPick) identityCollection.get(identity);
        } else {
            // Storing the empty object under a reserved key before its fields are read lets a
            // nested back-reference find it. For example, number 0 arrives unseen, the nine
            // strings are read, then put(0, obj) runs, and a later int 0 returns that same object.
            int key = identityCollection.reserve();
            ItemsToPick itemsToPick = new ItemsToPick();
            identityCollection.put(key, itemsToPick);
            // Reads go in write's order, Bin2Count first and Name last; one missing or extra read
            // shifts every later value into the wrong field.
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "Bin2Count", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "ItemCode", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "orderNo", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "Bin2", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "Bin1", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "WebID", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "qty", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "ItmImageSmall", parcel.readString());
            InjectionUtil.setField(ItemsToPick.class, itemsToPick, "Name", parcel.readString());
            identityCollection.put(identity, itemsToPick);
            return itemsToPick;
        }
    }

}
