/*
 * Writes a NearestLocation to an Android Parcel as an identity key, three strings and a nested
 * BranchAddress, and read rebuilds it in that order. BranchAddress$$Parcelable's static methods
 * handle the address with the same IdentityCollection, so a single numbering covers both objects.
 * writeToParcel and the CREATOR each create a new collection, so repeat detection spans only one
 * parcel operation.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Write and read keep the order Name, Code, ModifiedName, Address.
 */
public class NearestLocation$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.NearestLocation> {

    public static final NearestLocation$$Parcelable.Creator<NearestLocation$$Parcelable> CREATOR = new Creator<NearestLocation$$Parcelable>() {
        @Override
        public NearestLocation$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new NearestLocation$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public NearestLocation$$Parcelable[] newArray(int size) {
            return new NearestLocation$$Parcelable[size];
        }
    };

    private NearestLocation nearestLocation$$0;

    public NearestLocation$$Parcelable(NearestLocation nearestLocation$$2) {
        nearestLocation$$0 = nearestLocation$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(nearestLocation$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * A caller that shares one collection across several locations gets each shared address
     * written in full once and as a key afterwards.
     */
    public static void write(NearestLocation nearestLocation$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        // A null instance has key 0 in a new IdentityCollection, so it is written as that key.
        int identity$$0 = identityCollection$$0.getKey(nearestLocation$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(nearestLocation$$1));
            parcel$$4.writeString(nearestLocation$$1.Name);
            parcel$$4.writeString(nearestLocation$$1.Code);
            parcel$$4.writeString(nearestLocation$$1.ModifiedName);
            // The address is written last and read last; its own key and strings follow
            // ModifiedName directly in the parcel.
            BranchAddress$$Parcelable.write(nearestLocation$$1.Address, parcel$$4, flags$$0, identityCollection$$0);
        }
    }

    @Override
    public NearestLocation getParcel() {
        return nearestLocation$$0;
    }

    public static NearestLocation read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NearestLocation) identityCollection$$1.get(identity$$1);
        }
        // The instance is put under the reserved key at once, so the nested address read sees a
        // stored object, not a reservation.
        int key$$0 = identityCollection$$1.reserve();
        NearestLocation nearestLocation$$3 = new NearestLocation();
        identityCollection$$1.put(key$$0, nearestLocation$$3);
        nearestLocation$$3.Name = parcel$$5.readString();
        nearestLocation$$3.Code = parcel$$5.readString();
        nearestLocation$$3.ModifiedName = parcel$$5.readString();
        // The shared collection means an address key written earlier in the same parcel returns
        // the address already rebuilt.
        nearestLocation$$3.Address = BranchAddress$$Parcelable.read(parcel$$5, identityCollection$$1);
        // Only now is the key read from the parcel mapped, so later key-only entries for this
        // location find it.
        identityCollection$$1.put(identity$$1, nearestLocation$$3);
        return nearestLocation$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
