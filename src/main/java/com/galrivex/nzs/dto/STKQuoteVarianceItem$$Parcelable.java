/*
 * Copies an STKQuoteVarianceItem into an Android Parcel and back: a leading identity int, then the
 * stock room, the count number and the main flag. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two must keep the same field
 * order, because the parcel carries no field names.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class STKQuoteVarianceItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.STKQuoteVarianceItem>
{

    private com.galrivex.nzs.dto.STKQuoteVarianceItem stKQuoteVarianceItem$$0;
    public final static Parcelable.Creator<STKQuoteVarianceItem$$Parcelable> CREATOR = new Creator<STKQuoteVarianceItem$$Parcelable>() {


        public STKQuoteVarianceItem$$Parcelable createFromParcel(Parcel parcel$$22) {
            // A new identity map per unparcel keeps ids local to this one record.
            return new STKQuoteVarianceItem$$Parcelable(read(parcel$$22, new IdentityCollection()));
        }

        public STKQuoteVarianceItem$$Parcelable[] newArray(int size) {
            return new STKQuoteVarianceItem$$Parcelable[size] ;
        }

    }
    ;

    public STKQuoteVarianceItem$$Parcelable(com.galrivex.nzs.dto.STKQuoteVarianceItem stKQuoteVarianceItem$$2) {
        stKQuoteVarianceItem$$0 = stKQuoteVarianceItem$$2;
    }

    public void writeToParcel(Parcel parcel$$23, int flags) {
        write(stKQuoteVarianceItem$$0, parcel$$23, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.STKQuoteVarianceItem stKQuoteVarianceItem$$3, Parcel parcel$$24, int flags$$0, IdentityCollection identityCollection$$1) {
        // -1 means this object has not been written in the current pass; a known object is written
        // as its id only, and read returns the already built instance for it.
        int identity$$0 = identityCollection$$1 .getKey(stKQuoteVarianceItem$$3);
        if (identity$$0 != (-1)) {
            parcel$$24 .writeInt(identity$$0);
        }
         else {
            identity$$0 = identityCollection$$1 .put(stKQuoteVarianceItem$$3);
            parcel$$24 .writeInt(identity$$0);
            // The private fields are read by name through InjectionUtil; Parcel.writeString also
            // accepts null, so null strings come back as null.
            parcel$$24 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$3, "stockRoom"));
            parcel$$24 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$3, "countNumber"));
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel$$24 .writeInt((InjectionUtil.<Boolean> getField(boolean.class, com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$3, "isMainSTK") ?1 : 0));
        }
    }

    public com.galrivex.nzs.dto.STKQuoteVarianceItem getParcel() {
        return stKQuoteVarianceItem$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads id, stockRoom, countNumber and the flag in the same order write produced them.
     */
    public static com.galrivex.nzs.dto.STKQuoteVarianceItem read(Parcel parcel$$26, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$26 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            // A reserved id belongs to an instance still being built earlier in this read, so
            // deserialization stops with this exception.
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.STKQuoteVarianceItem) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The instance is created with the no-argument constructor and stored under a
            // reservation before any field is read.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.STKQuoteVarianceItem stKQuoteVarianceItem$$4 = new com.galrivex.nzs.dto.STKQuoteVarianceItem();
            identityCollection$$3 .put(reservation$$0, stKQuoteVarianceItem$$4);
            InjectionUtil.setField(com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$4, "stockRoom", parcel$$26 .readString());
            InjectionUtil.setField(com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$4, "countNumber", parcel$$26 .readString());
            // Only the value 1 becomes true; any other int reads as false.
            InjectionUtil.setField(com.galrivex.nzs.dto.STKQuoteVarianceItem.class, stKQuoteVarianceItem$$4, "isMainSTK", ((boolean)(parcel$$26 .readInt() == 1?true : false)));
            // Storing under the parcel id lets later references to that id return this object.
            identityCollection$$3 .put(identity$$1, stKQuoteVarianceItem$$4);
            return stKQuoteVarianceItem$$4;
        }
    }

}
