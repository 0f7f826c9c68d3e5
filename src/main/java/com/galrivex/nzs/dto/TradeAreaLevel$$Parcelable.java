/*
 * Moves a TradeAreaLevel through an Android Parcel. write emits an identity key and then
 * Description, Level and Code, and read consumes them in that order to refill a new instance. A
 * shared IdentityCollection records keyed instances so that one object written twice comes back as
 * one object, and each fresh writeToParcel or createFromParcel starts with an empty collection.
 */
package com.galrivex.nzs.dto;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class TradeAreaLevel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.galrivex.nzs.dto.TradeAreaLevel> {

    /**
     * Android's Parcelable contract needs this public static CREATOR; newArray only allocates an
     * empty typed array of the given size.
     */
    public static final TradeAreaLevel$$Parcelable.Creator<TradeAreaLevel$$Parcelable> CREATOR = new Creator<TradeAreaLevel$$Parcelable>() {
        @Override
        public TradeAreaLevel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new TradeAreaLevel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public TradeAreaLevel$$Parcelable[] newArray(int size) {
            return new TradeAreaLevel$$Parcelable[size];
        }
    };

    private TradeAreaLevel tradeAreaLevel$$0;

    public TradeAreaLevel$$Parcelable(TradeAreaLevel tradeAreaLevel$$2) {
        tradeAreaLevel$$0 = tradeAreaLevel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(tradeAreaLevel$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(TradeAreaLevel tradeAreaLevel$$1, android.os.Parcel parcel$$4, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(tradeAreaLevel$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            // The key returned by put comes before the fields, so read can recognize later
            // references to this instance by that number.
            parcel$$4.writeInt(identityCollection$$0.put(tradeAreaLevel$$1));
            // The field order here, Description then Level then Code, differs from the declaration
            // order in TradeAreaLevel; only the match with read matters.
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, TradeAreaLevel.class, tradeAreaLevel$$1, "Description"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, TradeAreaLevel.class, tradeAreaLevel$$1, "Level"));
            parcel$$4.writeString(InjectionUtil.getField(java.lang.String.class, TradeAreaLevel.class, tradeAreaLevel$$1, "Code"));
        }
    }

    @Override
    public TradeAreaLevel getParcel() {
        return tradeAreaLevel$$0;
    }

    public static TradeAreaLevel read(android.os.Parcel parcel$$5, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$5.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A key that is known but still reserved marks an object still being read, so the loop
            // cannot be resolved and an exception ends the read.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TradeAreaLevel) identityCollection$$1.get(identity$$1);
        }
        int key$$0 = identityCollection$$1.reserve();
        TradeAreaLevel tradeAreaLevel$$3 = new TradeAreaLevel();
        identityCollection$$1.put(key$$0, tradeAreaLevel$$3);
        InjectionUtil.setField(TradeAreaLevel.class, tradeAreaLevel$$3, "Description", parcel$$5.readString());
        InjectionUtil.setField(TradeAreaLevel.class, tradeAreaLevel$$3, "Level", parcel$$5.readString());
        InjectionUtil.setField(TradeAreaLevel.class, tradeAreaLevel$$3, "Code", parcel$$5.readString());
        // Mapping the parcel's key to the finished instance makes a later key-only entry in this
        // parcel return it.
        identityCollection$$1.put(identity$$1, tradeAreaLevel$$3);
        return tradeAreaLevel$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
