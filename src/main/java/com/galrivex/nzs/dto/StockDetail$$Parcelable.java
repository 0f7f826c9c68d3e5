/*
 * Writes a StockDetail into an Android Parcel and rebuilds it, either on its own through CREATOR
 * and writeToParcel or as list elements for StockCustomerDetail$$Parcelable, which passes in its
 * own IdentityCollection. An instance already keyed in that collection is written as its key alone
 * and read back as the same object.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class StockDetail$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.StockDetail> {

    public static final StockDetail$$Parcelable.Creator<StockDetail$$Parcelable> CREATOR = new Creator<StockDetail$$Parcelable>() {
        @Override
        public StockDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new StockDetail$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public StockDetail$$Parcelable[] newArray(int size) {
            return new StockDetail$$Parcelable[size];
        }
    };

    private StockDetail stockDetail$$0;

    public StockDetail$$Parcelable(StockDetail stockDetail$$2) {
        stockDetail$$0 = stockDetail$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(stockDetail$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Callers nesting this inside a larger parcel must pass their shared collection so keys stay
     * consistent with the enclosing write.
     */
    public static void write(StockDetail stockDetail$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(stockDetail$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(stockDetail$$1));
            // The three public fields are read directly rather than by name, so a rename here is a
            // compile error; the order StockCount, BranchName, BranchCode must match read.
            parcel$$4.writeString(stockDetail$$1.StockCount);
            parcel$$4.writeString(stockDetail$$1.BranchName);
            parcel$$4.writeString(stockDetail$$1.BranchCode);
        }
    }

    @Override
    public StockDetail getParcel() {
        return stockDetail$$0;
    }

    public static StockDetail read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A key still reserved means this object's read has not completed, so reaching it
            // again cannot yield a finished instance.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockDetail) identityCollection$$1.get(identity$$1);
        }
        int key$$0 = identityCollection$$1.reserve();
        StockDetail stockDetail$$3 = new StockDetail();
        // Registering under the reserved key first and under the parcel's key afterwards lets both
        // lookups find this object.
        identityCollection$$1.put(key$$0, stockDetail$$3);
        stockDetail$$3.StockCount = parcel$$5.readString();
        stockDetail$$3.BranchName = parcel$$5.readString();
        stockDetail$$3.BranchCode = parcel$$5.readString();
        identityCollection$$1.put(identity$$1, stockDetail$$3);
        return stockDetail$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
