/*
 * Wraps a ResetPasswordWithResetKeyRequest so it can be passed through Android Parcels.
 * writeToParcel and CREATOR each start a new IdentityCollection and call the static write and read
 * methods, which must stay in step. For a new instance, write emits an identity int and then
 * Email, ResetKey, Password and ConfirmPassword in that order, and read consumes them in the same
 * order. Each private field is reached by its name string through InjectionUtil.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResetPasswordWithResetKeyRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest>
{

    /**
     * Held as passed to the constructor; writeToParcel serialises it and getParcel returns the
     * same reference.
     */
    private com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest$$0;
    /**
     * Android finds this public static field by name to rebuild the wrapper. A fresh identity map
     * per createFromParcel keeps objects from being shared across separate reads.
     */
    public final static Parcelable.Creator<ResetPasswordWithResetKeyRequest$$Parcelable> CREATOR = new Creator<ResetPasswordWithResetKeyRequest$$Parcelable>() {


        public ResetPasswordWithResetKeyRequest$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new ResetPasswordWithResetKeyRequest$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public ResetPasswordWithResetKeyRequest$$Parcelable[] newArray(int size) {
            return new ResetPasswordWithResetKeyRequest$$Parcelable[size] ;
        }

    }
    ;

    public ResetPasswordWithResetKeyRequest$$Parcelable(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest$$2) {
        resetPasswordWithResetKeyRequest$$0 = resetPasswordWithResetKeyRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(resetPasswordWithResetKeyRequest$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in the current pass, so only the
     * key is written. Otherwise put assigns a key, which goes out ahead of the four fields.
     */
    public static void write(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest$$3, Parcel parcel$$6, int flags, IdentityCollection identityMap$$7) {
        int identity$$10 = identityMap$$7 .getKey(resetPasswordWithResetKeyRequest$$3);
        if (identity$$10 != -1) {
            parcel$$6 .writeInt(identity$$10);
        } else {
            parcel$$6 .writeInt(identityMap$$7 .put(resetPasswordWithResetKeyRequest$$3));
            // The field order here must match the four setField calls in read, since Parcel values
            // are matched only by position. The name strings must match the private fields, or the
            // lookup fails only at run time.
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$3, "Email")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$3, "ResetKey")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$3, "Password")));
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$3, "ConfirmPassword")));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest getParcel() {
        return resetPasswordWithResetKeyRequest$$0;
    }

    /**
     * Reads the identity int first. A finished key returns the earlier instance, a reserved key
     * signals a construction loop and throws, and an unknown key builds a fresh object.
     */
    public static com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$11 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$11)) {
            if (identityMap$$9 .isReserved(identity$$11)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest) identityMap$$9 .get(identity$$11));
        } else {
            // The empty instance is reserved and stored before the four field reads, so a lookup
            // during construction sees it as in progress.
            int key$$12 = identityMap$$9 .reserve();
            com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest$$1 = new com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest();
            identityMap$$9 .put(key$$12, resetPasswordWithResetKeyRequest$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$1, "Email", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$1, "ResetKey", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$1, "Password", parcel$$8 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest.class, resetPasswordWithResetKeyRequest$$1, "ConfirmPassword", parcel$$8 .readString());
            // Storing the object under the parcel's key lets later references to that key within
            // this read return the same object.
            identityMap$$9 .put(identity$$11, resetPasswordWithResetKeyRequest$$1);
            return resetPasswordWithResetKeyRequest$$1;
        }
    }

}
