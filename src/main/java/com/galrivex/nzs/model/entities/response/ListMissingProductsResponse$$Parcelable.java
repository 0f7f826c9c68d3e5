/*
 * Carries a ListMissingProductsResponse through an Android Parcel: its itemList and the inherited
 * BaseServerResponse fields are written as a fixed run of ints, strings and nested records, then
 * read back in the same run. The static write and read share one IdentityCollection per parcel
 * operation, created in writeToParcel or createFromParcel. That collection assigns each object an
 * integer identity, so a repeat occurrence becomes a back-reference instead of a second copy.
 * Private fields are read and set by name through Parceler's InjectionUtil, so field names and
 * order together form the parcel format.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.InjectionUtil.GenericType;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListMissingProductsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.ListMissingProductsResponse>
{

    private com.galrivex.nzs.model.entities.response.ListMissingProductsResponse listMissingProductsResponse$$0;
    /**
     * Required static factory that Android uses to turn parcel bytes back into a wrapper; every
     * decode starts with an empty identity map.
     */
    public final static Creator<ListMissingProductsResponse$$Parcelable>CREATOR = new Creator<ListMissingProductsResponse$$Parcelable>() {


        public ListMissingProductsResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ListMissingProductsResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        // Returns a typed array of the requested length with all slots null.
        public ListMissingProductsResponse$$Parcelable[]newArray(int size) {
            return new ListMissingProductsResponse$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Wraps an existing response so it can be handed to Parcel-based APIs.
     */
    public ListMissingProductsResponse$$Parcelable(com.galrivex.nzs.model.entities.response.ListMissingProductsResponse listMissingProductsResponse$$2) {
        listMissingProductsResponse$$0 = listMissingProductsResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(listMissingProductsResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Order for a new response: identity, itemList size or -1, each MissingProductItem record,
     * status_code, Message, success, isAPIError, ModelState record, isTokenExpired.
     */
    public static void write(com.galrivex.nzs.model.entities.response.ListMissingProductsResponse listMissingProductsResponse$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(listMissingProductsResponse$$1);
        // An identity other than -1 means this exact object is already in the parcel, so only that
        // number is written and nothing else.
        if (identity$$1 != (- 1)) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // The identity returned by put precedes the fields, matching the first readInt in
            // read.
            parcel$$3 .writeInt(identityMap$$1 .put(listMissingProductsResponse$$1));
            if ((InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.MissingProductItem>> ()
            , com.galrivex.nzs.model.entities.response.ListMissingProductsResponse.class, listMissingProductsResponse$$1, "itemList")) == null) {
                // Null list is encoded as -1; for example, an empty list writes 0 and a list of 3
                // writes 3 followed by three item records.
                parcel$$3 .writeInt(- 1);
            } else {
                parcel$$3 .writeInt(InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.MissingProductItem>> ()
                , com.galrivex.nzs.model.entities.response.ListMissingProductsResponse.class, listMissingProductsResponse$$1, "itemList").size());
                for (com.galrivex.nzs.dto.MissingProductItem _item$$0 : InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.MissingProductItem>> ()
                , com.galrivex.nzs.model.entities.response.ListMissingProductsResponse.class, listMissingProductsResponse$$1, "itemList")) {
                    // Each item uses its own writer with the shared identity map and flags, so
                    // identities are numbered across the whole parcel.
                    com.galrivex.nzs.dto.MissingProductItem$$Parcelable.write(_item$$0, parcel$$3, flags$$1, identityMap$$1);
                }
            }
            // These fields are declared on BaseServerResponse, so that class, not the subclass, is
            // given for the reflective lookup.
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "status_code")));
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "Message")));
            // success and the other booleans are unboxed and stored as 1 for true, 0 for false.
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "success")) ? 1 : 0);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "isAPIError")) ? 1 : 0);
            // The ModelState record sits between isAPIError and isTokenExpired; read expects it in
            // exactly that slot.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "ModelState")), parcel$$3, flags$$1, identityMap$$1);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    /**
     * Gives back the response this wrapper holds.
     */
    public com.galrivex.nzs.model.entities.response.ListMissingProductsResponse getParcel() {
        return listMissingProductsResponse$$0;
    }

    /**
     * Rebuilds a response, or returns the one already decoded when the leading identity was seen
     * earlier in this parcel.
     */
    public static com.galrivex.nzs.model.entities.response.ListMissingProductsResponse read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$2)) {
            // A reserved identity has no completed object behind it yet, so decoding cannot hand
            // one back and throws instead.
            if (identityMap$$4 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.ListMissingProductsResponse) identityMap$$4 .get(identity$$2));
        } else {
            // The blank response is stored under a fresh reserved key before its children are
            // decoded, then bound to the parcel identity once filled.
            int key$$6 = identityMap$$4 .reserve();
            com.galrivex.nzs.model.entities.response.ListMissingProductsResponse listMissingProductsResponse$$3 = new com.galrivex.nzs.model.entities.response.ListMissingProductsResponse();
            identityMap$$4 .put(key$$6, listMissingProductsResponse$$3);
            java.util.List<com.galrivex.nzs.dto.MissingProductItem> list$$1;
            int _itemList_size$$0 = parcel$$4 .readInt();
            // Any negative size yields a null list, mirroring the -1 written for null.
            if (_itemList_size$$0 < 0) {
                list$$1 = null;
            } else {
                // The decoded size is the initial capacity, so the list does not grow while items
                // are added.
                list$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.MissingProductItem>(_itemList_size$$0);
                for (int _i$$1 = 0; _i$$1 < _itemList_size$$0; _i$$1++) {
                    com.galrivex.nzs.dto.MissingProductItem _item$$1;
                    _item$$1 = com.galrivex.nzs.dto.MissingProductItem$$Parcelable.read(parcel$$4, identityMap$$4);
                    list$$1 .add(_item$$1);
                }
            }
            // From here each value is taken off the parcel in write's order; changing either side
            // alone shifts every following field.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.ListMissingProductsResponse.class, listMissingProductsResponse$$3, "itemList", list$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "status_code", parcel$$4 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "Message", parcel$$4 .readString());
            // Only the int 1 decodes as true; 0 or any other value is false.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "success", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "isAPIError", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$4));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, listMissingProductsResponse$$3, "isTokenExpired", (parcel$$4 .readInt() == 1));
            com.galrivex.nzs.model.entities.response.ListMissingProductsResponse listMissingProductsResponse$$2 = listMissingProductsResponse$$3;
            // Mapping the parcel identity to the finished object lets later back-references
            // resolve to it.
            identityMap$$4 .put(identity$$2, listMissingProductsResponse$$2);
            return listMissingProductsResponse$$2;
        }
    }

    /**
     * Zero: no file descriptors are carried.
     */
    public int describeContents() {
        return  0;
    }

}
