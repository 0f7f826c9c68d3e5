/*
 * Moves one BranchAddress through an Android Parcel as an identity key followed by its three
 * strings. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. Other wrappers also call write and read with a shared collection, so one
 * address instance is written in full only once per parcel operation. read must consume exactly
 * what write produced, in the same order.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Write and read keep the order Line1, Line2, City.
 */
public class BranchAddress$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.BranchAddress> {

    public static final BranchAddress$$Parcelable.Creator<BranchAddress$$Parcelable> CREATOR = new Creator<BranchAddress$$Parcelable>() {
        @Override
        public BranchAddress$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new BranchAddress$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public BranchAddress$$Parcelable[] newArray(int size) {
            return new BranchAddress$$Parcelable[size];
        }
    };

    private BranchAddress branchAddress$$0;

    public BranchAddress$$Parcelable(BranchAddress branchAddress$$2) {
        branchAddress$$0 = branchAddress$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(branchAddress$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * BranchList$$Parcelable and NearestLocation$$Parcelable call this directly with their own
     * collection; an address already put in that collection is written as its key alone.
     */
    public static void write(BranchAddress branchAddress$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        // A null instance has key 0 in a new IdentityCollection, so it is written as that key.
        int identity$$0 = identityCollection$$0.getKey(branchAddress$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(branchAddress$$1));
            parcel$$4.writeString(branchAddress$$1.Line1);
            parcel$$4.writeString(branchAddress$$1.Line2);
            parcel$$4.writeString(branchAddress$$1.City);
        }
    }

    @Override
    public BranchAddress getParcel() {
        return branchAddress$$0;
    }

    public static BranchAddress read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BranchAddress) identityCollection$$1.get(identity$$1);
        }
        // The instance is put under the reserved key before any field is read, so that key holds
        // the object rather than a bare reservation while the strings are read.
        int key$$0 = identityCollection$$1.reserve();
        BranchAddress branchAddress$$3 = new BranchAddress();
        identityCollection$$1.put(key$$0, branchAddress$$3);
        branchAddress$$3.Line1 = parcel$$5.readString();
        branchAddress$$3.Line2 = parcel$$5.readString();
        branchAddress$$3.City = parcel$$5.readString();
        // Mapping the key read from the stream lets a later key-only entry with the same number
        // return this instance instead of a new copy.
        identityCollection$$1.put(identity$$1, branchAddress$$3);
        return branchAddress$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
