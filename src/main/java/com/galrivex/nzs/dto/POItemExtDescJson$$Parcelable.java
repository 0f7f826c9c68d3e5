/*
 * Carries a POItemExtDescJson across an Android Parcel: a list of feature strings followed by a
 * list of POTechnicalSpecifications, each preceded by its count. Features are plain strings
 * written inline. Specifications go through POTechnicalSpecifications$$Parcelable with the shared
 * IdentityCollection, so a repeated specification is stored once. writeToParcel and the CREATOR
 * each start a new collection before calling the static write and read, and read must consume the
 * two lists in the same order.
 */
package com.galrivex.nzs.dto;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POItemExtDescJson$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.POItemExtDescJson> {

    private com.galrivex.nzs.dto.POItemExtDescJson pOItemExtDescJson$$0;

    public POItemExtDescJson$$Parcelable(com.galrivex.nzs.dto.POItemExtDescJson pOItemExtDescJson$$2) {
        pOItemExtDescJson$$0 = pOItemExtDescJson$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(pOItemExtDescJson$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.POItemExtDescJson pOItemExtDescJson$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this object has not been written in this pass; any other key is written alone
        // and stands for the earlier record.
        int identity$$0 = identityMap$$0.getKey(pOItemExtDescJson$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(pOItemExtDescJson$$1));
        // A null Features list is written as -1 and an empty one as 0, so the two stay distinct
        // after reading.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "Features") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "Features").size());
            for (String string$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<String>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "Features")) {
                // Strings are written as values, not by identity, so equal strings are each stored
                // in full.
                parcel$$1.writeString(string$$0);
            }
        }
        // The second list follows the first using the same rule: -1 for null, otherwise the size
        // and then each element.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.POTechnicalSpecifications>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "TechnicalSpecifications") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.POTechnicalSpecifications>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "TechnicalSpecifications").size());
            for (com.galrivex.nzs.dto.POTechnicalSpecifications pOTechnicalSpecifications$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.POTechnicalSpecifications>>(), com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$1, "TechnicalSpecifications")) {
                // Sharing identityMap$$0 means a specification that appears twice, here or
                // elsewhere in the same parcel, is written once and then referenced by key.
                com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable.write(pOTechnicalSpecifications$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
    }

    @Override
    public com.galrivex.nzs.dto.POItemExtDescJson getParcel() {
        return pOItemExtDescJson$$0;
    }

    public static com.galrivex.nzs.dto.POItemExtDescJson read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                // Meeting a key still marked reserved means a loop through an unfinished object,
                // which this reader cannot resolve, so it throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.POItemExtDescJson) identityMap$$1.get(identity$$1);
        }
        // Reserving and storing the empty instance before reading any list keeps key numbering in
        // step with the writer.
        int key$$0 = identityMap$$1.reserve();
        com.galrivex.nzs.dto.POItemExtDescJson pOItemExtDescJson$$3 = new com.galrivex.nzs.dto.POItemExtDescJson();
        identityMap$$1.put(key$$0, pOItemExtDescJson$$3);
        int int$$0 = parcel$$2.readInt();
        // Declared early and left null until the second count is read; list$$2 holds Features in
        // the meantime.
        java.util.List list$$3 = null;
        java.util.List list$$2;
        // A negative count restores null. A count of 3, for example, creates an ArrayList of
        // capacity 3 and reads three strings.
        if (int$$0 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList(int$$0);
            int count$$0 = 0;
            for (; count$$0 < int$$0; count$$0++) {
                String string$$1 = parcel$$2.readString();
                list$$2.add(string$$1);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$3, "Features", list$$2);
        // Read only after all feature strings are consumed; reading it earlier would take a
        // string's bytes as the count.
        int int$$1 = parcel$$2.readInt();
        if (int$$1 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList(int$$1);
            int count$$1 = 0;
            for (; count$$1 < int$$1; count$$1++) {
                // Each element is rebuilt with the shared identity map, so a repeated key yields
                // the same specification object as before.
                com.galrivex.nzs.dto.POTechnicalSpecifications pOTechnicalSpecifications$$2 = com.galrivex.nzs.dto.POTechnicalSpecifications$$Parcelable.read(parcel$$2, identityMap$$1);
                list$$3.add(pOTechnicalSpecifications$$2);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.dto.POItemExtDescJson.class, pOItemExtDescJson$$3, "TechnicalSpecifications", list$$3);
        // Stored under the key from the parcel so later key-only references resolve to this
        // object.
        identityMap$$1.put(identity$$1, pOItemExtDescJson$$3);
        return pOItemExtDescJson$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable> CREATOR = new Creator<com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable>() {
        @Override
        public com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.POItemExtDescJson$$Parcelable[size];
        }
    };

}
