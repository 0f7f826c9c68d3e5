/*
 * Turns a DeleteSignatureResponse into an Android Parcel and rebuilds it through CREATOR. After
 * the identity key, the record starts with the nested DeleteSignature, which its own wrapper
 * writes and reads. The inherited BaseServerResponse fields follow: status_code, Message, success,
 * isAPIError, ModelState and isTokenExpired. write and read must keep this order. One
 * IdentityCollection is threaded through each pass, including both nested wrappers, so an object
 * reached twice is written once and rebuilt as one instance.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeleteSignatureResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.DeleteSignatureResponse>
{

    /**
     * The instance being wrapped. The constructor sets it and getParcel returns it unchanged.
     */
    private com.galrivex.nzs.model.entities.response.DeleteSignatureResponse DeleteSignatureResponse$$0;

    public DeleteSignatureResponse$$Parcelable(com.galrivex.nzs.model.entities.response.DeleteSignatureResponse deleteSignatureResponse$$2) {
        DeleteSignatureResponse$$0 = deleteSignatureResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write uses a new IdentityCollection, so key sharing covers only this
        // response and what it reaches.
        write(DeleteSignatureResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.DeleteSignatureResponse deleteSignatureResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet written in this pass. Otherwise only that key is
        // written and the fields are skipped.
        int identity$$0 = identityCollection$$0 .getKey(deleteSignatureResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The response is registered before its nested values are written. A reference back to
            // it from inside Response or ModelState then becomes this key rather than a second
            // copy.
            int int$$0 = identityCollection$$0 .put(deleteSignatureResponse$$1);
            parcel$$1 .writeInt(int$$0);
            // Response is read from the private field by name through InjectionUtil and handed to
            // DeleteSignature$$Parcelable with the same flags and collection. It comes first here,
            // so read must take it first too.
            com.galrivex.nzs.dto.DeleteSignature$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.DeleteSignature.class, com.galrivex.nzs.model.entities.response.DeleteSignatureResponse.class, deleteSignatureResponse$$1, "Response"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "Message"));
            // Booleans are written as 1 or 0 and read back as true only for 1.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "success") ? 1 : 0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "isAPIError") ? 1 : 0);
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "ModelState"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$1, "isTokenExpired") ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.galrivex.nzs.model.entities.response.DeleteSignatureResponse getParcel() {
        return DeleteSignatureResponse$$0;
    }

    public static com.galrivex.nzs.model.entities.response.DeleteSignatureResponse read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key means the object was rebuilt earlier in this read. That instance is returned
        // without consuming field data, matching the key-only branch of write.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A reserved key marks an object still under construction. No instance can be handed
            // out, so reading stops with an exception.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection$$1 .get(identity$$1);
        }
        // The empty instance gets a slot before the nested DeleteSignature is read, so the key is
        // already taken while the inner read runs.
        int reservation$$0 = identityCollection$$1 .reserve();
        com.galrivex.nzs.model.entities.response.DeleteSignatureResponse deleteSignatureResponse$$3 = new com.galrivex.nzs.model.entities.response.DeleteSignatureResponse();
        identityCollection$$1 .put(reservation$$0, deleteSignatureResponse$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.DeleteSignatureResponse.class, deleteSignatureResponse$$3, "Response", com.galrivex.nzs.dto.DeleteSignature$$Parcelable.read(parcel$$2, identityCollection$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "status_code", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "Message", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "success", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "isAPIError", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityCollection$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, deleteSignatureResponse$$3, "isTokenExpired", (parcel$$2 .readInt() == 1));
        // Once complete, the instance is stored under the key read from the parcel so that later
        // references resolve to it.
        identityCollection$$1 .put(identity$$1, deleteSignatureResponse$$3);
        return deleteSignatureResponse$$3;
    }

    public final static Creator<DeleteSignatureResponse$$Parcelable>CREATOR = new Creator<DeleteSignatureResponse$$Parcelable>() {


        @Override
        public DeleteSignatureResponse$$Parcelable[] newArray(int size) {
            return new DeleteSignatureResponse$$Parcelable [size] ;
        }

        @Override
        public DeleteSignatureResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh IdentityCollection for each rebuild matches the fresh one used by
            // writeToParcel.
            return new DeleteSignatureResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
