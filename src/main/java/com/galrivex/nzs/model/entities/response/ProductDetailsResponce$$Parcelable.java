/*
 * Lets a ProductDetailsResponce travel in an Android Parcel by writing its public fields in one
 * fixed order: success, the SlipsThatContains list, message, then ItemData. write and read share
 * an IdentityCollection that numbers each object the first time it is seen. An object met again is
 * written as just its number and read back as the same instance. Slip and item objects go to their
 * own wrappers with the same parcel and collection, so the positions they use stay in step with
 * this class. writeToParcel and CREATOR each start a new collection, so shared instances are only
 * kept within one parcel.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductDetailsResponce$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ProductDetailsResponce>
{

    private com.galrivex.nzs.model.entities.response.ProductDetailsResponce wrapped;
    /**
     * Android calls createFromParcel to rebuild the wrapper from what writeToParcel wrote;
     * newArray only allocates an array of empty slots.
     */
    public final static Parcelable.Creator<ProductDetailsResponce$$Parcelable> CREATOR = new Creator<ProductDetailsResponce$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.ProductDetailsResponce$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.galrivex.nzs.model.entities.response.ProductDetailsResponce$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.ProductDetailsResponce$$Parcelable[] newArray(int size)
        {
            return new com.galrivex.nzs.model.entities.response.ProductDetailsResponce$$Parcelable[size] ;
        }

    }
    ;

    public ProductDetailsResponce$$Parcelable(com.galrivex.nzs.model.entities.response.ProductDetailsResponce wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Zero reports that the written contents hold no file descriptors.
        return  0;
    }

    public static void write(com.galrivex.nzs.model.entities.response.ProductDetailsResponce object, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet recorded in this parcel; any other value means it
        // was written earlier, so only its number goes out and read returns the instance it
        // already built.
        int identity = identityMap.getKey(object);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // put records the object and returns its new number; that number must come before the
            // fields so read can register the instance before filling it in.
            parcel.writeInt(identityMap.put(object));
            parcel.writeString(object.success);
            // A null list is written as size -1 and an empty one as 0, so read can tell them
            // apart; for example, two slips write 2 followed by two nested slip entries.
            if (object.SlipsThatContains == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(object.SlipsThatContains.size());
                for (com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails SlipsThatContainProDetails: object.SlipsThatContains) {
                    com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails$$Parcelable.write(SlipsThatContainProDetails, parcel, flags, identityMap);
                }
            }
            parcel.writeString(object.message);
            // ItemData is written last, so read must also read it last; changing the order on one
            // side only shifts every later value onto the wrong field.
            com.galrivex.nzs.model.entities.response.ItemDataProDetails$$Parcelable.write(object.ItemData, parcel, flags, identityMap);
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.ProductDetailsResponce getParcel() {
        return wrapped;
    }

    public static com.galrivex.nzs.model.entities.response.ProductDetailsResponce read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The key is either a number already seen in this parcel or the new number that write put
        // before the fields.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A key that is reserved but has no instance yet cannot be resolved, so reading stops
            // with an exception instead of returning nothing usable.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.ProductDetailsResponce) identityMap.get(key));
        }
        // The empty instance is registered before any field is read, so nested entries that refer
        // back to it can resolve to this object.
        int reservation = identityMap.reserve();
        com.galrivex.nzs.model.entities.response.ProductDetailsResponce productDetailsResponce = new com.galrivex.nzs.model.entities.response.ProductDetailsResponce();
        identityMap.put(reservation, productDetailsResponce);
        productDetailsResponce.success = parcel.readString();
        int SlipsThatContainsSize = parcel.readInt();
        List<com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails> SlipsThatContains;
        // Any negative size, not only -1, restores null; zero restores an empty list.
        if (SlipsThatContainsSize < 0) {
            SlipsThatContains = null;
        } else {
            SlipsThatContains = new ArrayList<com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails>(SlipsThatContainsSize);
            for (int SlipsThatContainsIndex = 0; SlipsThatContainsIndex < SlipsThatContainsSize; SlipsThatContainsIndex++) {
                    SlipsThatContains.add(com.galrivex.nzs.model.entities.response.SlipsThatContainProDetails$$Parcelable.read(parcel, identityMap));
            }
        }
        productDetailsResponce.SlipsThatContains = SlipsThatContains;
        productDetailsResponce.message = parcel.readString();
        productDetailsResponce.ItemData = com.galrivex.nzs.model.entities.response.ItemDataProDetails$$Parcelable.read(parcel, identityMap);
        // Registering under the key read from the parcel lets later entries carrying that key get
        // this same instance back.
        identityMap.put(key, productDetailsResponce);
        return productDetailsResponce;
    }

}
