/*
 * Writes a LockItemBeforeCountResponse into an Android Parcel and rebuilds it from one, as a
 * nested RecordStockCount record followed by the fields inherited from BaseServerResponse.
 * writeToParcel and the CREATOR each make one IdentityCollection that the static write or read
 * threads through every nested writer and reader. Each object gets an integer identity the first
 * time it is seen, so later repeats are stored as that number alone. Values are fetched and set by
 * field name via Parceler's InjectionUtil, and read depends on getting them in exactly write's
 * order.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LockItemBeforeCountResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse>
{

    private com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse lockItemBeforeCountResponse$$0;
    /**
     * Static factory Android uses to recreate the wrapper; a new identity map per call keeps
     * identities local to one parcel.
     */
    public final static Creator<LockItemBeforeCountResponse$$Parcelable>CREATOR = new Creator<LockItemBeforeCountResponse$$Parcelable>() {


        public LockItemBeforeCountResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new LockItemBeforeCountResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public LockItemBeforeCountResponse$$Parcelable[]newArray(int size) {
            return new LockItemBeforeCountResponse$$Parcelable[size] ;
        }

    }
    ;

    public LockItemBeforeCountResponse$$Parcelable(com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse lockItemBeforeCountResponse$$2) {
        lockItemBeforeCountResponse$$0 = lockItemBeforeCountResponse$$2;
    }

    /**
     * Delegates to the static write with a fresh identity map and the caller's flags.
     */
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(lockItemBeforeCountResponse$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Layout for a new response: identity, RecordStockCount record, status_code, Message, success,
     * isAPIError, ModelState record, isTokenExpired.
     */
    public static void write(com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse lockItemBeforeCountResponse$$1, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(lockItemBeforeCountResponse$$1);
        // -1 from getKey means unseen; anything else was written before in this parcel, so only
        // the identity goes out.
        if (identity$$1 != (- 1)) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            // The new identity from put is written first, where read looks for it.
            parcel$$4 .writeInt(identityMap$$1 .put(lockItemBeforeCountResponse$$1));
            // The Response record comes first after the identity and is written by
            // RecordStockCount's own writer with the shared map; read decodes it in the same slot.
            com.galrivex.nzs.dto.RecordStockCount$$Parcelable.write(((com.galrivex.nzs.dto.RecordStockCount) InjectionUtil.getField(com.galrivex.nzs.dto.RecordStockCount.class, com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse.class, lockItemBeforeCountResponse$$1, "Response")), parcel$$4, flags$$1, identityMap$$1);
            // Looked up on BaseServerResponse, the class that declares these fields.
            parcel$$4 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "status_code")));
            parcel$$4 .writeString(((String) InjectionUtil.getField(String.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "Message")));
            // Booleans are written as 1 or 0.
            parcel$$4 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "success")) ? 1 : 0);
            parcel$$4 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "isAPIError")) ? 1 : 0);
            com.galrivex.nzs.dto.ModelStateClass$$Parcelable.write(((com.galrivex.nzs.dto.ModelStateClass) InjectionUtil.getField(com.galrivex.nzs.dto.ModelStateClass.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "ModelState")), parcel$$4, flags$$1, identityMap$$1);
            parcel$$4 .writeInt((( Boolean) InjectionUtil.getField(boolean.class, com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse getParcel() {
        return lockItemBeforeCountResponse$$0;
    }

    /**
     * Returns a cached instance for a known identity, otherwise builds and fills a new response.
     */
    public static com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse read(Parcel parcel$$5, IdentityCollection identityMap$$4) {
        int identity$$2 = parcel$$5 .readInt();
        if (identityMap$$4 .containsKey(identity$$2)) {
            // A reserved identity is claimed but not yet bound to a finished object, so there is
            // nothing complete to return and decoding aborts.
            if (identityMap$$4 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse) identityMap$$4 .get(identity$$2));
        } else {
            // The empty response is registered under a reserved key before the nested record is
            // read, then under the parcel identity when finished.
            int key$$6 = identityMap$$4 .reserve();
            com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse lockItemBeforeCountResponse$$3 = new com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse();
            identityMap$$4 .put(key$$6, lockItemBeforeCountResponse$$3);
            // Decoding Response first matches write, which emitted it before the base fields.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse.class, lockItemBeforeCountResponse$$3, "Response", com.galrivex.nzs.dto.RecordStockCount$$Parcelable.read(parcel$$5, identityMap$$4));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "status_code", parcel$$5 .readString());
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "Message", parcel$$5 .readString());
            // Only 1 becomes true; any other int is false.
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "success", (parcel$$5 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "isAPIError", (parcel$$5 .readInt() == 1));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "ModelState", com.galrivex.nzs.dto.ModelStateClass$$Parcelable.read(parcel$$5, identityMap$$4));
            InjectionUtil.setField(com.galrivex.nzs.model.entities.response.BaseServerResponse.class, lockItemBeforeCountResponse$$3, "isTokenExpired", (parcel$$5 .readInt() == 1));
            com.galrivex.nzs.model.entities.response.LockItemBeforeCountResponse lockItemBeforeCountResponse$$2 = lockItemBeforeCountResponse$$3;
            // Binds the parcel identity so later references in this parcel get this same object.
            identityMap$$4 .put(identity$$2, lockItemBeforeCountResponse$$2);
            return lockItemBeforeCountResponse$$2;
        }
    }

    /**
     * 0: no file descriptors inside.
     */
    public int describeContents() {
        return  0;
    }

}
