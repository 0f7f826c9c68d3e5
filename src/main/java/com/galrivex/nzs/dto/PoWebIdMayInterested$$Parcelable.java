/*
 * Wraps a PoWebIdMayInterested so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the CREATOR start a fresh IdentityCollection and delegate to the static write
 * and read, and a containing wrapper can call those with a shared collection. A record is an
 * identity token, then seven strings for an instance not yet written. The seven strings follow the
 * same order as PoWebIdAlsoBought$$Parcelable uses. Their order here is independent of field
 * declaration order, and write and read must stay in step.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoWebIdMayInterested$$Parcelable implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.PoWebIdMayInterested> {

    /**
     * The instance serialised by writeToParcel and returned by getParcel.
     */
    private com.galrivex.nzs.dto.PoWebIdMayInterested poWebIdMayInterested;

    public PoWebIdMayInterested$$Parcelable(com.galrivex.nzs.dto.PoWebIdMayInterested poWebIdMayInterested) {
        this.poWebIdMayInterested = poWebIdMayInterested;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poWebIdMayInterested, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet seen in identityMap. Only then does put allocate a
     * token and the fields get written. A repeated reference writes just the earlier token, which
     * keeps identity and prevents endless recursion on a cycle.
     */
    public static void write(com.galrivex.nzs.dto.PoWebIdMayInterested poWebIdMayInterested, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapValue = identityMap.getKey(poWebIdMayInterested);
        if (mapValue != -1) {
            parcel.writeInt(mapValue);
        } else {
            parcel.writeInt(identityMap.put(poWebIdMayInterested));
            // Written as ItmPrice, ItmCode, ItmIsVariant, ItmDescription, ItmExtDesc,
            // ItmImageSmall, Stock. read takes the strings back in that order, so the two lists
            // must change together. Each field is looked up by the literal name, and a null value
            // survives the trip as null.
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmPrice"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmCode"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmIsVariant"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmDescription"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmExtDesc"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmImageSmall"));
            parcel.writeString(InjectionUtil.<String>getField(java.lang.String.class, com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "Stock"));
        }
    }

    @Override
    public com.galrivex.nzs.dto.PoWebIdMayInterested getParcel() {
        return poWebIdMayInterested;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the existing object for a known token. For a new token it builds an object and reads
     * the seven strings.
     */
    public static com.galrivex.nzs.dto.PoWebIdMayInterested read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            // Fails if the token is reserved but unfinished, since that instance is still being
            // built and returning it would expose empty fields.
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.galrivex.nzs.dto.PoWebIdMayInterested)identityMap.get(mapToken);
        } else {
            // Putting the empty object under a reserved token before reading fields lets a nested
            // reference to it during those reads get this object instead of a duplicate.
            int reservedToken = identityMap.reserve();
            com.galrivex.nzs.dto.PoWebIdMayInterested poWebIdMayInterested = new com.galrivex.nzs.dto.PoWebIdMayInterested();
            identityMap.put(reservedToken, poWebIdMayInterested);
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmPrice", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmCode", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmIsVariant", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmDescription", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmExtDesc", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "ItmImageSmall", parcel.readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.PoWebIdMayInterested.class, poWebIdMayInterested, "Stock", parcel.readString());
            // Maps the parcel's own token to the completed object for later back-references.
            identityMap.put(mapToken, poWebIdMayInterested);
            return poWebIdMayInterested;
        }
    }

    /**
     * createFromParcel starts a new IdentityCollection each time, so tokens from one parcel read
     * never resolve against another.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable>() {

        @Override
        public com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable createFromParcel(Parcel parcel) {
            return new com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.dto.PoWebIdMayInterested$$Parcelable[size];
        }
    };
}
