/*
 * Turns a DgDataProDetails, which is a pair of strings, into an Android Parcel and rebuilds it
 * through CREATOR. Unlike the response wrappers, it reads and writes the public fields directly,
 * DGclass then unNo. Those come after an identity key from an IdentityCollection shared over one
 * pass, so an instance reached twice is written only once.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DgDataProDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.DgDataProDetails>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.galrivex.nzs.model.entities.response.DgDataProDetails DgDataProDetails$$0;

    public DgDataProDetails$$Parcelable(com.galrivex.nzs.model.entities.response.DgDataProDetails dgDataProDetails$$2) {
        DgDataProDetails$$0 = dgDataProDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(DgDataProDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.DgDataProDetails dgDataProDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // A result of -1 means the object is not yet written in this pass. Any other key means
        // only the key is written.
        int identity$$0 = identityCollection$$0 .getKey(dgDataProDetails$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            int int$$0 = identityCollection$$0 .put(dgDataProDetails$$1);
            parcel$$1 .writeInt(int$$0);
            // DGclass comes before unNo. read must take the two strings in the same order or the
            // values swap.
            parcel$$1 .writeString(dgDataProDetails$$1.DGclass);
            parcel$$1 .writeString(dgDataProDetails$$1.unNo);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.galrivex.nzs.model.entities.response.DgDataProDetails getParcel() {
        return DgDataProDetails$$0;
    }

    public static com.galrivex.nzs.model.entities.response.DgDataProDetails read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key returns the instance already rebuilt in this read. A key that is still
        // reserved means that object is unfinished, so reading aborts.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection$$1 .get(identity$$1);
        }
        // The slot is taken before the strings are read, and the instance is stored again under
        // the parcel's key at the end.
        int reservation$$0 = identityCollection$$1 .reserve();
        com.galrivex.nzs.model.entities.response.DgDataProDetails dgDataProDetails$$3 = new com.galrivex.nzs.model.entities.response.DgDataProDetails();
        identityCollection$$1 .put(reservation$$0, dgDataProDetails$$3);
        dgDataProDetails$$3.DGclass = parcel$$2 .readString();
        dgDataProDetails$$3.unNo = parcel$$2 .readString();
        identityCollection$$1 .put(identity$$1, dgDataProDetails$$3);
        return dgDataProDetails$$3;
    }

    public final static Creator<DgDataProDetails$$Parcelable>CREATOR = new Creator<DgDataProDetails$$Parcelable>() {


        @Override
        public DgDataProDetails$$Parcelable[] newArray(int size) {
            return new DgDataProDetails$$Parcelable [size] ;
        }

        @Override
        public DgDataProDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh IdentityCollection for each rebuild matches writeToParcel.
            return new DgDataProDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
