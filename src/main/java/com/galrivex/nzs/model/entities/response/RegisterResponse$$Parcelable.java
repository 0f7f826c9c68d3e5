/*
 * Converts a RegisterResponse to and from an Android Parcel so it can be passed in Intents and
 * Bundles. The platform calls CREATOR and writeToParcel, and each of them starts a fresh
 * IdentityCollection before handing off to the static read and write. Other wrappers can call read
 * and write directly with a shared collection when this response is nested inside them. Fields are
 * copied through reflective name lookup on BaseServerResponse, so write and read must keep the
 * same order: status_code, Message, success, isAPIError, ModelState, isTokenExpired.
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

public class RegisterResponse$$Parcelable
    implements Parcelable, ParcelWrapper<RegisterResponse>
{

    /**
     * Android finds this static field by its exact name to rebuild the wrapper, and each
     * createFromParcel call reads one whole object graph in its own identity scope.
     */
    public static final Parcelable.Creator<RegisterResponse$$Parcelable> CREATOR = new Parcelable.Creator<RegisterResponse$$Parcelable>() {


        public RegisterResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new RegisterResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RegisterResponse$$Parcelable[] newArray(int size) {
            return new RegisterResponse$$Parcelable[size] ;
        }

    }
    ;
    private RegisterResponse registerResponse;

    public RegisterResponse$$Parcelable(RegisterResponse registerResponse) {
        this.registerResponse = registerResponse;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(registerResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance that the collection already knows is written only as its integer key, so a
     * second reference in the same parcel costs one int and reads back as the same object. A new
     * instance gets a key from put, and its fields follow that key, with booleans stored as 1 or
     * 0.
     */
    public static void write(RegisterResponse registerResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(registerResponse);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(registerResponse));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, registerResponse, "status_code") ));
            parcel.writeString(((String) InjectionUtil.getField(String.class, BaseServerResponse.class, registerResponse, "Message") ));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, registerResponse, "success")? 1 : 0));
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, registerResponse, "isAPIError")? 1 : 0));
            // The same collection is passed down, so the nested model state shares one identity
            // scope with this response.
            ModelStateClass$$Parcelable.write(((ModelStateClass) InjectionUtil.getField(ModelStateClass.class, BaseServerResponse.class, registerResponse, "ModelState") ), parcel, flags, identityCollection);
            parcel.writeInt((InjectionUtil.getField(boolean.class, BaseServerResponse.class, registerResponse, "isTokenExpired")? 1 : 0));
        }
    }

    public RegisterResponse getParcel() {
        return registerResponse;
    }

    /**
     * A key that has already been seen returns the earlier instance. A new key builds an instance
     * with the no-argument constructor and fills its fields in the order write used.
     */
    public static RegisterResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose read has not finished,
            // so the graph loops back on itself and reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RegisterResponse) identityCollection.get(identity));
        } else {
            int key = identityCollection.reserve();
            RegisterResponse registerResponse = new RegisterResponse();
            // The empty instance is registered before its fields are read, so nested reads that
            // refer back to it can find it.
            identityCollection.put(key, registerResponse);
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "status_code", ((String) parcel.readString()));
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "Message", ((String) parcel.readString()));
            // Only exactly 1 reads as true, and 0 or any other int gives false.
            boolean success = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "success", success);
            boolean AisAPIError = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "isAPIError", AisAPIError);
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "ModelState", ((ModelStateClass) ModelStateClass$$Parcelable.read(parcel, identityCollection)));
            boolean AisTokenExpired = parcel.readInt() == 1;
            InjectionUtil.setField(BaseServerResponse.class, registerResponse, "isTokenExpired", AisTokenExpired);
            identityCollection.put(identity, registerResponse);
            return registerResponse;
        }
    }

}
