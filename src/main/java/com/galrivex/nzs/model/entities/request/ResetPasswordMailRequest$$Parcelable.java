/*
 * Wraps a ResetPasswordMailRequest so it can be passed through Android Parcels. writeToParcel and
 * CREATOR each start a new IdentityCollection and call the static write and read methods. For a
 * new instance these methods emit or consume an identity int followed by the single ResetKeyEmail
 * string. Because that field is private, InjectionUtil reads and sets it by its name string.
 */
package com.galrivex.nzs.model.entities.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResetPasswordMailRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest>
{

    /**
     * Held exactly as passed to the constructor; writeToParcel serialises it and getParcel hands
     * back the same reference.
     */
    private com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest resetPasswordMailRequest$$0;
    /**
     * Android locates this public static field by name. Each createFromParcel uses a fresh
     * identity map, so no object is shared between separate reads.
     */
    public final static Parcelable.Creator<ResetPasswordMailRequest$$Parcelable> CREATOR = new Creator<ResetPasswordMailRequest$$Parcelable>() {


        public ResetPasswordMailRequest$$Parcelable createFromParcel(Parcel parcel$$14) {
            return new ResetPasswordMailRequest$$Parcelable(read(parcel$$14, new IdentityCollection()));
        }

        public ResetPasswordMailRequest$$Parcelable[] newArray(int size) {
            return new ResetPasswordMailRequest$$Parcelable[size] ;
        }

    }
    ;

    public ResetPasswordMailRequest$$Parcelable(com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest resetPasswordMailRequest$$2) {
        resetPasswordMailRequest$$0 = resetPasswordMailRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(resetPasswordMailRequest$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the instance in this pass, only its key is written and the reader resolves
     * it to the earlier object. A value of -1 makes put assign a new key, which precedes the
     * field.
     */
    public static void write(com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest resetPasswordMailRequest$$3, Parcel parcel$$6, int flags, IdentityCollection identityMap$$7) {
        int identity$$10 = identityMap$$7 .getKey(resetPasswordMailRequest$$3);
        if (identity$$10 != -1) {
            parcel$$6 .writeInt(identity$$10);
        } else {
            parcel$$6 .writeInt(identityMap$$7 .put(resetPasswordMailRequest$$3));
            // The string must match the private field name in ResetPasswordMailRequest; a rename
            // there would only surface as a run-time failure.
            parcel$$6 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest.class, resetPasswordMailRequest$$3, "ResetKeyEmail")));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest getParcel() {
        return resetPasswordMailRequest$$0;
    }

    /**
     * Reads the identity int first. A finished key returns the stored instance, a reserved key
     * means the object is mid-build and throws, and an unknown key builds a new one.
     */
    public static com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$11 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$11)) {
            if (identityMap$$9 .isReserved(identity$$11)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest) identityMap$$9 .get(identity$$11));
        } else {
            // Reserving and storing the empty object before the field read marks it as under
            // construction. The final put under the parcel's key makes it available to later
            // references in this read.
            int key$$12 = identityMap$$9 .reserve();
            com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest resetPasswordMailRequest$$1 = new com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest();
            identityMap$$9 .put(key$$12, resetPasswordMailRequest$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest.class, resetPasswordMailRequest$$1, "ResetKeyEmail", parcel$$8 .readString());
            identityMap$$9 .put(identity$$11, resetPasswordMailRequest$$1);
            return resetPasswordMailRequest$$1;
        }
    }

}
