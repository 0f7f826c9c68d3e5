/*
 * Writes a BranchList to a Parcel as an identity key, six strings and then its nested address, and
 * rebuilds it in the same order. BranchAddress$$Parcelable's static write and read handle the
 * address with the same IdentityCollection, so the keys for the item and its address come from one
 * numbering. writeToParcel and the CREATOR each begin with a new collection, so instance sharing
 * holds only within one parcel operation.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Write and read keep the order Name, Code, Description, Telephone, Latitude, Longitude, Address.
 */
public class BranchList$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.BranchList> {

    public static final BranchList$$Parcelable.Creator<BranchList$$Parcelable> CREATOR = new Creator<BranchList$$Parcelable>() {
        @Override
        public BranchList$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new BranchList$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public BranchList$$Parcelable[] newArray(int size) {
            return new BranchList$$Parcelable[size];
        }
    };

    private BranchList branchList$$0;

    public BranchList$$Parcelable(BranchList branchList$$2) {
        branchList$$0 = branchList$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(branchList$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BranchList branchList$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        // A null instance has key 0 in a new IdentityCollection, so it is written as that key.
        int identity$$0 = identityCollection$$0.getKey(branchList$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(branchList$$1));
            parcel$$4.writeString(branchList$$1.Name);
            parcel$$4.writeString(branchList$$1.Code);
            parcel$$4.writeString(branchList$$1.Description);
            parcel$$4.writeString(branchList$$1.Telephone);
            // Latitude and Longitude travel as strings exactly as stored; nothing here parses
            // them.
            parcel$$4.writeString(branchList$$1.Latitude);
            parcel$$4.writeString(branchList$$1.Longitude);
            // Passing the same collection and flags keeps one key numbering: an address not yet in
            // the collection gets its own key there, and one already present is written as that
            // key only.
            BranchAddress$$Parcelable.write(branchList$$1.Address, parcel$$4, flags$$0, identityCollection$$0);
        }
    }

    @Override
    public BranchList getParcel() {
        return branchList$$0;
    }

    public static BranchList read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BranchList) identityCollection$$1.get(identity$$1);
        }
        // Filling the reserved key before reading fields means the nested address read below sees
        // a stored object, not an open reservation.
        int key$$0 = identityCollection$$1.reserve();
        BranchList branchList$$3 = new BranchList();
        identityCollection$$1.put(key$$0, branchList$$3);
        branchList$$3.Name = parcel$$5.readString();
        branchList$$3.Code = parcel$$5.readString();
        branchList$$3.Description = parcel$$5.readString();
        branchList$$3.Telephone = parcel$$5.readString();
        branchList$$3.Latitude = parcel$$5.readString();
        branchList$$3.Longitude = parcel$$5.readString();
        // This must come after the six strings because write emits the address last; reading it
        // earlier would treat string data as the address's key.
        branchList$$3.Address = BranchAddress$$Parcelable.read(parcel$$5, identityCollection$$1);
        identityCollection$$1.put(identity$$1, branchList$$3);
        return branchList$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
