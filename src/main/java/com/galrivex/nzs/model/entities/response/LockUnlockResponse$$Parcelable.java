/*
 * Moves a LockUnlockResponse through an Android Parcel by writing its PoDetails list and the
 * inherited BaseServerResponse fields as a fixed sequence, and reading them back in that sequence.
 * Each parcel operation uses one IdentityCollection, made in writeToParcel or createFromParcel and
 * passed down to the static write and read and on to every nested item. Each object is numbered
 * once, so a repeated object is encoded as its identity alone and decodes to the shared instance.
 * InjectionUtil sets and gets the private fields by name, so both the names and the write order
 * are part of the format.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.InjectionUtil.GenericType;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LockUnlockResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.LockUnlockResponse>
{

    private com.galrivex.nzs.model.entities.response.LockUnlockResponse lockUnlockResponse$$0;
    /**
     * Static creator Android uses to unparcel the wrapper; each call begins with an empty identity
     * map.
     */
    public final static Creator<LockUnlockResponse$$Parcelable>CREATOR = new Creator<LockUnlockResponse$$Parcelable>() {


        public LockUnlockResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new LockUnlockResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        // Returns an array of the given length filled with nulls.
        public LockUnlockResponse$$Parcelable[]newArray(int size) {
            return new LockUnlockResponse$$Parcelable[size] ;
        }

    }
    ;

    public LockUnlockResponse$$Parcelable(com.galrivex.nzs.model.entities.response.LockUnlockResponse lockUnlockResponse$$2) {
        lockUnlockResponse$$0 = lockUnlockResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(lockUnlockResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * New response layout: identity, PoDetails size or -1, the LockUnlockItem records,
     * status_code, Message, success, isAPIError, ModelState record, isTokenExpired.
     */
    public static void write(com.galrivex.nzs.model.entities.response.LockUnlockResponse lockUnlockResponse$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(lockUnlockResponse$$1);
        // An identity already in the map is written on its own as a back-reference, and the fields
        // are not repeated.
        if (identity$$1 != (- 1)) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            // put assigns and returns the next identity, written before anything else so read sees
            // it first.
            parcel$$3 .writeInt(identityMap$$1 .put(lockUnlockResponse$$1));
            if ((InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.LockUnlockItem>> ()
            , com.galrivex.nzs.model.entities.response.LockUnlockResponse.class, lockUnlockResponse$$1, "PoDetails")) == null) {
                // -1 stands for a null PoDetails; an empty list writes 0 and reads back as an
                // empty list, not null.
                parcel$$3 .writeInt(- 1);
            } else {
                // With 4 entries this writes 4, then four LockUnlockItem records in list order.
                parcel$$3 .writeInt(InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.LockUnlockItem>> ()
                , com.galrivex.nzs.model.entities.response.LockUnlockResponse.class, lockUnlockResponse$$1, "PoDetails").size());
                for (com.galrivex.nzs.dto.LockUnlockItem _item$$0 : InjectionUtil.getField(new GenericType< java.util.List<com.galrivex.nzs.dto.LockUnlockItem>> ()
                , com.galrivex.nzs.model.entities.response.LockUnlockResponse.class, lockUnlockResponse$$1, "PoDetails")) {
                    // Items share the identity map, so numbering runs across the whole parcel.
                    com.galrivex.nzs.dto.LockUnlockItem$$Parcelable.write(_item$$0, parcel$$3, flags$$1, identityMap$$1);
                }
            }
            // The inherited fields are looked up on BaseServerResponse, which declares them.
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "status_code")));
            parcel$$3 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "Message")));
            // Booleans are written as 1 or 0.
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "success")) ? 1 : 0);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "isAPIError")) ? 1 : 0);
            // ModelState is written by its own writer in the slot between isAPIError and
            // isTokenExpired.
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "ModelState")), parcel$$3, flags$$1, identityMap$$1);
            parcel$$3 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    /**
     * Returns the wrapped response.
     */
    public com.galrivex.nzs.model.entities.response.LockUnlockResponse getParcel() {
        return lockUnlockResponse$$0;
    }

    /**
     * Decodes one response at the current parcel position, or returns the earlier instance for a
     * repeated identity.
     */
    public static com.galrivex.nzs.model.entities.response.LockUnlockResponse read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$2 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$2)) {
            // A reserved identity has no finished object behind it, so decoding stops with an
            // exception.
            if (identityMap$$4 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.LockUnlockResponse) identityMap$$4 .get(identity$$2));
        } else {
            // The blank instance is registered under a fresh reserved key before the list is read,
            // and under the parcel identity once complete.
            int key$$6 = identityMap$$4 .reserve();
            com.galrivex.nzs.model.entities.response.LockUnlockResponse lockUnlockResponse$$3 = new com.galrivex.nzs.model.entities.response.LockUnlockResponse();
            identityMap$$4 .put(key$$6, lockUnlockResponse$$3);
            java.util.List<com.galrivex.nzs.dto.LockUnlockItem> list$$1;
            int _poDetails_size$$0 = parcel$$4 .readInt();
            // A negative size restores a null list.
            if (_poDetails_size$$0 < 0) {
                list$$1 = null;
            } else {
                // Sized to the decoded count so adding items never resizes.
                list$$1 = new java.util.ArrayList<com.galrivex.nzs.dto.LockUnlockItem>(_poDetails_size$$0);
                for (int _i$$1 = 0; _i$$1 < _poDetails_size$$0; _i$$1++) {
                    com.galrivex.nzs.dto.LockUnlockItem _item$$1;
                    _item$$1 = com.galrivex.nzs.dto.LockUnlockItem$$Parcelable.read(parcel$$4, identityMap$$4);
                    list$$1 .add(_item$$1);
                }
            }
            // Values come off the parcel in write's order; a change to one side must be made to
            // the other too.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LockUnlockResponse.class, lockUnlockResponse$$3, "PoDetails", list$$1);
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "status_code", parcel$$4 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "Message", parcel$$4 .readString());
            // Only 1 decodes as true.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "success", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "isAPIError", (parcel$$4 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$4, identityMap$$4));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockUnlockResponse$$3, "isTokenExpired", (parcel$$4 .readInt() == 1));
            com.galrivex.nzs.model.entities.response.LockUnlockResponse lockUnlockResponse$$2 = lockUnlockResponse$$3;
            // Later back-references to this identity resolve to this completed object.
            identityMap$$4 .put(identity$$2, lockUnlockResponse$$2);
            return lockUnlockResponse$$2;
        }
    }

    /**
     * Returns 0: no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
