/*
 * Lets an ItmVariant travel inside a Parcel by writing its eight public string fields and its
 * boolean in a fixed order and reading them back in that order. Unlike proxies that reach private
 * fields by name, this one assigns the public fields directly. Instance numbering through a fresh
 * IdentityCollection per top-level write or read makes an instance that appears twice come back as
 * one object.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Proxy class used to serialize and deserialize instances of ItmVariant
public class ItmVariant$$Parcelable implements Parcelable, ParcelWrapper<ItmVariant> {

    private ItmVariant itmVariant;

    public ItmVariant$$Parcelable(ItmVariant itmVariant) {
        this.itmVariant = itmVariant;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ItmVariant$$Parcelable.write(itmVariant, parcel, flags, new IdentityCollection());
    }

    public static void write(ItmVariant itmVariant, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means the instance is new to this collection; otherwise only its earlier
        // number is written.
        int identity = identityCollection.getKey(itmVariant);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The field order here must match read exactly. Because the fields are used directly,
            // a renamed field fails to compile here rather than at run time.
            parcel.writeInt(identityCollection.put(itmVariant));
            parcel.writeString(itmVariant.Bin2);
            parcel.writeString(itmVariant.CodeOvr);
            parcel.writeString(itmVariant.Price);
            parcel.writeString(itmVariant.Bin1);
            parcel.writeString(itmVariant.Size);
            parcel.writeString(itmVariant.ColourHexValue);
            // isSelected goes out as 1 for true and 0 for false.
            parcel.writeInt(itmVariant.isSelected ? 1 : 0);
            parcel.writeString(itmVariant.VariantWebId);
            parcel.writeString(itmVariant.Colour);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItmVariant getParcel() {
        return itmVariant;
    }

    public static final Parcelable.Creator<ItmVariant$$Parcelable> CREATOR = new Parcelable.Creator<ItmVariant$$Parcelable>() {

        @Override
        public ItmVariant$$Parcelable createFromParcel(Parcel parcel) {
            return new ItmVariant$$Parcelable(ItmVariant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ItmVariant$$Parcelable[] newArray(int size) {
            return new ItmVariant$$Parcelable[size];
        }

    };

    public static ItmVariant read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is the instance number written by write.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ItmVariant) identityCollection.get(identity);
        } else {
            // Registering the empty object under a reserved key first lets a reference back to it
            // resolve. Putting it under the parcel's number afterwards serves later
            // back-references.
            int key = identityCollection.reserve();
            ItmVariant itmVariant = new ItmVariant();
            identityCollection.put(key, itmVariant);
            itmVariant.Bin2 = parcel.readString();
            itmVariant.CodeOvr = parcel.readString();
            itmVariant.Price = parcel.readString();
            itmVariant.Bin1 = parcel.readString();
            itmVariant.Size = parcel.readString();
            itmVariant.ColourHexValue = parcel.readString();
            // Only 1 reads as true; 0 or any other value gives false.
            itmVariant.isSelected = parcel.readInt() == 1;
            itmVariant.VariantWebId = parcel.readString();
            itmVariant.Colour = parcel.readString();
            identityCollection.put(identity, itmVariant);
            return itmVariant;
        }
    }

}
