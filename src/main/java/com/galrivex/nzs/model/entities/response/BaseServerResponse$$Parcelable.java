/*
 * Wraps a BaseServerResponse so Android can carry it in a Parcel. write puts down an identity key
 * and then the six base fields, each read by name through InjectionUtil, and read takes them back
 * in the same order into a new BaseServerResponse. An IdentityCollection shared across one write
 * or one read turns an object seen again into its key alone. The nested ModelStateClass goes
 * through its own wrapper with the same map.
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

public class BaseServerResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BaseServerResponse>
{

    /**
     * Instance held by this wrapper, set by the constructor, written by writeToParcel and returned
     * by getParcel.
     */
    private BaseServerResponse baseServerResponse$$0;

    /**
     * Android calls this to rebuild the wrapper; each createFromParcel begins with an empty
     * IdentityCollection, so keys are local to one parcel.
     */
    public static final Parcelable.Creator<BaseServerResponse$$Parcelable> CREATOR = new Creator<BaseServerResponse$$Parcelable>() {


        public BaseServerResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new BaseServerResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public BaseServerResponse$$Parcelable[] newArray(int size) {
            return new BaseServerResponse$$Parcelable[size] ;
        }

    }
    ;

    public BaseServerResponse$$Parcelable(BaseServerResponse baseServerResponse$$2) {
        baseServerResponse$$0 = baseServerResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseServerResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the fields declared in BaseServerResponse; given a subclass instance, its own
     * extra fields are left out and read returns a plain BaseServerResponse.
     */
    public static void write(BaseServerResponse baseServerResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means the object has not been written yet in this pass; any other key is
        // written on its own as a back reference.
        int identity$$0 = identityMap$$0 .getKey(baseServerResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(baseServerResponse$$1));
            // Fields go out as status_code, Message, success, isAPIError, ModelState,
            // isTokenExpired, the same order read uses; they are found by name strings, so a
            // rename only shows up at run time.
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, baseServerResponse$$1, "status_code")));
            parcel$$1 .writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, baseServerResponse$$1, "Message")));
            // Booleans are sent as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, baseServerResponse$$1, "success")) ? 1 : 0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, baseServerResponse$$1, "isAPIError")) ? 1 : 0);
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, baseServerResponse$$1, "ModelState")), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(((boolean) InjectionUtil.getField(boolean.class, BaseServerResponse.class, baseServerResponse$$1, "isTokenExpired")) ? 1 : 0);
        }
    }

    public BaseServerResponse getParcel() {
        return baseServerResponse$$0;
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static BaseServerResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key means this object was already rebuilt from the parcel and is returned as is.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is only reserved belongs to an object whose build has not finished, so
            // reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return ((BaseServerResponse) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved and filled with the empty instance before fields are read,
            // matching write, which takes this object's key before writing nested values.
            int key$$1 = identityMap$$1 .reserve();
            BaseServerResponse baseServerResponse$$3 = new BaseServerResponse();
            identityMap$$1 .put(key$$1, baseServerResponse$$3);
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "status_code", parcel$$2 .readString());
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "Message", parcel$$2 .readString());
            boolean boolean$$1 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "success", boolean$$1);
            boolean boolean$$2 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "isAPIError", boolean$$2);
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "ModelState", ModelStateClass$$Parcelable.read(parcel$$2, identityMap$$1));
            boolean boolean$$3 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, baseServerResponse$$3, "isTokenExpired", boolean$$3);
            // Stores the object under the parcel's key so later references to it return this
            // instance.
            identityMap$$1 .put(identity$$1, baseServerResponse$$3);
            return baseServerResponse$$3;
        }
    }

}
