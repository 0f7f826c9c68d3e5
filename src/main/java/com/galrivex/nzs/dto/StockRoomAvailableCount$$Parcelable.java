/*
 * Carries a StockRoomAvailableCount through an Android Parcel as an identity key followed by its
 * single Records string. writeToParcel and CREATOR.createFromParcel each open a new
 * IdentityCollection and call the static write or read, which can also take a shared collection
 * when the object sits inside a larger parcel.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class StockRoomAvailableCount$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.StockRoomAvailableCount> {

    public static final StockRoomAvailableCount$$Parcelable.Creator<StockRoomAvailableCount$$Parcelable> CREATOR = new Creator<StockRoomAvailableCount$$Parcelable>() {
        @Override
        public StockRoomAvailableCount$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new StockRoomAvailableCount$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public StockRoomAvailableCount$$Parcelable[] newArray(int size) {
            return new StockRoomAvailableCount$$Parcelable[size];
        }
    };

    private StockRoomAvailableCount stockRoomAvailableCount$$0;

    public StockRoomAvailableCount$$Parcelable(StockRoomAvailableCount stockRoomAvailableCount$$2) {
        stockRoomAvailableCount$$0 = stockRoomAvailableCount$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(stockRoomAvailableCount$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(StockRoomAvailableCount stockRoomAvailableCount$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(stockRoomAvailableCount$$1);
        // When the collection already knows this instance, write emits only its key; e.g. the same
        // object placed twice in one parcel costs just a key the second time.
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            parcel$$4.writeInt(identityCollection$$0.put(stockRoomAvailableCount$$1));
            // Records is a private field fetched by name, so its name here and in read must match
            // the declaration in StockRoomAvailableCount.
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, StockRoomAvailableCount.class, stockRoomAvailableCount$$1, "Records"));
        }
    }

    @Override
    public StockRoomAvailableCount getParcel() {
        return stockRoomAvailableCount$$0;
    }

    public static StockRoomAvailableCount read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        // A known key returns the stored instance, unless it is still reserved, which signals a
        // loop and aborts with ParcelerRuntimeException.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockRoomAvailableCount) identityCollection$$1.get(identity$$1);
        }
        int key$$0 = identityCollection$$1.reserve();
        StockRoomAvailableCount stockRoomAvailableCount$$3 = new StockRoomAvailableCount();
        // The new object is bound to its reserved key before Records is read, then bound again to
        // the key from the parcel once complete.
        identityCollection$$1.put(key$$0, stockRoomAvailableCount$$3);
        InjectionUtil.setField(StockRoomAvailableCount.class, stockRoomAvailableCount$$3, "Records", parcel$$5.readString());
        identityCollection$$1.put(identity$$1, stockRoomAvailableCount$$3);
        return stockRoomAvailableCount$$3;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no file descriptors among the written values.
        return 0;
    }
}
