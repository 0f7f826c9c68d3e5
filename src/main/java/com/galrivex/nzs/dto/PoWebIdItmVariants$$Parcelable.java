/*
 * Wraps a PoWebIdItmVariants so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the CREATOR start a fresh IdentityCollection and call the static write and
 * read, which a containing object's wrapper can call with its own shared collection. Each record
 * is an int token, then five strings on the first appearance of an instance. The strings' order is
 * fixed by write and must be matched by read.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoWebIdItmVariants$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoWebIdItmVariants> {

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.galrivex.nzs.dto.PoWebIdItmVariants poWebIdItmVariants;

    public PoWebIdItmVariants$$Parcelable(com.galrivex.nzs.dto.PoWebIdItmVariants poWebIdItmVariants) {
        this.poWebIdItmVariants = poWebIdItmVariants;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poWebIdItmVariants, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap, where getKey is not -1, is written as its token alone.
     * Otherwise put assigns a new token and the five strings follow, so one object referenced
     * twice in a pass is written in full once.
     */
    public static void write(com.galrivex.nzs.dto.PoWebIdItmVariants poWebIdItmVariants, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapValue = identityMap.getKey(poWebIdItmVariants);
        if (mapValue != -1) {
            parcel.writeInt(mapValue);
        } else {
            parcel.writeInt(identityMap.put(poWebIdItmVariants));
            // Order on the wire is CodeOvr, Price, Size, ColourHexValue, Colour, which differs
            // from declaration order. read repeats this order exactly, and a change to one side
            // without the other shifts every following value into the wrong field.
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "CodeOvr"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Price"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Size"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "ColourHexValue"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Colour"));
        }
    }

    @Override
    public com.galrivex.nzs.dto.PoWebIdItmVariants getParcel() {
        return poWebIdItmVariants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known token returns its existing object. An unknown token builds an object and fills
     * CodeOvr through Colour in write's order.
     */
    public static com.galrivex.nzs.dto.PoWebIdItmVariants read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            // Throws when the token is known but still only reserved, because that object is still
            // being built and has no usable state yet.
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.PoWebIdItmVariants)identityMap.get(mapToken);
        } else {
            // Reserving a token and storing the empty object under it first means a nested
            // reference met during the field reads resolves to this same object.
            int reservedToken = identityMap.reserve();
            com.galrivex.nzs.dto.PoWebIdItmVariants poWebIdItmVariants = new com.galrivex.nzs.dto.PoWebIdItmVariants();
            identityMap.put(reservedToken, poWebIdItmVariants);
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "CodeOvr", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Price", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Size", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "ColourHexValue", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdItmVariants.class, poWebIdItmVariants, "Colour", parcel.readString());
            // Also maps the token taken from the parcel to the finished object for any later
            // record that repeats it.
            identityMap.put(mapToken, poWebIdItmVariants);
            return poWebIdItmVariants;
        }
    }

    /**
     * Each createFromParcel call begins with a new IdentityCollection, so tokens are never shared
     * between separate parcel reads.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable createFromParcel(Parcel parcel) {
            return new com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.PoWebIdItmVariants$$Parcelable[size];
        }
    };
}
