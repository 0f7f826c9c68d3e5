/*
 * Wraps a PoWebIdAlsoBought so it can be written to an Android Parcel and rebuilt from one. The
 * instance methods only start a fresh IdentityCollection and delegate to the static write and
 * read, which nested callers can drive with a shared collection instead. A record is an identity
 * token, followed on first sight by seven strings. The order of those strings is set here rather
 * than by PoWebIdAlsoBought's field declarations, and read must mirror write's order one to one.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoWebIdAlsoBought$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoWebIdAlsoBought> {

    /**
     * The instance that writeToParcel serialises and getParcel returns.
     */
    private com.galrivex.nzs.dto.PoWebIdAlsoBought poWebIdAlsoBought;

    public PoWebIdAlsoBought$$Parcelable(com.galrivex.nzs.dto.PoWebIdAlsoBought poWebIdAlsoBought) {
        this.poWebIdAlsoBought = poWebIdAlsoBought;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poWebIdAlsoBought, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits either a back-reference token or a full record. getKey gives -1 for an instance not
     * yet in identityMap, and put then hands out a new token. For example, writing the same object
     * twice with one collection produces a token with seven strings, then that same token alone.
     */
    public static void write(com.galrivex.nzs.dto.PoWebIdAlsoBought poWebIdAlsoBought, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapValue = identityMap.getKey(poWebIdAlsoBought);
        if (mapValue != -1) {
            parcel.writeInt(mapValue);
        } else {
            parcel.writeInt(identityMap.put(poWebIdAlsoBought));
            // The seven strings go out as ItmPrice, ItmCode, ItmIsVariant, ItmDescription,
            // ItmExtDesc, ItmImageSmall and Stock, which is not declaration order. Reordering,
            // adding or dropping one here needs the same change in read, or every later string
            // lands in the wrong field. Fields are looked up by these literal names.
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmPrice"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmCode"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmIsVariant"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmDescription"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmExtDesc"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmImageSmall"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "Stock"));
        }
    }

    @Override
    public com.galrivex.nzs.dto.PoWebIdAlsoBought getParcel() {
        return poWebIdAlsoBought;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A token already present yields the object built earlier. A new token yields a fresh instance
     * filled from the next seven strings.
     */
    public static com.galrivex.nzs.dto.PoWebIdAlsoBought read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            // A reserved token with no finished object behind it means reading has looped back
            // into an instance still being built, so it throws rather than return a half-built
            // object.
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.PoWebIdAlsoBought)identityMap.get(mapToken);
        } else {
            // The token is reserved and the empty object stored under it before any field is read,
            // so anything read meanwhile that refers back to it gets this same object.
            int reservedToken = identityMap.reserve();
            com.galrivex.nzs.dto.PoWebIdAlsoBought poWebIdAlsoBought = new com.galrivex.nzs.dto.PoWebIdAlsoBought();
            identityMap.put(reservedToken, poWebIdAlsoBought);
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmPrice", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmCode", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmIsVariant", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmDescription", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmExtDesc", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "ItmImageSmall", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdAlsoBought.class, poWebIdAlsoBought, "Stock", parcel.readString());
            // Records the finished object under the token from the parcel as well, so later
            // repeats of that token map to it.
            identityMap.put(mapToken, poWebIdAlsoBought);
            return poWebIdAlsoBought;
        }
    }

    /**
     * A new IdentityCollection per createFromParcel keeps tokens scoped to a single parcel read.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable createFromParcel(Parcel parcel) {
            return new com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of nulls of the requested size.
        @Override
        public com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.PoWebIdAlsoBought$$Parcelable[size];
        }
    };
}
