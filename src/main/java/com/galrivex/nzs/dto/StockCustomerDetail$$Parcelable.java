/*
 * Converts a StockCustomerDetail to and from an Android Parcel. The static write and read do the
 * work and share an IdentityCollection that gives each instance an integer key, so an object met
 * twice is written once and read back as one instance. The StockDetail list is handed element by
 * element to StockDetail$$Parcelable with the same collection. write and read handle five strings
 * and then the list in one fixed order, so the two must change together.
 */
package com.galrivex.nzs.dto;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class StockCustomerDetail$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.StockCustomerDetail> {

    /**
     * Each createFromParcel starts with a fresh IdentityCollection, so keys never carry over
     * between separate parcel reads.
     */
    public static final com.galrivex.nzs.dto.StockCustomerDetail$$Parcelable.Creator<StockCustomerDetail$$Parcelable> CREATOR = new Creator<StockCustomerDetail$$Parcelable>() {
        @Override
        public StockCustomerDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new StockCustomerDetail$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public StockCustomerDetail$$Parcelable[] newArray(int size) {
            return new StockCustomerDetail$$Parcelable[size];
        }
    };

    private StockCustomerDetail stockCustomerDetail$$0;

    public StockCustomerDetail$$Parcelable(StockCustomerDetail stockCustomerDetail$$2) {
        stockCustomerDetail$$0 = stockCustomerDetail$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(stockCustomerDetail$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(StockCustomerDetail stockCustomerDetail$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        // A key other than -1 means this instance was already written into this parcel, so only
        // its key is emitted.
        int identity$$0 = identityCollection$$0.getKey(stockCustomerDetail$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            // put registers the instance and returns the new key that comes before its fields.
            parcel$$4.writeInt(identityCollection$$0.put(stockCustomerDetail$$1));
            // Fields are read by name through InjectionUtil, so renaming a field in
            // StockCustomerDetail must be matched here and in read, or it fails only at runtime.
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockCustomerDetail.class, stockCustomerDetail$$1, "CustomerNumber"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockCustomerDetail.class, stockCustomerDetail$$1, "ProductCode"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockCustomerDetail.class, stockCustomerDetail$$1, "CustomerBranch"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockCustomerDetail.class, stockCustomerDetail$$1, "StockTotal"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockCustomerDetail.class, stockCustomerDetail$$1, "TotalBranches"));
            // -1 marks a null list; otherwise the size comes first, e.g. two entries write 2 then
            // two StockDetail records, and an empty list writes 0.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.StockDetail>>(), StockCustomerDetail.class, stockCustomerDetail$$1, "StockDetails") == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.StockDetail>>(), StockCustomerDetail.class, stockCustomerDetail$$1, "StockDetails").size());
                for (StockDetail stockDetail$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.galrivex.nzs.dto.StockDetail>>(), StockCustomerDetail.class, stockCustomerDetail$$1, "StockDetails")) {
                    StockDetail$$Parcelable.write(stockDetail$$0, parcel$$4, flags$$0, identityCollection$$0);
                }
            }
        }
    }

    @Override
    public StockCustomerDetail getParcel() {
        return stockCustomerDetail$$0;
    }

    public static StockCustomerDetail read(android.os.Parcel parcel$$6, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$6.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an object whose read has not finished, so meeting it again
            // is a loop and reading stops.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockCustomerDetail) identityCollection$$1.get(identity$$1);
        }
        // The empty instance is registered before its fields are read, so nested reads sharing
        // this collection can already see it.
        int key$$0 = identityCollection$$1.reserve();
        StockCustomerDetail stockCustomerDetail$$3 = new StockCustomerDetail();
        identityCollection$$1.put(key$$0, stockCustomerDetail$$3);
        // Order must match write exactly: CustomerNumber, ProductCode, CustomerBranch, StockTotal,
        // TotalBranches, then the list.
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "CustomerNumber", parcel$$6.readString());
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "ProductCode", parcel$$6.readString());
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "CustomerBranch", parcel$$6.readString());
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "StockTotal", parcel$$6.readString());
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "TotalBranches", parcel$$6.readString());
        int int$$11 = parcel$$6.readInt();
        java.util.ArrayList list$$10;
        // The -1 marker restores null, while a count of 0 yields an empty ArrayList, so null and
        // empty stay distinct after the round trip.
        if (int$$11 < 0) {
            list$$10 = null;
        } else {
            list$$10 = new java.util.ArrayList(int$$11);
            for (int int$$10 = 0; int$$10 < int$$11; int$$10++) {
                list$$10.add(StockDetail$$Parcelable.read(parcel$$6, identityCollection$$1));
            }
        }
        InjectionUtil.setField(StockCustomerDetail.class, stockCustomerDetail$$3, "StockDetails", list$$10);
        // Filing the object under the key read from the parcel lets later references with that key
        // return this same instance.
        identityCollection$$1.put(identity$$1, stockCustomerDetail$$3);
        return stockCustomerDetail$$3;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }
}
