/*
 * Turns a DGDetailsResponse into an Android Parcel and rebuilds it, so the response can be passed
 * through Android's Parcel mechanism via CREATOR. write and read walk the same fixed sequence: an
 * identity key, the three own strings, the DGDetails list, and then the inherited
 * BaseServerResponse fields, with ModelState in the middle of them. One IdentityCollection is
 * shared across each pass, so an object reached twice is written once and referred to by key
 * afterwards. Nested DGDetails and ModelStateClass values go through their own wrappers with that
 * same collection.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DGDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.DGDetailsResponse>
{

    /**
     * The wrapped instance. The constructor sets it, writeToParcel writes it out and getParcel
     * hands it back.
     */
    private com.galrivex.nzs.model.entities.response.DGDetailsResponse DGDetailsResponse$$0;

    public DGDetailsResponse$$Parcelable(com.galrivex.nzs.model.entities.response.DGDetailsResponse dGDetailsResponse$$2) {
        DGDetailsResponse$$0 = dGDetailsResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so key sharing only covers the
        // objects reached from this one response.
        write(DGDetailsResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.DGDetailsResponse dGDetailsResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an object not yet written in this pass. Any other value means the
        // object is already in the parcel, so only its key is written and its fields are skipped.
        int identity$$0 = identityCollection$$0 .getKey(dGDetailsResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The object is registered before its fields are written. A nested value that points
            // back to it is then written as this key rather than walked again.
            int int$$0 = identityCollection$$0 .put(dGDetailsResponse$$1);
            parcel$$1 .writeInt(int$$0);
            // The fields are private, so they are read by name through InjectionUtil. Each string
            // must match a field in DGDetailsResponse, and read must consume the values in exactly
            // this order.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "color"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "size"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "itemCode"));
            // A null list is marked with -1 in place of a count, and read turns any negative count
            // back into null. An empty list writes 0 and comes back as an empty ArrayList.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.DGDetails>>(), com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "DGItemDetails") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.DGDetails>>(), com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "DGItemDetails").size());
                // With two entries, the parcel holds 2 followed by two DGDetails records, each
                // starting with its own identity key.
                for (com.galrivex.nzs.dto.DGDetails dGDetails$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.DGDetails>>(), com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$1, "DGItemDetails")) {
                    com.galrivex.nzs.dto.DGDetails$$Parcelable.write(dGDetails$$0, parcel$$1, flags$$0, identityCollection$$0);
                }
            }
            // Inherited fields are named against BaseServerResponse rather than the subclass.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "Message"));
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "success") ? 1 : 0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "isAPIError") ? 1 : 0);
            // ModelState is written by its own wrapper with the same flags and identity
            // collection, so an object shared between it and the rest of the response is still
            // written only once.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "ModelState"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$1, "isTokenExpired") ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel carries no file descriptors.
        return  0;
    }

    @Override
    public com.galrivex.nzs.model.entities.response.DGDetailsResponse getParcel() {
        // Returns the instance passed to the constructor or rebuilt by CREATOR, unchanged.
        return DGDetailsResponse$$0;
    }

    public static com.galrivex.nzs.model.entities.response.DGDetailsResponse read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key already in the collection means this object was rebuilt earlier in the same read.
        // The existing instance is returned and no field data is consumed, mirroring the key-only
        // branch of write.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A key that is only reserved belongs to an object whose construction has not
            // finished. There is nothing to return, so reading stops with an exception.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection$$1 .get(identity$$1);
        }
        // The empty instance takes a slot before any field is read, so the key is already in use
        // while nested reads run.
        int reservation$$0 = identityCollection$$1 .reserve();
        com.galrivex.nzs.model.entities.response.DGDetailsResponse dGDetailsResponse$$3 = new com.galrivex.nzs.model.entities.response.DGDetailsResponse();
        identityCollection$$1 .put(reservation$$0, dGDetailsResponse$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$3, "color", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$3, "size", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$3, "itemCode", parcel$$2 .readString());
        java.util.List<com.galrivex.nzs.dto.DGDetails> list$$0;
        // This is the count written by write: -1 for a null list, otherwise the number of
        // DGDetails records that follow.
        int int$$1 = parcel$$2 .readInt();
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            // Capacity is preset to the count. Each element is read through DGDetails$$Parcelable
            // with the shared collection, so a repeated element comes back as one instance.
            list$$0 = new ArrayList<com.galrivex.nzs.dto.DGDetails>(int$$1);
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                com.galrivex.nzs.dto.DGDetails dGDetails$$1 = com.galrivex.nzs.dto.DGDetails$$Parcelable.read(parcel$$2, identityCollection$$1);
                list$$0 .add(dGDetails$$1);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.DGDetailsResponse.class, dGDetailsResponse$$3, "DGItemDetails", list$$0);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "status_code", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "Message", parcel$$2 .readString());
        // Any stored value other than 1 reads as false.
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "success", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "isAPIError", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityCollection$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, dGDetailsResponse$$3, "isTokenExpired", (parcel$$2 .readInt() == 1));
        // The finished instance is stored under the key that came from the parcel, so later
        // entries carrying that key resolve to it.
        identityCollection$$1 .put(identity$$1, dGDetailsResponse$$3);
        return dGDetailsResponse$$3;
    }

    public final static Creator<DGDetailsResponse$$Parcelable>CREATOR = new Creator<DGDetailsResponse$$Parcelable>() {


        @Override
        public DGDetailsResponse$$Parcelable[] newArray(int size) {
            // Returns a sized array for Android's Parcelable array handling, with every entry
            // starting as null.
            return new DGDetailsResponse$$Parcelable [size] ;
        }

        @Override
        public DGDetailsResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each rebuild uses a fresh IdentityCollection, matching the fresh one that
            // writeToParcel uses.
            return new DGDetailsResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
