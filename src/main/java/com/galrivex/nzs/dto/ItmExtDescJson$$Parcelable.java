/*
 * Lets an ItmExtDescJson travel inside a Parcel by writing its one Features list as a count
 * followed by that many strings, then rebuilding the list on read. The count also encodes null, so
 * a missing list and an empty list stay distinct. Instance numbering through IdentityCollection
 * works as in the other proxies: an instance seen again is written and read as its number only.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Proxy class used to serialize and deserialize instances of ItmExtDescJson
public class ItmExtDescJson$$Parcelable implements Parcelable, ParcelWrapper<ItmExtDescJson> {

    private ItmExtDescJson itmExtDescJson;

    public ItmExtDescJson$$Parcelable(ItmExtDescJson itmExtDescJson) {
        this.itmExtDescJson = itmExtDescJson;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ItmExtDescJson$$Parcelable.write(itmExtDescJson, parcel, flags, new IdentityCollection());
    }

    public static void write(ItmExtDescJson itmExtDescJson, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(itmExtDescJson);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(itmExtDescJson));
            // A null Features list is written as the count -1 with no elements, and read turns any
            // negative count back into null.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), ItmExtDescJson.class, itmExtDescJson, "Features") == null) {
                parcel.writeInt(-1);
            } else {
                // The count must come first because read sizes its loop from it. For example, the
                // list ["A","B"] writes 2, "A", "B", and an empty list writes just 0.
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), ItmExtDescJson.class, itmExtDescJson, "Features").size());
                for (java.lang.String listString : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), ItmExtDescJson.class, itmExtDescJson, "Features")) {
                    parcel.writeString(listString);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItmExtDescJson getParcel() {
        return itmExtDescJson;
    }

    public static final Parcelable.Creator<ItmExtDescJson$$Parcelable> CREATOR = new Parcelable.Creator<ItmExtDescJson$$Parcelable>() {

        @Override
        public ItmExtDescJson$$Parcelable createFromParcel(Parcel parcel) {
            return new ItmExtDescJson$$Parcelable(ItmExtDescJson$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ItmExtDescJson$$Parcelable[] newArray(int size) {
            return new ItmExtDescJson$$Parcelable[size];
        }

    };

    public static ItmExtDescJson read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // The identity number decides whether to return an instance already rebuilt or to build a
        // new one.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved number means the instance is still being filled, so a reference back
                // to it cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ItmExtDescJson) identityCollection.get(identity);
        } else {
            // The new object is registered under a reserved key before the list is read, then
            // again under the parcel's number, so later back-references get this same object.
            int key = identityCollection.reserve();
            ItmExtDescJson itmExtDescJson = new ItmExtDescJson();
            identityCollection.put(key, itmExtDescJson);
            java.util.List<java.lang.String> list1;
                int localParcelCount = parcel.readInt();
                // Only -1 is written for null, but any negative count is treated as null.
                if (localParcelCount < 0) {
                    list1 = null;
                } else {
                    // The result is an ArrayList sized to the count, whatever List type the sender
                    // held; a count of 0 gives an empty list, not null.
                    list1 = new java.util.ArrayList<java.lang.String>(localParcelCount);
                    for (int localParcelIndex = 0; localParcelIndex < localParcelCount; localParcelIndex++) {
                        list1.add(parcel.readString());
                    }
                }
            // Features is set by its name string, so renaming the field in ItmExtDescJson breaks
            // this at run time.
            InjectionUtil.setField(ItmExtDescJson.class, itmExtDescJson, "Features", list1);
            identityCollection.put(identity, itmExtDescJson);
            return itmExtDescJson;
        }
    }

}
