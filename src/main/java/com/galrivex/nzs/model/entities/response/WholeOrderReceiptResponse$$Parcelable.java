/*
 * Converts a WholeOrderReceiptResponse to and from an Android Parcel for Parceler. writeToParcel
 * passes the wrapped object to the static write, and CREATOR.createFromParcel wraps what the
 * static read returns. The order is fixed: an identity number, the Response field through
 * OrderLockUnlock$$Parcelable, then the inherited status_code, Message, success, isAPIError,
 * ModelState and isTokenExpired. write and read must change together. A single IdentityCollection
 * per top-level call is passed into the nested wrappers, so a repeated instance is encoded once
 * and afterwards by number.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WholeOrderReceiptResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse>
{

    /**
     * Each rebuild starts a fresh IdentityCollection, matching the fresh one writeToParcel uses.
     */
    public static final Parcelable.Creator<com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable>() {


        @Override
        public com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable[] newArray(int size) {
            return new com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * Wrapped response, passed to write and returned by getParcel.
     */
    private com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse wholeOrderReceiptResponse$$0;

    public WholeOrderReceiptResponse$$Parcelable(com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse wholeOrderReceiptResponse$$2) {
        wholeOrderReceiptResponse$$0 = wholeOrderReceiptResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(wholeOrderReceiptResponse$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Fields are looked up by name through InjectionUtil, so the strings here must match field
     * names in WholeOrderReceiptResponse and BaseServerResponse. A mismatch fails only at runtime.
     */
    public static void write(com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse wholeOrderReceiptResponse$$1, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity$$0 = identityMap.getKey(wholeOrderReceiptResponse$$1);
        // An instance already written in this pass (getKey not -1) is emitted as its number alone,
        // and read then returns the object it built earlier.
        if ((identity$$0 != (-1))) {
            parcel.writeInt(identity$$0);
        } else {
            // The new number precedes the fields so read can register the instance before decoding
            // them.
            parcel.writeInt(identityMap.put(wholeOrderReceiptResponse$$1));
            // The nested wrapper writes its own identity header and shares identityMap, so an
            // OrderLockUnlock also reachable elsewhere is not duplicated.
            com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable.write(((com.galrivex.nzs.dto.OrderLockUnlock) InjectionUtil.getField(com.galrivex.nzs.dto.OrderLockUnlock.class, com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse.class, wholeOrderReceiptResponse$$1, "Response")), parcel, flags, identityMap);
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "status_code")));
            parcel.writeString(((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "Message")));
            // Booleans go out as 1 or 0.
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "success"))) ? 1 : 0));
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "isAPIError"))) ? 1 : 0));
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "ModelState")), parcel, flags, identityMap);
            parcel.writeInt(((((java.lang.Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$1, "isTokenExpired"))) ? 1 : 0));
        }
    }

    @Override
    public com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse getParcel() {
        return wholeOrderReceiptResponse$$0;
    }

    /**
     * Consumes values in exactly the order write produced them.
     */
    public static com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity$$1 = parcel.readInt();
        // A known number returns the earlier instance. A number that is still only reserved means
        // the instance is referenced while under construction, which is reported as a loop.
        if (identityMap.containsKey(identity$$1)) {
            if (identityMap.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse) identityMap.get(identity$$1));
        }
        // Registering the empty instance before reading its fields lets nested reads that refer
        // back to it get this object.
        int id$$20 = identityMap.reserve();
        com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse wholeOrderReceiptResponse$$15 = new com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse();
        identityMap.put(id$$20, wholeOrderReceiptResponse$$15);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse.class, wholeOrderReceiptResponse$$15, "Response", com.galrivex.nzs.dto.OrderLockUnlock$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "status_code", parcel.readString());
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "Message", parcel.readString());
        boolean boolean$$1;
        int int$$5 = parcel.readInt();
        // Only 1 reads as true; any other value is false.
        boolean$$1 = (int$$5 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "success", boolean$$1);
        boolean boolean$$2;
        int int$$6 = parcel.readInt();
        boolean$$2 = (int$$6 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "isAPIError", boolean$$2);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel, identityMap));
        boolean boolean$$3;
        int int$$7 = parcel.readInt();
        boolean$$3 = (int$$7 == 1);
        InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, wholeOrderReceiptResponse$$15, "isTokenExpired", boolean$$3);
        // Also files the result under the number read from the parcel, for later references.
        identityMap.put(identity$$1, wholeOrderReceiptResponse$$15);
        return wholeOrderReceiptResponse$$15;
    }

    @Override
    public int describeContents() {
        // No content flags are reported.
        return 0;
    }

}
