/*
 * Flattens a POWholeOrderReceiptResponse into an Android Parcel and rebuilds it. Its fields,
 * including those reached through BaseServerResponse, are read and set reflectively through
 * InjectionUtil. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it
 * to the static write and read. Those methods hand the same collection on to the PoReceiveItem and
 * ModelStateClass helpers, so an instance already recorded in this parcel is written as its
 * integer key alone. write and read must keep the same field order: PoReceive, status_code,
 * Message, success, isAPIError, ModelState, isTokenExpired.
 */
package com.galrivex.nzs.model.entities.response;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POWholeOrderReceiptResponse$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<POWholeOrderReceiptResponse>
{
    /**
     * The wrapped response, set once by the constructor and handed back unchanged by getParcel.
     */
    private POWholeOrderReceiptResponse POWholeOrderReceiptResponse$$0;

    public POWholeOrderReceiptResponse$$Parcelable(POWholeOrderReceiptResponse POWholeOrderReceiptResponse$$2) {
        POWholeOrderReceiptResponse$$0 = POWholeOrderReceiptResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys and back-references only
        // span this one parcel.
        write(POWholeOrderReceiptResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Always writes a key first. getKey returns -1 for an instance not yet in the collection; that
     * instance is then put, its new key written, and all its fields follow. Otherwise only the
     * existing key goes out, so writing the same response twice with one collection yields key,
     * fields, key.
     */
    public static void write(POWholeOrderReceiptResponse POWholeOrderReceiptResponse$$2, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int int$$0 = identityCollection$$0 .getKey(POWholeOrderReceiptResponse$$2);
        if (int$$0 != -1) {
            parcel$$1 .writeInt(int$$0);
        } else {
            int$$0 = identityCollection$$0 .put(POWholeOrderReceiptResponse$$2);
            parcel$$1 .writeInt(int$$0);
            // A null list is marked by a count of -1, which read turns back into null. A list of 2
            // items writes 2 and then the two item records, and an empty list writes 0 and no
            // items.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoReceiveItem>>(), POWholeOrderReceiptResponse.class, POWholeOrderReceiptResponse$$2, "PoReceive") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoReceiveItem>>(), POWholeOrderReceiptResponse.class, POWholeOrderReceiptResponse$$2, "PoReceive").size());
                for (com.galrivex.nzs.dto.PoReceiveItem poReceiveItem$$0: (java.util.List<com.galrivex.nzs.dto.PoReceiveItem> ) InjectionUtil.getField(new InjectionUtil.GenericType<java.util.List<com.galrivex.nzs.dto.PoReceiveItem>>(), POWholeOrderReceiptResponse.class, POWholeOrderReceiptResponse$$2, "PoReceive")) {
                    com.galrivex.nzs.dto.PoReceiveItem$$Parcelable.write(poReceiveItem$$0, parcel$$1, flags$$0, identityCollection$$0);
                }
            }
            // This field and the next five are read through BaseServerResponse.class rather than
            // the subclass, the same class read passes when setting them.
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "status_code"));
            parcel$$1 .writeString(InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "Message"));
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "success")).booleanValue())?1:0);
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "isAPIError")).booleanValue())?1:0);
            // ModelState is written in place by its own helper with the shared collection, so its
            // slot between isAPIError and isTokenExpired must match read.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "ModelState"), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$2, "isTokenExpired")).booleanValue())?1:0);
        }
    }

    @Override
    public POWholeOrderReceiptResponse getParcel() {
        return POWholeOrderReceiptResponse$$0;
    }

    public static final android.os.Parcelable.Creator<POWholeOrderReceiptResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<POWholeOrderReceiptResponse$$Parcelable>() {
        @Override
        public POWholeOrderReceiptResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // CREATOR is the static field Android looks up to rebuild the wrapper, and each
            // unparcel starts with an empty IdentityCollection.
            return new POWholeOrderReceiptResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public POWholeOrderReceiptResponse$$Parcelable[] newArray(int size) {
            return new POWholeOrderReceiptResponse$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. The leading int is either the key of an instance already rebuilt from this
     * parcel, which is returned as is, or a new key followed by the full field data.
     */
    public static POWholeOrderReceiptResponse read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int int$$2 = parcel$$3 .readInt();
        if ( identityCollection$$1 .containsKey(int$$2)) {
            // A key that is known but still only reserved is taken as an instance loop, and read
            // stops with an exception instead of returning a half-built object.
            if ( identityCollection$$1 .isReserved(int$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ( POWholeOrderReceiptResponse ) identityCollection$$1 .get(int$$2);
        }
        // The new, still empty instance is registered under a freshly reserved slot before any
        // field is read; this relies on the no-argument constructor.
        int int$$1 = identityCollection$$1 .reserve();
        POWholeOrderReceiptResponse POWholeOrderReceiptResponse$$1 = new POWholeOrderReceiptResponse();
        identityCollection$$1 .put(int$$1, POWholeOrderReceiptResponse$$1);
        int int$$0 = parcel$$3 .readInt();
        java.util.List<com.galrivex.nzs.dto.PoReceiveItem> list$$3;
        // A negative count is the null marker written by write. Otherwise the ArrayList is
        // presized to the count and filled with that many items read in turn, so a count of 3
        // reads three PoReceiveItem records.
        if (int$$0 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList<com.galrivex.nzs.dto.PoReceiveItem>(int$$0);
            for (int int$$3 = 0; int$$3 < int$$0; int$$3++) {
                com.galrivex.nzs.dto.PoReceiveItem poReceiveItem$$1;
                poReceiveItem$$1 = com.galrivex.nzs.dto.PoReceiveItem$$Parcelable.read(parcel$$3, identityCollection$$1);
                list$$3 .add(poReceiveItem$$1);
            }
        }
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.POWholeOrderReceiptResponse.class, POWholeOrderReceiptResponse$$1, "PoReceive", list$$3);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "status_code", parcel$$3 .readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "Message", parcel$$3 .readString());
        boolean boolean$$0;
        // Only 1 maps to true, matching the 1/0 written by write; any other value reads as false.
        boolean$$0 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "success", boolean$$0);
        boolean boolean$$1;
        boolean$$1 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "isAPIError", boolean$$1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$3, identityCollection$$1));
        boolean boolean$$2;
        boolean$$2 = parcel$$3 .readInt() == 1;
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, POWholeOrderReceiptResponse$$1, "isTokenExpired", boolean$$2);
        // Recording the instance under the key read from the parcel lets later occurrences of that
        // key in the same parcel resolve to this object.
        identityCollection$$1 .put(int$$2, POWholeOrderReceiptResponse$$1);
        return POWholeOrderReceiptResponse$$1;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return  0;
    }

}
