/*
 * Wraps a PxPayRequest so it can be passed through Android Parcels, writing each instance at most
 * once per pass by using Parceler's IdentityCollection. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read methods. Those
 * two methods must stay in step: write emits an identity int and then five strings in a fixed
 * order, and read consumes them in that same order. Fields are reached through InjectionUtil by
 * their name strings because PxPayRequest keeps them private.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PxPayRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.PxPayRequest>
{

    /**
     * Held exactly as passed to the constructor; writeToParcel serialises it and getParcel returns
     * the same reference.
     */
    private com.galrivex.nzs.model.entities.request.PxPayRequest pxPayRequest$$0;
    /**
     * Android finds this public static field by name to rebuild the wrapper. Each createFromParcel
     * call reads with a new IdentityCollection, so objects are only shared within one read, never
     * across separate reads.
     */
    public final static Parcelable.Creator<PxPayRequest$$Parcelable> CREATOR = new Creator<PxPayRequest$$Parcelable>() {


        public PxPayRequest$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new PxPayRequest$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public PxPayRequest$$Parcelable[] newArray(int size) {
            return new PxPayRequest$$Parcelable[size] ;
        }

    }
    ;

    public PxPayRequest$$Parcelable(com.galrivex.nzs.model.entities.request.PxPayRequest pxPayRequest$$2) {
        pxPayRequest$$0 = pxPayRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(pxPayRequest$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * On a repeat of the same instance within one write pass, getKey returns its existing key and
     * only that int is written, so the reader can resolve it to the object it already built. A
     * value of -1 means the instance is new; put then assigns a key, and that key is written ahead
     * of the fields.
     */
    public static void write(com.galrivex.nzs.model.entities.request.PxPayRequest pxPayRequest$$3, Parcel parcel$$6, int flags, IdentityCollection identityMap$$7) {
        int identity$$10 = identityMap$$7 .getKey(pxPayRequest$$3);
        if (identity$$10 != -1) {
            parcel$$6 .writeInt(identity$$10);
        } else {
            parcel$$6 .writeInt(identityMap$$7 .put(pxPayRequest$$3));
            // The order MerchantReference, AmountInput, ReturnUrl, EmailAddress, TransactionID
            // must match the reads in read, because Parcel values are matched by position only.
            // Since field names are plain strings here, renaming a field in PxPayRequest breaks
            // this only at run time.
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$3, "MerchantReference")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$3, "AmountInput")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$3, "ReturnUrl")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$3, "EmailAddress")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$3, "TransactionID")));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.galrivex.nzs.model.entities.request.PxPayRequest getParcel() {
        return pxPayRequest$$0;
    }

    /**
     * The leading int decides the path. A finished key returns the earlier instance. A key that is
     * still reserved means that object is mid-construction, so the method throws. An unknown key
     * builds a fresh object.
     */
    public static com.galrivex.nzs.model.entities.request.PxPayRequest read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$11 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$11)) {
            if (identityMap$$9 .isReserved(identity$$11)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.request.PxPayRequest) identityMap$$9 .get(identity$$11));
        } else {
            // The empty instance is reserved and stored before its fields are read, so that a
            // nested lookup finds an in-progress entry instead of starting another build.
            int key$$12 = identityMap$$9 .reserve();
            com.galrivex.nzs.model.entities.request.PxPayRequest pxPayRequest$$1 = new com.galrivex.nzs.model.entities.request.PxPayRequest();
            identityMap$$9 .put(key$$12, pxPayRequest$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$1, "MerchantReference", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$1, "AmountInput", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$1, "ReturnUrl", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$1, "EmailAddress", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.PxPayRequest.class, pxPayRequest$$1, "TransactionID", parcel$$8 .readString());
            // Storing the object under the key read from the parcel lets later occurrences of that
            // key in the same read return this same object.
            identityMap$$9 .put(identity$$11, pxPayRequest$$1);
            return pxPayRequest$$1;
        }
    }

}
