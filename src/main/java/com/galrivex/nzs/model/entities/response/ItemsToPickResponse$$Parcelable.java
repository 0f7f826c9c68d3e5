/*
 * Flattens an ItemsToPickResponse into an Android Parcel and rebuilds it, covering its item list
 * plus the fields inherited from BaseServerResponse. writeToParcel and the CREATOR each open a
 * fresh IdentityCollection and pass it to the static write or read. Those methods number every
 * object they meet, so an object seen twice is stored once and read back as the same instance.
 * Fields are reached by name through Parceler's InjectionUtil reflection, and read must consume
 * values in exactly the order write emits them.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.InjectionUtil.GenericType;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItemsToPickResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ItemsToPickResponse>
{

    private com.galrivex.nzs.model.entities.response.ItemsToPickResponse itemsToPickResponse$$0;
    /**
     * Android finds this static field by name to unparcel the wrapper. Each createFromParcel call
     * decodes with its own identity map, so identities never reach across separate parcels.
     */
    public final static Creator<ItemsToPickResponse$$Parcelable>CREATOR = new Creator<ItemsToPickResponse$$Parcelable>() {


        public ItemsToPickResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ItemsToPickResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ItemsToPickResponse$$Parcelable[]newArray(int size) {
            return new ItemsToPickResponse$$Parcelable[size] ;
        }

    }
    ;

    public ItemsToPickResponse$$Parcelable(com.galrivex.nzs.model.entities.response.ItemsToPickResponse itemsToPickResponse$$2) {
        itemsToPickResponse$$0 = itemsToPickResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(itemsToPickResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A first-seen response is laid out as: identity, list size or -1, that many item records,
     * status_code, Message, success, isAPIError, the ModelState record, isTokenExpired.
     */
    public static void write(com.galrivex.nzs.model.entities.response.ItemsToPickResponse itemsToPickResponse$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(itemsToPickResponse$$1);
        // getKey gives -1 for an object not yet written to this parcel; any other value is written
        // alone as a back-reference and the fields are skipped.
        if (identity$$1 != (- 1)) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // put records the object and returns its new identity, which goes ahead of the fields.
            parcel$$3 .writeInt(identityMap$$1 .put(itemsToPickResponse$$1));
            if ((InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.ItemsToPick>> ()
            , com.galrivex.nzs.model.entities.response.ItemsToPickResponse.class, itemsToPickResponse$$1, "data")) == null) {
                // -1 marks a null list, while an empty list writes 0 and reads back as an empty
                // ArrayList, so null and empty stay distinct.
                parcel$$3 .writeInt(- 1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.ItemsToPick>> ()
                , com.galrivex.nzs.model.entities.response.ItemsToPickResponse.class, itemsToPickResponse$$1, "data").size());
                for (com.galrivex.nzs.dto.ItemsToPick _item$$0 : InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.ItemsToPick>> ()
                , com.galrivex.nzs.model.entities.response.ItemsToPickResponse.class, itemsToPickResponse$$1, "data")) {
                    // Passing the same identity map keeps numbering continuous across the nested
                    // item records.
                    com.galrivex.nzs.dto.ItemsToPick$$Parcelable.write(_item$$0, parcel$$3, flags$$1, identityMap$$1);
                }
            }
            // BaseServerResponse is named as the declaring class because these fields belong to it
            // rather than to ItemsToPickResponse; a null string passes through Parcel as null.
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "status_code")));
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "Message")));
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "success")) ? 1 : 0);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "isAPIError")) ? 1 : 0);
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "ModelState")), parcel$$3, flags$$1, identityMap$$1);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public com.galrivex.nzs.model.entities.response.ItemsToPickResponse getParcel() {
        return itemsToPickResponse$$0;
    }

    /**
     * Decodes one response from the parcel's current position; for a list of 2 items it reads the
     * identity, 2, two item records, then the six base fields.
     */
    public static com.galrivex.nzs.model.entities.response.ItemsToPickResponse read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$2)) {
            // isReserved flags an identity that is claimed but not yet bound to a finished
            // instance, so there is no complete object to return and decoding stops.
            if (identityMap$$4 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.ItemsToPickResponse) identityMap$$4 .get(identity$$2));
        } else {
            // The empty instance is registered under a newly reserved key before any field is
            // read, and is bound to the parcel's identity only once it is filled.
            int key$$6 = identityMap$$4 .reserve();
            com.galrivex.nzs.model.entities.response.ItemsToPickResponse itemsToPickResponse$$3 = new com.galrivex.nzs.model.entities.response.ItemsToPickResponse();
            identityMap$$4 .put(key$$6, itemsToPickResponse$$3);
            java.util.List<com.galrivex.nzs.dto.ItemsToPick> list$$1;
            int _data_size$$0 = parcel$$4 .readInt();
            // A negative size restores null, never an empty list.
            if (_data_size$$0 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.ItemsToPick>(_data_size$$0);
                for (int _i$$1 = 0; _i$$1 < _data_size$$0; _i$$1++) {
                    com.galrivex.nzs.dto.ItemsToPick _item$$1;
                    _item$$1 = com.galrivex.nzs.dto.ItemsToPick$$Parcelable.read(parcel$$4, identityMap$$4);
                    list$$1 .add(_item$$1);
                }
            }
            // Each setField pulls the next value off the parcel, so these lines must keep the
            // order write used; swapping two of them misaligns every later value.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.ItemsToPickResponse.class, itemsToPickResponse$$3, "data", list$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "status_code", parcel$$4 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "Message", parcel$$4 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "success", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "isAPIError", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$4));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, itemsToPickResponse$$3, "isTokenExpired", (parcel$$4 .readInt() == 1));
            com.galrivex.nzs.model.entities.response.ItemsToPickResponse itemsToPickResponse$$2 = itemsToPickResponse$$3;
            // Later back-references to this identity in the same parcel now return this instance
            // directly.
            identityMap$$4 .put(identity$$2, itemsToPickResponse$$2);
            return itemsToPickResponse$$2;
        }
    }

    /**
     * 0 means the wrapper holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
