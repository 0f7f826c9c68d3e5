/*
 * Carries an Outstanding, including its list of PoOutstandingItems, across an Android Parcel by
 * writing fields in a fixed order through InjectionUtil reflection. The order is internalText,
 * SupName, PoNumber, the Items list, then externalText, and read consumes them the same way. Items
 * are handed to PoOutstandingItems$$Parcelable with the same IdentityCollection. That way an item
 * that appears more than once is written once, and it reads back as one shared object.
 * writeToParcel and the CREATOR each start a new collection, and the static write and read do the
 * work.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Outstanding$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.Outstanding> {

    private com.galrivex.nzs.dto.Outstanding outstanding$$0;

    public Outstanding$$Parcelable(com.galrivex.nzs.dto.Outstanding outstanding$$2) {
        outstanding$$0 = outstanding$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(outstanding$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.Outstanding outstanding$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this Outstanding is new to the collection; otherwise only its key is written
        // and nothing else.
        int identity$$0 = identityMap$$0.getKey(outstanding$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(outstanding$$1));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "internalText"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "SupName"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "PoNumber"));
        // A null list is written as the count -1, so read can tell it apart from an empty list,
        // which is written as 0.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoOutstandingItems>>(), com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "Items") == null) {
            parcel$$1.writeInt(-1);
        } else {
            // The size precedes the items. For two items, the parcel holds 2 followed by two item
            // records, each possibly just a key if that item was written earlier.
            parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoOutstandingItems>>(), com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "Items").size());
            for (com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoOutstandingItems>>(), com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "Items")) {
                // Passing the shared identity map lets repeated items, or items met elsewhere in
                // the same parcel, be written by key only.
                com.galrivex.nzs.dto.PoOutstandingItems$$Parcelable.write(poOutstandingItems$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
        // externalText comes after the list, so read can only reach it once every item record has
        // been consumed.
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.dto.Outstanding.class, outstanding$$1, "externalText"));
    }

    @Override
    public com.galrivex.nzs.dto.Outstanding getParcel() {
        return outstanding$$0;
    }

    public static com.galrivex.nzs.dto.Outstanding read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key marks an object still under construction; seeing it again is a loop
            // that cannot be rebuilt, so read throws.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.Outstanding) identityMap$$1.get(identity$$1);
        }
        // The bare instance is reserved and stored before its fields are read, keeping key
        // allocation in step with the writer's order.
        int key$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.Outstanding outstanding$$3 = new com.galrivex.nzs.dto.Outstanding();
        identityMap$$1.put(key$$0, outstanding$$3);
        InjectionUtil.setField(com.galrivex.nzs.dto.Outstanding.class, outstanding$$3, "internalText", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.Outstanding.class, outstanding$$3, "SupName", parcel$$2.readString());
        InjectionUtil.setField(com.galrivex.nzs.dto.Outstanding.class, outstanding$$3, "PoNumber", parcel$$2.readString());
        int int$$0 = parcel$$2.readInt();
        java.util.List list$$3 = null;
        // Any negative count, which write only produces as -1, restores a null list; 0 yields an
        // empty ArrayList.
        if (int$$0 < 0) {
            list$$3 = null;
        } else {
            // The list is sized up front from the count, and each element is read in turn with the
            // same identity map, so shared items come back as the same objects.
            java.util.List list$$2 = new java.util.ArrayList(int$$0);
            int count$$0 = 0;
            for (; count$$0 < int$$0; count$$0++) {
                com.galrivex.nzs.dto.PoOutstandingItems poOutstandingItems$$2 = com.galrivex.nzs.dto.PoOutstandingItems$$Parcelable.read(parcel$$2, identityMap$$1);
                list$$2.add(poOutstandingItems$$2);
            }
            list$$3 = list$$2;
        }
        InjectionUtil.setField(com.galrivex.nzs.dto.Outstanding.class, outstanding$$3, "Items", list$$3);
        // externalText is read after the list, matching its last place in write.
        InjectionUtil.setField(com.galrivex.nzs.dto.Outstanding.class, outstanding$$3, "externalText", parcel$$2.readString());
        // Filed under the key read from the parcel so later references by key resolve to this
        // instance.
        identityMap$$1.put(identity$$1, outstanding$$3);
        return outstanding$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.Outstanding$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.Outstanding$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.Outstanding$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.galrivex.nzs.dto.Outstanding$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.Outstanding$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.Outstanding$$Parcelable[size];
        }
    };

}
