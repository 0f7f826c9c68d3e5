/*
 * Turns a DefaultResponse into an Android Parcel and rebuilds it through CREATOR. DefaultResponse
 * adds no fields, so the record after the identity key holds only the inherited BaseServerResponse
 * data. That data is status_code, Message, success, isAPIError, ModelState and isTokenExpired, in
 * the same order for both write and read. One IdentityCollection is shared over each pass, so an
 * object reached twice is written once and rebuilt as one instance. ModelStateClass goes through
 * its own wrapper with the same collection.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefaultResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.DefaultResponse>
{

    /**
     * The response being wrapped. writeToParcel writes it and getParcel returns it.
     */
    private com.galrivex.nzs.model.entities.response.DefaultResponse DefaultResponse$$0;

    public DefaultResponse$$Parcelable(com.galrivex.nzs.model.entities.response.DefaultResponse defaultResponse$$2) {
        DefaultResponse$$0 = defaultResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each top-level write keeps keys local to this one response.
        write(DefaultResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.galrivex.nzs.model.entities.response.DefaultResponse defaultResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // A result of -1 means the object is not yet written in this pass. Any other key means it
        // is already in the parcel, so only the key goes out.
        int identity$$0 = identityCollection$$0 .getKey(defaultResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // Registration happens before the fields, so a nested reference back to this object is
            // written as the key instead of being walked again.
            int int$$0 = identityCollection$$0 .put(defaultResponse$$1);
            parcel$$1 .writeInt(int$$0);
            // Private inherited fields are reached by name through InjectionUtil, named against
            // BaseServerResponse. read must take them in this same order.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "Message"));
            // Stored as 1 or 0, and read counts only 1 as true.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "success") ? 1 : 0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "isAPIError") ? 1 : 0);
            // The same flags and collection are passed on, so anything shared with ModelState
            // stays a single entry.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "ModelState"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$1, "isTokenExpired") ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.galrivex.nzs.model.entities.response.DefaultResponse getParcel() {
        return DefaultResponse$$0;
    }

    public static com.galrivex.nzs.model.entities.response.DefaultResponse read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // When the key is already known, the instance rebuilt earlier in this read is returned and
        // no further data is consumed for it.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A key that is still reserved means that object is mid-construction. It can't be
            // returned, so reading aborts.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection$$1 .get(identity$$1);
        }
        // The empty instance occupies a slot before its fields are read.
        int reservation$$0 = identityCollection$$1 .reserve();
        com.galrivex.nzs.model.entities.response.DefaultResponse defaultResponse$$3 = new com.galrivex.nzs.model.entities.response.DefaultResponse();
        identityCollection$$1 .put(reservation$$0, defaultResponse$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "status_code", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "Message", parcel$$2 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "success", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "isAPIError", (parcel$$2 .readInt() == 1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$2, identityCollection$$1));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, defaultResponse$$3, "isTokenExpired", (parcel$$2 .readInt() == 1));
        // Once complete, the instance is stored under the parcel's key, so later references with
        // that key get this instance.
        identityCollection$$1 .put(identity$$1, defaultResponse$$3);
        return defaultResponse$$3;
    }

    public final static Creator<DefaultResponse$$Parcelable>CREATOR = new Creator<DefaultResponse$$Parcelable>() {


        @Override
        public DefaultResponse$$Parcelable[] newArray(int size) {
            return new DefaultResponse$$Parcelable [size] ;
        }

        @Override
        public DefaultResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each rebuild uses a fresh IdentityCollection, matching writeToParcel.
            return new DefaultResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
