/*
 * Wraps a ResendConfirmRequest so it can be passed through Android Parcels. writeToParcel and
 * CREATOR each start a new IdentityCollection and call the static write and read methods. For a
 * new instance these methods emit or consume an identity int followed by the single ResendKeyEmail
 * string. The field is private, so InjectionUtil reaches it by its name string.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResendConfirmRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.ResendConfirmRequest>
{

    /**
     * Held as passed to the constructor; writeToParcel serialises it and getParcel returns the
     * same reference.
     */
    private com.galrivex.nzs.model.entities.request.ResendConfirmRequest resendConfirmRequest$$0;
    /**
     * Android finds this public static field by name. Each createFromParcel reads with a fresh
     * identity map, so objects are never shared across separate reads.
     */
    public final static Parcelable.Creator<ResendConfirmRequest$$Parcelable> CREATOR = new Creator<ResendConfirmRequest$$Parcelable>() {


        public ResendConfirmRequest$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new ResendConfirmRequest$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public ResendConfirmRequest$$Parcelable[] newArray(int size) {
            return new ResendConfirmRequest$$Parcelable[size] ;
        }

    }
    ;

    public ResendConfirmRequest$$Parcelable(com.galrivex.nzs.model.entities.request.ResendConfirmRequest resendConfirmRequest$$2) {
        resendConfirmRequest$$0 = resendConfirmRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(resendConfirmRequest$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * An instance already seen in this pass gets only its existing key written. Otherwise put
     * assigns a key, which is written before the field.
     */
    public static void write(com.galrivex.nzs.model.entities.request.ResendConfirmRequest resendConfirmRequest$$3, Parcel parcel$$6, int flags, IdentityCollection identityMap$$7) {
        int identity$$10 = identityMap$$7 .getKey(resendConfirmRequest$$3);
        if (identity$$10 != -1) {
            parcel$$6 .writeInt(identity$$10);
        } else {
            parcel$$6 .writeInt(identityMap$$7 .put(resendConfirmRequest$$3));
            // The name string must match the private field in ResendConfirmRequest exactly, or the
            // lookup fails at run time rather than at compile time.
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResendConfirmRequest.class, resendConfirmRequest$$3, "ResendKeyEmail")));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.galrivex.nzs.model.entities.request.ResendConfirmRequest getParcel() {
        return resendConfirmRequest$$0;
    }

    /**
     * A finished key returns the earlier instance, and a still-reserved key means a construction
     * loop, so the method throws. An unknown key builds a new object and reads its one string.
     */
    public static com.galrivex.nzs.model.entities.request.ResendConfirmRequest read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$11 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$11)) {
            if (identityMap$$9 .isReserved(identity$$11)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.request.ResendConfirmRequest) identityMap$$9 .get(identity$$11));
        } else {
            // The empty instance is reserved and stored before its field is read, then stored
            // again under the parcel's key so that later references within this read resolve to
            // it.
            int key$$12 = identityMap$$9 .reserve();
            com.galrivex.nzs.model.entities.request.ResendConfirmRequest resendConfirmRequest$$1 = new com.galrivex.nzs.model.entities.request.ResendConfirmRequest();
            identityMap$$9 .put(key$$12, resendConfirmRequest$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResendConfirmRequest.class, resendConfirmRequest$$1, "ResendKeyEmail", parcel$$8 .readString());
            identityMap$$9 .put(identity$$11, resendConfirmRequest$$1);
            return resendConfirmRequest$$1;
        }
    }

}
