/*
 * Copies a SignatureStatus, whose only field is a Status string, into an Android Parcel and back.
 * Each record is an identity int followed by the string. A repeat of an object already written in
 * the same pass is just its id. writeToParcel and the CREATOR start a fresh IdentityCollection,
 * while the static write and read take one from the caller.
 */
package com.galrivex.nzs.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignatureStatus$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.dto.SignatureStatus>
{

    private com.galrivex.nzs.dto.SignatureStatus signatureStatus$$0;
    public final static Parcelable.Creator<SignatureStatus$$Parcelable> CREATOR = new Creator<SignatureStatus$$Parcelable>() {


        public SignatureStatus$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each unparcel gets a fresh identity map, so ids resolve only within this record.
            return new SignatureStatus$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public SignatureStatus$$Parcelable[] newArray(int size) {
            return new SignatureStatus$$Parcelable[size] ;
        }

    }
    ;

    public SignatureStatus$$Parcelable(com.galrivex.nzs.dto.SignatureStatus signatureStatus$$2) {
        signatureStatus$$0 = signatureStatus$$2;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(signatureStatus$$0, parcel$$5, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.dto.SignatureStatus signatureStatus$$3, Parcel parcel$$6, int flags$$0, IdentityCollection identityCollection$$1) {
        // getKey returns -1 for an unseen object; otherwise only the id is written, and read maps
        // it back to the same instance.
        int identity$$0 = identityCollection$$1 .getKey(signatureStatus$$3);
        if (identity$$0 != (-1)) {
            parcel$$6 .writeInt(identity$$0);
        }
         else {
            identity$$0 = identityCollection$$1 .put(signatureStatus$$3);
            parcel$$6 .writeInt(identity$$0);
            // The field name "Status" must match the declared field exactly, because it is looked
            // up by name at run time.
            parcel$$6 .writeString(InjectionUtil.<String> getField(String.class, com.galrivex.nzs.dto.SignatureStatus.class, signatureStatus$$3, "Status"));
        }
    }

    public com.galrivex.nzs.dto.SignatureStatus getParcel() {
        return signatureStatus$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the id, then the Status string if the id is new.
     */
    public static com.galrivex.nzs.dto.SignatureStatus read(Parcel parcel$$8, IdentityCollection identityCollection$$3) {
        int identity$$1 = parcel$$8 .readInt();
        if (identityCollection$$3 .containsKey(identity$$1)) {
            if (identityCollection$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.dto.SignatureStatus) identityCollection$$3 .get(identity$$1));
        }
         else {
            // The object is stored under a reservation before its field is read; meeting that
            // reserved id again during the same read throws.
            int reservation$$0 = identityCollection$$3 .reserve();
            com.galrivex.nzs.dto.SignatureStatus signatureStatus$$4 = new com.galrivex.nzs.dto.SignatureStatus();
            identityCollection$$3 .put(reservation$$0, signatureStatus$$4);
            InjectionUtil.setField(com.galrivex.nzs.dto.SignatureStatus.class, signatureStatus$$4, "Status", parcel$$8 .readString());
            // Storing under the parcel id lets later references to the id return this instance.
            identityCollection$$3 .put(identity$$1, signatureStatus$$4);
            return signatureStatus$$4;
        }
    }

}
