/*
 * Turns a PoOutStandingListResponse into Parcel data and back. Its four string fields and the
 * fields reached through BaseServerResponse are read and set reflectively with InjectionUtil.
 * writeToParcel and CREATOR each open a new IdentityCollection for the static write and read,
 * which share it with the ModelStateClass helper. An instance already recorded in that collection
 * is sent as its integer key alone. The stream order is expiryDate, itemName, lotNo, description,
 * status_code, Message, success, isAPIError, ModelState, isTokenExpired, and read must consume
 * exactly that order because values carry no field names.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoOutStandingListResponse$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<PoOutStandingListResponse>
{
    /**
     * The response being wrapped; getParcel returns this same object.
     */
    private PoOutStandingListResponse PoOutStandingListResponse$$0;

    public PoOutStandingListResponse$$Parcelable(PoOutStandingListResponse PoOutStandingListResponse$$2) {
        PoOutStandingListResponse$$0 = PoOutStandingListResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call keeps keys local to this parcel.
        write(PoOutStandingListResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the instance, meaning it returns a value other than -1, only its key is
     * written. Otherwise put assigns a key, which is written ahead of all the field data.
     */
    public static void write(PoOutStandingListResponse PoOutStandingListResponse$$2, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int int$$0 = identityCollection$$0 .getKey(PoOutStandingListResponse$$2);
        if (int$$0 != -1) {
            parcel$$1 .writeInt(int$$0);
        } else {
            int$$0 = identityCollection$$0 .put(PoOutStandingListResponse$$2);
            parcel$$1 .writeInt(int$$0);
            // The strings go out in this order, not in the model's declaration order. read takes
            // them back in the same sequence, so swapping two lines here without the matching
            // lines in read would put, say, the lot number into itemName.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$2, "expiryDate"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$2, "itemName"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$2, "lotNo"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$2, "description"));
            // Inherited fields are accessed through BaseServerResponse.class, both here and in
            // read.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "Message"));
            // true is written as 1 and false as 0.
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "success")).booleanValue())?1:0);
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "isAPIError")).booleanValue())?1:0);
            // ModelState is delegated to its own helper with the shared collection and sits
            // between isAPIError and isTokenExpired in the stream.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "ModelState"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$2, "isTokenExpired")).booleanValue())?1:0);
        }
    }

    @Override
    public PoOutStandingListResponse getParcel() {
        return PoOutStandingListResponse$$0;
    }

    public static final android.os.Parcelable.Creator<PoOutStandingListResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PoOutStandingListResponse$$Parcelable>() {
        @Override
        public PoOutStandingListResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Android calls this through CREATOR when unparcelling, and the rebuilt response is
            // wrapped again.
            return new PoOutStandingListResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public PoOutStandingListResponse$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PoOutStandingListResponse$$Parcelable[size];
        }
    };

    /**
     * Reads the leading key. A key already in the collection returns the object built earlier,
     * unless its slot is only reserved, which signals an instance loop and throws.
     */
    public static PoOutStandingListResponse read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int int$$1 = parcel$$3 .readInt();
        if ( identityCollection$$1 .containsKey(int$$1)) {
            if ( identityCollection$$1 .isReserved(int$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ( PoOutStandingListResponse ) identityCollection$$1 .get(int$$1);
        }
        // The fresh instance is placed under a reserved slot before any field is read, then stored
        // under the parcel's key at the end.
        int int$$0 = identityCollection$$1 .reserve();
        PoOutStandingListResponse PoOutStandingListResponse$$1 = new PoOutStandingListResponse();
        identityCollection$$1 .put(int$$0, PoOutStandingListResponse$$1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$1, "expiryDate", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$1, "itemName", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$1, "lotNo", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.PoOutStandingListResponse.class, PoOutStandingListResponse$$1, "description", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "status_code", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "Message", parcel$$3 .readString());
        boolean boolean$$0;
        // Any value but 1 reads as false.
        boolean$$0 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "success", boolean$$0);
        boolean boolean$$1;
        boolean$$1 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "isAPIError", boolean$$1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$3, identityCollection$$1));
        boolean boolean$$2;
        boolean$$2 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, PoOutStandingListResponse$$1, "isTokenExpired", boolean$$2);
        // Later copies of this key in the same parcel resolve to this instance.
        identityCollection$$1 .put(int$$1, PoOutStandingListResponse$$1);
        return PoOutStandingListResponse$$1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are contained.
        return  0;
    }

}
