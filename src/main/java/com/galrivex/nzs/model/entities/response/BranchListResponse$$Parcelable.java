/*
 * Wraps a BranchListResponse so Android can carry it in a Parcel. Because the class declares no
 * fields of its own, write and read handle only the inherited BaseServerResponse fields, in the
 * same layout BaseServerResponse$$Parcelable uses, but read builds a BranchListResponse. An
 * IdentityCollection shared within one pass turns a repeated object into its key alone, and
 * ModelStateClass goes through its own wrapper with that map.
 */
package com.galrivex.nzs.model.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrivex.nzs.dto.ModelStateClass;
import com.galrivex.nzs.dto.ModelStateClass$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BranchListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BranchListResponse>
{

    /**
     * Instance held by this wrapper, set in the constructor, written by writeToParcel and returned
     * by getParcel.
     */
    private BranchListResponse branchListResponse$$0;

    /**
     * Android calls this to rebuild the wrapper; every createFromParcel starts an empty
     * IdentityCollection, so keys are local to one parcel.
     */
    public static final Parcelable.Creator<BranchListResponse$$Parcelable> CREATOR = new Creator<BranchListResponse$$Parcelable>() {


        public BranchListResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new BranchListResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public BranchListResponse$$Parcelable[] newArray(int size) {
            return new BranchListResponse$$Parcelable[size] ;
        }

    }
    ;

    public BranchListResponse$$Parcelable(BranchListResponse branchListResponse$$2) {
        branchListResponse$$0 = branchListResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(branchListResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BranchListResponse branchListResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this pass; otherwise only its key is
        // written as a back reference.
        int identity$$0 = identityMap$$0 .getKey(branchListResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new key goes out before the fields so read can tell a new object from a back
            // reference.
            parcel$$1 .writeInt(identityMap$$0 .put(branchListResponse$$1));
            // Order is status_code, Message, success, isAPIError, ModelState, isTokenExpired and
            // must match read; fields are found by name strings, so a rename in BaseServerResponse
            // fails only at run time.
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, branchListResponse$$1, "status_code")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, branchListResponse$$1, "Message")));
            // Booleans go out as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, branchListResponse$$1, "success")) ? 1 : 0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, branchListResponse$$1, "isAPIError")) ? 1 : 0);
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, branchListResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, branchListResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public BranchListResponse getParcel() {
        return branchListResponse$$0;
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static BranchListResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key means the object was already rebuilt from this parcel and is reused.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still only reserved belongs to an object whose build has not finished,
            // so reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return ((BranchListResponse) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved and filled with the empty instance before fields are read,
            // matching the order in which write hands out keys.
            int key$$1 = identityMap$$1 .reserve();
            BranchListResponse branchListResponse$$3 = new BranchListResponse();
            identityMap$$1 .put(key$$1, branchListResponse$$3);
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "status_code", parcel$$2 .readString());
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "Message", parcel$$2 .readString());
            boolean boolean$$1 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "success", boolean$$1);
            boolean boolean$$2 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "isAPIError", boolean$$2);
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
            boolean boolean$$3 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, branchListResponse$$3, "isTokenExpired", boolean$$3);
            // Stores the object under the parcel's key so later references return this instance.
            identityMap$$1 .put(identity$$1, branchListResponse$$3);
            return branchListResponse$$3;
        }
    }

}
